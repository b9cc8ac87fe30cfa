/*
 * Saves and reads a trusted hash. DUMMY stores nothing: get always returns null, and save and
 * clearAll do nothing.
 */
package com.vk.auth.main

import com.vk.dto.common.id.UserId

interface TrustedHashProvider {
    fun get(): String?
    fun save(uid: UserId, trustedHash: String?)
    fun clearAll()

    companion object {
        val DUMMY: TrustedHashProvider = object : TrustedHashProvider {
            override fun get(): String? = null
            override fun save(uid: UserId, trustedHash: String?) {}
            override fun clearAll() {}
        }
    }
}
