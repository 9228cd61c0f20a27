package unnamed

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

/** The file-system path written in the buffer; normalize resolves "." and ".." segments. */
fun parsePath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)

