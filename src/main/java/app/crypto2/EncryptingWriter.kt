/*
 * Applies an AES-CTR cipher in place to byte ranges, starting at a given position in the stream.
 * The factory checks its inputs and derives the key spec and IV spec once, so every writer it
 * creates shares them and differs only by offset.
 */
package app.crypto2

import crypto.AesCtrCipher
import crypto2.ivMaterial
import crypto2.ivParameterSpec
import crypto2.keyMaterial
import crypto2.secretKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptingWriter(
    skSpec: SecretKeySpec,
    ivSpec: IvParameterSpec,
    offset: Long,
) {
    /**
     * The cipher is created eagerly in the constructor, using the encoded key bytes and the offset
     * passed in.
     */
    private val cipher = run {
        val keyInBytes = skSpec.encoded
        AesCtrCipher(
            mode = 2,
            secretKey = keyInBytes,
            ivParamSpec = ivSpec,
            offset = offset,
        )
    }

    fun write(data: ByteArray, offset: Int, length: Int) {
        // Changes the caller's array directly and returns nothing.
        cipher.transformInPlace(data, offset, length)
    }

    class EncryptingWriterFactory(
        secretKeyPassword: String,
        salt: ByteArray?,
        initializationVector: ByteArray?,
        passwordHashIterations: Int?,
    ) {
        init {
            // Only a missing IV or one of exactly 16 bytes passes; any other size throws
            // IllegalArgumentException.
            require(initializationVector == null || initializationVector.size == 16) {
                "Invalid initialization vector. Must be 16 bytes."
            }
        }

        private val secretKey: SecretKeySpec =
            secretKeySpec(
                key = secretKeyPassword,
                salt = salt ?: ivMaterial,
                hashIterations = passwordHashIterations,
            )

        /**
         * When no IV is supplied, keyMaterial is used instead.
         */
        private val iv = ivParameterSpec(initializationVector ?: keyMaterial)

        fun create(offset: Long): EncryptingWriter {
            return EncryptingWriter(
                skSpec = secretKey,
                ivSpec = iv,
                offset = offset,
            )
        }
    }
}
