/*
 * Stores each wrapped data key as a Base64 string under its alias in one preference file, and a
 * null key removes the entry.
 */
package com.vk.core.preference.crypto

import android.util.Base64
import com.vk.core.preference.Preference

/**
 * Keeps the wrapped data keys of an [AesEncryptionManager] in a preference file, Base64-encoded.
 */
class PreferenceKeyStorage(private val preference: Preference) : KeyStorage {

    override fun get(name: String): ByteArray? {
        val encoded = preference.getString(FILE_NAME, name)
        // An empty string reads as no key, so the encryption manager then creates a new one or
        // returns null.
        return if (encoded.isEmpty()) null else Base64.decode(encoded, Base64.NO_WRAP)
    }

    override fun set(name: String, key: ByteArray?) {
        if (key == null) {
            preference.remove(FILE_NAME, name)
        } else {
            preference.set(FILE_NAME, name, Base64.encodeToString(key, Base64.NO_WRAP))
        }
    }

    private companion object {
        const val FILE_NAME = "encryption_keys"
    }
}
