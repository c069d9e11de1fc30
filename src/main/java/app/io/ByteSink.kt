/*
 * Byte destination opened through its Factory for a given offset.
 */
package app.io

interface ByteSink {
    interface Factory {
        fun openAt(offset: Long): ByteSink
    }

    fun write(data: ByteArray, offset: Int, length: Int)
}
