/*
 * Stores feature toggle values in two named preference files, one for app values and one for user
 * values, chosen by the userValue flag. Before storing, each value is XORed byte by byte with its
 * own key plus a fixed suffix, then saved as Base64, and reading reverses both steps. The version
 * and hash are kept as numbers in the app file beside the toggles, and readForEach skips these
 * service keys.
 */
package com.vk.toggle.internal

import android.text.TextUtils
import android.util.Base64
import com.vk.core.preference.Preference
import com.vk.toggle.FeatureStorage
import java.io.ByteArrayOutputStream

open class FeatureStorageImpl(storageName: String = "") : FeatureStorage {

    /**
     * The storageName prefix keeps the files of separate instances apart, and subclasses may
     * replace both names.
     */
    protected open val appsPrefFileName = storageName + "toggles_v3"
    protected open val userPrefFileName = storageName + "toggles_user_v3"

    private val simpleEncrypt = SimpleEncrypt()

    override fun setVersion(version: Long) {
        Preference.set(appsPrefFileName, PREF_VERSION, version)
    }

    /**
     * The version is saved as a Long by setVersion and is narrowed to Int here.
     */
    override fun getVersion(): Int {
        return Preference.getNumber(appsPrefFileName, PREF_VERSION).toInt()
    }

    override var hash: Long
        get() = Preference.getNumber(appsPrefFileName, PREF_TOGGLES_HASH)
        set(value) {
            Preference.set(appsPrefFileName, PREF_TOGGLES_HASH, value)
        }

    override fun read(key: String, userValue: Boolean): String {
        val data = Preference.getString(if (userValue) userPrefFileName else appsPrefFileName, key)
        return simpleEncrypt.decrypt(data, key)
    }

    override fun write(key: String, data: String, userValue: Boolean) {
        // The data is turned into bytes with the platform default charset, and decrypt builds the
        // String with that same default.
        val value = simpleEncrypt.xor(data.toByteArray(), key)
        Preference.set(if (userValue) userPrefFileName else appsPrefFileName, key, Base64.encodeToString(value, Base64.DEFAULT))
    }

    override fun readForEach(userValue: Boolean, action: (FeatureStorage.StorageEntry) -> Unit) {
        val entry = Preference.getByName(if (userValue) userPrefFileName else appsPrefFileName).all
        entry.entries.forEach {

            // Service keys are not toggles
            if (TextUtils.equals(it.key, PREF_VERSION) || TextUtils.equals(it.key, PREF_TOGGLES_HASH) || TextUtils.equals(it.key, PREF_KEY)) return@forEach

            // Entries that are not strings are skipped, because only the Base64 strings written by
            // write can be decoded.
            val data = it.value as? String ?: return@forEach
            val decryptedData = simpleEncrypt.decrypt(data, it.key)
            action.invoke(FeatureStorage.StorageEntry(it.key, decryptedData))
        }
    }

    override fun contains(key: String, userValue: Boolean): Boolean = Preference.getByName(if (userValue) userPrefFileName else appsPrefFileName).contains(key)

    override fun remove(key: String, userValue: Boolean) {
        Preference.remove(if (userValue) userPrefFileName else appsPrefFileName, key)
    }

    override fun removeAll() {
        Preference.remove(appsPrefFileName)
        Preference.remove(userPrefFileName)
    }

    /**
     * Removes the key from both files, while removeAll() with no argument clears each whole file.
     */
    override fun removeAll(key: String) {
        Preference.remove(appsPrefFileName, key)
        Preference.remove(userPrefFileName, key)
    }

    companion object {
        const val PREF_KEY = "___feature_toggles_k___"
        const val PREF_TOGGLES_HASH = "___feature_toggles_hash___"
        const val PREF_VERSION = "___feature_toggles_version___"
    }

    private class SimpleEncrypt {

        fun decrypt(input: String, inputKey: String): String {
            // Base64.decode throws on input that is not valid Base64.
            val key = Base64.decode(input, Base64.DEFAULT)
            return String(xor(key, inputKey))
        }

        fun xor(input: ByteArray, inputKey: String): ByteArray {
            val output = ByteArrayOutputStream()
            val key = inputKey + "saltmemore"
            val len = input.size
            val keyLength = key.length
            // Example: the key "a" becomes an 11-character key, so input byte 11 reuses key char
            // 0. Applying xor twice with the same key gives back the input.
            for (i in 0 until len) {
                output.write(input[i].toInt().xor(key[i % keyLength].code))
            }

            val outputBytes = output.toByteArray()
            output.close()
            return outputBytes
        }
    }
}
