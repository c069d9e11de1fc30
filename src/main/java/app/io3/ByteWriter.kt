package app.io3

interface ByteWriter {
    fun write(bytes: ByteArray, offset: Int, length: Int)

    interface ByteWriterFactory {
        fun create(offset: Long): ByteWriter
    }
}
