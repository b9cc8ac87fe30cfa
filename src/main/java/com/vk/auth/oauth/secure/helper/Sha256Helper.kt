/*
 * Computes SHA-256 digests, creating one MessageDigest lazily on the first call and reusing it,
 * reset first, for every later hash.
 */
package com.vk.auth.oauth.secure.helper

import java.security.MessageDigest

class Sha256Helper {

    private lateinit var digest: MessageDigest

    fun hash(bytes: ByteArray): ByteArray {
        if (!::digest.isInitialized) {
            digest = MessageDigest.getInstance("SHA-256")
        }
        digest.reset()
        return digest.digest(bytes)
    }

}
