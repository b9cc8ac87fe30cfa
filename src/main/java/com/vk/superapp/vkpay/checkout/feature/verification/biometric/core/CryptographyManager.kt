/*
 * Declares the cipher operations used to protect data with a key. A caller first obtains a cipher
 * set up either to encrypt or to decrypt with a given initialization vector. It then passes that
 * same cipher to encryptData or decryptData, so one instance links setup and use.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric.core

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Handles encryption and decryption
 */
interface CryptographyManager {
    /**
     * Declares no checked exceptions, unlike the decryption counterpart, so Java callers are not
     * forced to catch any here.
     */
    fun getInitializedCipherForEncryption(): Cipher

    /**
     * The listed exceptions cover key store loading, key retrieval and cipher setup. The vector
     * should be the one the encrypting cipher used for the same data.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    fun getInitializedCipherForDecryption(initializationVector: ByteArray): Cipher

    /**
     * Takes text and returns raw cipher bytes, while decryptData also returns bytes, so callers
     * convert them back to text themselves.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptData(data: String, cipher: Cipher): ByteArray

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decryptData(encrypted: ByteArray, cipher: Cipher): ByteArray
}
