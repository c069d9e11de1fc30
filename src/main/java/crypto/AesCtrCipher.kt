/*
 * Encrypts or decrypts bytes with AES in CTR mode, starting at any byte offset of a stream. The
 * constructor moves the counter in the IV forward by whole blocks and burns the leftover bytes of
 * a partial block, so the output lines up with that offset. Between calls it keeps the unused tail
 * of a keystream block. This lets transformInPlace take chunks of any length, as long as they
 * arrive in stream order.
 */
package crypto

import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCtrCipher(mode: Int, secretKey: ByteArray, ivParamSpec: IvParameterSpec, offset: Long) {

    /**
     * Never written, so it stays all zeros; encrypting zeros in CTR yields the raw keystream.
     */
    private val counterBlock: ByteArray
    private val keystream: ByteArray
    private var keystreamRemaining = 0

    private var ivCounterSize = 0
    private var initialCounter = 0L
    private val iv: IvParameterSpec
    private var blockSize = 0
    private var cipher: Cipher

    init {
        iv = ivParamSpec
        try {
            cipher = Cipher.getInstance("AES/CTR/NoPadding").also {
                blockSize = it.blockSize
                ivCounterSize = blockSize / 2
                initialCounter = getInitialCounter()

                // For offset 40 and 16-byte blocks, the counter moves 2 blocks and then 8 bytes
                // are discarded below.
                val skip: Long = offset / blockSize
                it.init(mode, SecretKeySpec(secretKey, "AES"),
                        IvParameterSpec(getInitializationVector(skip)))
            }
            counterBlock = ByteArray(blockSize)
            keystream = ByteArray(blockSize)

            val bytesToSkip = (offset % blockSize).toInt()
            if (bytesToSkip != 0) {
                transformInPlace(ByteArray(bytesToSkip), 0, bytesToSkip)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        }
    }

    private fun getInitialCounter(): Long {
        // The second half of the IV is read as a big-endian counter.
        return ByteBuffer.allocate(ivCounterSize)
                .put(iv.iv, blockSize / 2, ivCounterSize)
                .getLong(0)
    }

    /**
     * Keeps the first half of the IV and writes the advanced counter into the second half.
     */
    private fun getInitializationVector(counterSkip: Long): ByteArray {
        return ByteBuffer.allocate(blockSize)
                .put(iv.iv, 0, ivCounterSize)
                .putLong(initialCounter + counterSkip)
                .array()
    }

    /**
     * Turns the checked ShortBufferException into an unchecked one.
     */
    private fun updateCipher(input: ByteArray?, inOffset: Int, length: Int, output: ByteArray?, outOffset: Int): Int {
        return try {
            cipher.update(input, inOffset, length, output, outOffset)
        } catch (e: ShortBufferException) {
            throw RuntimeException(e)
        }
    }

    private fun processBytes(input: ByteArray, inOffsetIn: Int, length: Int, output: ByteArray, outOffsetIn: Int) {
        var inOffset = inOffsetIn
        var outOffset = outOffsetIn
        var bytesRemaining = length
        while (keystreamRemaining > 0) {
            // Continues where the previous partial block stopped: with 5 of 16 bytes left, the
            // index is 11.
            val keystreamIdx = blockSize - keystreamRemaining
            output[outOffset++] = (input[inOffset++].toInt() xor keystream[keystreamIdx].toInt()).toByte()
            keystreamRemaining--
            if (--bytesRemaining == 0) {
                return
            }
        }
        val processed = updateCipher(input, inOffset, bytesRemaining, output, outOffset)
        if (bytesRemaining == processed) {
            return
        }
        outOffset += processed
        // Fill the buffered partial block with zeros: the buffered bytes come out first,
        // the rest of the block is kept as keystream for the next call.
        keystreamRemaining = blockSize - (bytesRemaining - processed)
        // With 20 bytes and 16 processed, 12 zeros finish the block: its first 4 output bytes
        // belong to the input, and bytes 4 to 15 stay as keystream.
        updateCipher(counterBlock, 0, keystreamRemaining, keystream, 0)
        for (ksOut in 0 until bytesRemaining - processed) {
            output[outOffset++] = keystream[ksOut]
        }
    }

    fun transformInPlace(buffer: ByteArray, offset: Int, count: Int) {
        processBytes(buffer, offset, count, buffer, offset)
    }
}
