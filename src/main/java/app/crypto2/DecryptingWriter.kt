package app.crypto2

import crypto.AesCtrCipher
import crypto2.AesUtils
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DecryptingWriter(
    skSpec: SecretKeySpec,
    ivSpec: IvParameterSpec,
    offset: Long,
) {
    private val cipher = run {
        val keyInBytes = skSpec.encoded
        AesCtrCipher(
            mode = 2,
            keyBytes = keyInBytes,
            iv = ivSpec,
            offset = offset,
        )
    }

    fun write(data: ByteArray, offset: Int, length: Int) {
        cipher.transformInPlace(data, offset, length)
    }

    class DecryptingWriterFactory(
        secretKeyPassword: String,
        salt: ByteArray?,
        initializationVector: ByteArray?,
        passwordHashIterations: Int?,
    ) {
        init {
            require(initializationVector == null || initializationVector.size == 16) {
                "Invalid initialization vector. Must be 16 bytes."
            }
        }

        private val secretKey: SecretKeySpec =
            AesUtils.secretKeySpec(
                password = secretKeyPassword,
                salt = salt ?: AesUtils.ivMaterial,
                iterationCount = passwordHashIterations,
            )

        private val iv = AesUtils.ivParameterSpec(initializationVector ?: AesUtils.keyMaterial)

        fun create(offset: Long): DecryptingWriter {
            return DecryptingWriter(
                skSpec = secretKey,
                ivSpec = iv,
                offset = offset,
            )
        }
    }
}
