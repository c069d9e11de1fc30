/*
 * Wraps an EncryptingWriter as a ByteSink and forwards each write unchanged. The nested Factory
 * builds one writer factory from the password, salt, vector and iteration settings, and creates a
 * new writer for each offset it opens.
 */
package app.crypto

import app.crypto2.EncryptingWriter
import app.io.ByteSink

class DecryptingDataSource(
  private val decrypt: EncryptingWriter,
) : ByteSink {

  override fun write(data: ByteArray, offset: Int, length: Int) {
    decrypt.write(data, offset, length)
  }

  class Factory(
    secretKeyPassword: String,
    salt: ByteArray? = null,
    initializationVector: ByteArray? = null,
    passwordHashIterations: Int? = null
  ) : ByteSink.Factory {

    private val decryptorFactory = EncryptingWriter.EncryptingWriterFactory(
      secretKeyPassword,
      salt,
      initializationVector,
      passwordHashIterations
    )

    override fun openAt(offset: Long): ByteSink {
      return DecryptingDataSource(
        decryptorFactory.create(offset)
      )
    }
  }
}
