package unnamed

import java.io.FileInputStream

/** Reads a store's value from its file (DataStore's serializer); [defaultValue] stands for a missing file. */
interface Reader {
    val defaultValue: Any?

    fun readFrom(input: FileInputStream): Any?
}
