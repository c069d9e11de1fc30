/*
 * Builds encrypting and decrypting stream factories for tracks. The password for each is the track
 * id itself, and both directions share one fixed salt and initialization vector from the companion
 * object, so the key material for a given id is the same either way.
 */
package net.privevo.reader.data.crypto

import crypto.CryptoProvider
import app.crypto.DecryptingDataSource
import app.encryption.EncryptingSink
import app.io.ByteSink
import net.privevo.reader.data.model.TrackTag
import app.io3.ByteWriter

class SampleCryptoProvider : CryptoProvider {
    /**
     * The password comes from trackId alone, so this gets the same key material that
     * provideEncryptorForItem builds for the same id.
     */
    fun provideDecryptorForItem(trackId: String): ByteSink.Factory {
        return DecryptingDataSource.Factory(
            generateSecretKeyPassword(trackId),
            SALT,
            INITIALIZATION_VECTOR,
        )
    }

    override fun provideEncryptorForItem(
        url: String,
        item: Any?,
    ): ByteWriter.Factory? {
        // When TrackTag.from yields null, the let block is skipped and the method falls through to
        // return null, meaning no encryptor.
        TrackTag.from(item)?.let { tag ->
            return EncryptingSink.EncryptingSinkFactory(
                generateSecretKeyPassword(tag.trackId),
                SALT,
                INITIALIZATION_VECTOR,
            )
        }
        return null
    }

    private fun generateSecretKeyPassword(value: String): String {
        // The given value is used as the password unchanged
        return value
    }

    companion object {
        /**
         * These are fixed constants, converted with Kotlin's default UTF-8 encoding, and both
         * factories receive the same SALT and INITIALIZATION_VECTOR.
         */
        private val SALT = "\u00c6\u00ca\u00d6\u00a3Q\u00cd\u00e5\u00f2\u00e0\u00a1oo\u00ac>\u00d9\u00a5\u00b0z\u00b9Tm\u00dd\u00f2v\u00e0\u00a5\u00d9o\u00f3TV".toByteArray()
        private val INITIALIZATION_VECTOR = "GcUyedDJU CONtuF".toByteArray()
    }
}
