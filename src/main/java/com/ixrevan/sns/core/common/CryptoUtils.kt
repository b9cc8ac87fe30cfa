/*
 * Applies AES-CBC with PKCS5 padding to byte arrays. The random-IV variants prepend a fresh
 * 16-byte SecureRandom IV on encryption and read it back from the front on decryption.
 */
package com.ixrevan.sns.core.common

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal fun ByteArray.applyCipher(mode: Int, key: ByteArray, iv: ByteArray): ByteArray {

    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    // copyOf(16) cuts longer keys and zero-pads shorter ones, so the cipher always gets a 16-byte
    // key.
    cipher.init(mode, SecretKeySpec(key.copyOf(16), "AES"), IvParameterSpec(iv))

    return cipher.doFinal(this)
}

// The first 16 bytes of the input hold the IV
internal fun ByteArray.decryptAesCbcRandomIv(key: ByteArray): ByteArray {
    val iv = this.copyOf(16)
    // The input must be at least 16 bytes, or copyOfRange throws.
    return this.copyOfRange(16, this.size).applyCipher(Cipher.DECRYPT_MODE, key, iv)
}

// Prepends the random IV to the encrypted data
internal fun ByteArray.encryptAesCbcRandomIv(key: ByteArray): ByteArray {

    val randomIv = randomBytes(16)

    return randomIv + this.applyCipher(Cipher.ENCRYPT_MODE, key, randomIv)
}

internal fun randomBytes(size: Int): ByteArray = ByteArray(size).apply {
    SecureRandom()
        .nextBytes(this)
}

internal fun ByteArray.decryptAesCbc(key: ByteArray, iv: ByteArray): ByteArray =
    this.applyCipher(Cipher.DECRYPT_MODE, key, iv)

internal fun ByteArray.encryptAesCbc(key: ByteArray, iv: ByteArray): ByteArray =
    this.applyCipher(Cipher.ENCRYPT_MODE, key, iv)
