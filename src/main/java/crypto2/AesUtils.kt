package crypto2

import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

// The key and init vector materials are stored xor-masked with this array.
private val EMPTY = byteArrayOf()

val keyMaterial = byteArrayOf().xorWith(EMPTY)

val ivMaterial = byteArrayOf().xorWith(EMPTY)

fun ivParameterSpec(iv: ByteArray) = IvParameterSpec(iv)

fun secretKeySpec(
    key: String,
    salt: ByteArray,
    hashIterations: Int?,
) = SecretKeySpec(deriveSecretKey(key, salt, hashIterations).encoded, "AES")

/**
 * Derives a 256-bit key from [pwd] and [salt].
 *
 * @param   pwd A [String] the key is derived from.
 * @param   salt A [ByteArray] that is used to randomize the produced [SecretKey] (s)
 * @param   hashIterations An [Int] that defines the number of derivation iterations;
 *      4700 when null.
 */
private fun deriveSecretKey(pwd: String, salt: ByteArray, hashIterations: Int?): SecretKey {
    val instance = SecretKeyFactory.getInstance("")
    val chars = pwd.toCharArray()
    val iterations = hashIterations ?: 4700
    val bitsPerKey = 256
    val spec = PBEKeySpec(chars, salt, iterations, bitsPerKey)
    return instance.generateSecret(spec)
}

/**
 * Xors every byte of [this] [ByteArray] in place with each byte of the
 * provided [ByteArray] parameter and returns it.
 */
fun ByteArray.xorWith(pwd: ByteArray): ByteArray {
    pwd.forEach { byte ->
        this.forEachIndexed { index, b ->
            this[index] = b.toInt().xor(byte.toInt()).toByte()
        }
    }
    return this
}
