/*
 * The nested factory turns the password, salt, initialization vector and iteration count into one
 * DecryptingWriter factory. Each create(offset) wraps the writer that factory makes for that
 * offset, and write passes the bytes to it unchanged.
 */
package app.encryption

import app.crypto2.DecryptingWriter
import app.io3.ByteWriter

internal class EncryptingSink(
    private val encryptor: DecryptingWriter
) : ByteWriter {
    internal class EncryptingSinkFactory(
        secretKeyPassword: String,
        salt: ByteArray? = null,
        initializationVector: ByteArray? = null,
        passwordHashIterations: Int? = null
    ) : ByteWriter.Factory {

        /**
         * Built once per factory and reused by every create call, so all sinks share the same key
         * parameters.
         */
        private val parameters = DecryptingWriter.DecryptingWriterFactory(
            secretKeyPassword = secretKeyPassword,
            salt = salt,
            initializationVector = initializationVector,
            passwordHashIterations = passwordHashIterations
        )

        override fun create(offset: Long): ByteWriter {
            return EncryptingSink(parameters.create(offset))
        }
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        encryptor.write(data, offset, length)
    }
}
