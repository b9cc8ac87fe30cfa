/*
 * Sets the contract for encryption keyed by an alias. encrypt returns ciphertext paired with its
 * initialization vector, decrypt consumes that same pair, and keys can be removed per alias.
 */
package com.vk.core.preference.crypto

import java.security.NoSuchAlgorithmException

interface EncryptionManager {

    class EncryptedData(
            val data: ByteArray,
            val initVector: ByteArray
    ) {

        /**
         * Equality uses array contents, since arrays compare by reference otherwise.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptedData

            if (!data.contentEquals(other.data)) return false
            if (!initVector.contentEquals(other.initVector)) return false

            return true
        }

        /**
         * Hashing is kept consistent with equals by hashing the contents of both arrays.
         */
        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + initVector.contentHashCode()
            return result
        }
    }

    @Throws(EncryptionException::class, NoSuchAlgorithmException::class)
    fun encrypt(keyAlias: String, data: ByteArray): EncryptedData?

    @Throws(EncryptionException::class)
    fun decrypt(keyAlias: String, data: EncryptedData): ByteArray?

    fun removeKey(keyAlias: String)

    fun waitForInitialize(maxTimeMs: Long): Boolean
}
