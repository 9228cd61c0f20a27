/*
 * Reads a value from a file with the given reader and falls back to the reader's default when the
 * file is missing. Reads are refused once close has been called.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal class FileDataSource(private val file: File, private val reader: Reader): DataSource {
    private val closed = AtomicBoolean(false)
    override suspend fun readOrDefault(): Any? {
        if (closed.get()) {
            // After close, the failure is reported to ErrorLog and null is returned without
            // touching the file.
            ErrorLog.fail("This scope has already been closed.")
            return null
        }

        return try {
            FileInputStream(file).use {
                reader.readFrom(it)
            }
        } catch (e: FileNotFoundException) {
            // Read again only if the file is still there, otherwise use the default value
            if (file.exists()) {
                FileInputStream(file).use {
                    reader.readFrom(it)
                }
            } else reader.defaultValue
        }

    }

    override fun close() {
        closed.set(true)
    }
}
