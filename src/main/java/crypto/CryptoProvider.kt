package crypto

import app.io3.ByteWriter

/**
 * Supplies the encryptor that a download of the given url (and queue tag) is written through;
 * null writes the file as it comes.
 */
interface CryptoProvider {
    fun provideEncryptorForItem(url: String, item: Any?): ByteWriter.Factory?
}
