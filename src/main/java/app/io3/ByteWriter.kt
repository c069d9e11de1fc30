/*
 * Contract for writing byte ranges, plus a factory that creates a writer at a stream offset.
 */
package app.io3

interface ByteWriter {
    fun write(bytes: ByteArray, offset: Int, length: Int)

    interface Factory {
        fun create(offset: Long): ByteWriter
    }
}
