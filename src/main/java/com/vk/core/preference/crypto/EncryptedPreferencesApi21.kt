/*
 * Implements SharedPreferences over a plain private preference file whose values are encrypted one
 * by one. On first read the whole file is decrypted into an in-memory map, and getters read only
 * that map under the instance lock. An Editor collects changes; write encodes them into the file's
 * editor, applies them to the map and saves, all under that same lock. It then notifies listeners
 * outside the lock.
 */
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Encrypted preferences for devices where EncryptedSharedPreferences fails: every value is encrypted
 * with [OldEncryptedPreference]'s encryption manager under the file's key alias and stored, Base64-encoded
 * with its type, in a plain preference file. The keys stay readable.
 */
internal class EncryptedPreferencesApi21(
    context: Context,
    private val fileName: String,
) : SharedPreferences {

    /**
     * The backing file has a prefixed name, and its keys are the preference keys in plain text.
     */
    private val storage: SharedPreferences =
        context.getSharedPreferences("encrypted_api21_$fileName", Context.MODE_PRIVATE)

    /**
     * Every value of this file is encrypted under this single alias.
     */
    private val keyAlias = "encrypted_prefs_$fileName"

    private val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Built lazily and only ever touched inside synchronized(this), so the first read of a file
     * also waits for the encryption manager's master key.
     */
    private val values: MutableMap<String, Any?> by lazy {
        val result = HashMap<String, Any?>()
        // Entries that are not strings or that decode to null are left out, so they read as absent
        // and getters return the default.
        storage.all.forEach { (key, stored) ->
            (stored as? String)?.let { decode(it) }?.let { result[key] = it }
        }
        result
    }

    /**
     * Returns a copy, so callers cannot change the cache.
     */
    override fun getAll(): MutableMap<String, *> = synchronized(this) { HashMap(values) }

    override fun getString(key: String, defValue: String?): String? =
        synchronized(this) { values[key] as? String ?: defValue }

    /**
     * Returns a fresh mutable copy of the stored set, so changing it leaves the cache untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        synchronized(this) { (values[key] as? Set<String>)?.toMutableSet() ?: defValues }

    /**
     * A value of another type fails the cast and gives the default; for example, getInt on a key
     * written with putLong returns defValue.
     */
    override fun getInt(key: String, defValue: Int): Int = synchronized(this) { values[key] as? Int ?: defValue }

    override fun getLong(key: String, defValue: Long): Long = synchronized(this) { values[key] as? Long ?: defValue }

    override fun getFloat(key: String, defValue: Float): Float = synchronized(this) { values[key] as? Float ?: defValue }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        synchronized(this) { values[key] as? Boolean ?: defValue }

    override fun contains(key: String): Boolean = synchronized(this) { values.containsKey(key) }

    /**
     * Each editor starts empty, and readers see nothing of it until commit or apply.
     */
    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Produces type:IV:ciphertext with both parts in Base64 without line breaks. Set elements are
     * saved through toString as a JSON array.
     */
    private fun encode(value: Any): String {
        val (type, text) = when (value) {
            is String -> TYPE_STRING to value
            is Int -> TYPE_INT to value.toString()
            is Long -> TYPE_LONG to value.toString()
            is Float -> TYPE_FLOAT to value.toString()
            is Boolean -> TYPE_BOOLEAN to value.toString()
            is Set<*> -> TYPE_SET to JSONArray(value.map { it.toString() }).toString()
            else -> throw IllegalArgumentException("Unsupported preference value: $value")
        }
        // Throws when the manager is not initialized. A throw here leaves both file and cache
        // unchanged, since write encodes every value before touching the cache and saves last.
        val encrypted = OldEncryptedPreference.requireEncryptionManager()
            .encrypt(keyAlias, text.toByteArray(Charsets.UTF_8))
            ?: throw EncryptionException("Encryption of $fileName is not available")
        return type + SEPARATOR + Base64.encodeToString(encrypted.initVector, Base64.NO_WRAP) +
            SEPARATOR + Base64.encodeToString(encrypted.data, Base64.NO_WRAP)
    }

    /**
     * Returns null for anything it cannot read: a wrong part count, a failed or null decryption,
     * or an unknown type tag.
     */
    private fun decode(stored: String): Any? {
        val parts = stored.split(SEPARATOR)
        if (parts.size != 3) return null
        val data = EncryptionManager.EncryptedData(
            data = Base64.decode(parts[2], Base64.NO_WRAP),
            initVector = Base64.decode(parts[1], Base64.NO_WRAP),
        )
        val text = try {
            OldEncryptedPreference.requireEncryptionManager().decrypt(keyAlias, data)?.toString(Charsets.UTF_8)
        } catch (e: EncryptionException) {
            null
        } ?: return null
        return when (parts[0]) {
            TYPE_STRING -> text
            TYPE_INT -> text.toIntOrNull()
            TYPE_LONG -> text.toLongOrNull()
            TYPE_FLOAT -> text.toFloatOrNull()
            // toBoolean is true only for "true", ignoring case, so any other text reads as false.
            TYPE_BOOLEAN -> text.toBoolean()
            TYPE_SET -> JSONArray(text).let { array -> (0 until array.length()).mapTo(HashSet()) { array.getString(it) } }
            else -> null
        }
    }

    /**
     * Pending changes live only in this object, and a null value means removal.
     */
    private inner class Editor : SharedPreferences.Editor {
        private val changes = HashMap<String, Any?>()
        private var clear = false

        override fun putString(key: String, value: String?) = apply { changes[key] = value }

        override fun putStringSet(key: String, values: MutableSet<String>?) = apply { changes[key] = values?.toSet() }

        override fun putInt(key: String, value: Int) = apply { changes[key] = value }

        override fun putLong(key: String, value: Long) = apply { changes[key] = value }

        override fun putFloat(key: String, value: Float) = apply { changes[key] = value }

        override fun putBoolean(key: String, value: Boolean) = apply { changes[key] = value }

        override fun remove(key: String) = apply { changes[key] = null }

        /**
         * The clear is applied before the puts of the same editor, so values put alongside clear
         * survive it.
         */
        override fun clear() = apply { clear = true }

        override fun commit(): Boolean = write { it.commit() }

        override fun apply() {
            write { it.apply(); true }
        }

        /**
         * The file edit and the cache update run under the outer instance's lock, so readers never
         * see half of a write.
         */
        private fun write(save: (SharedPreferences.Editor) -> Boolean): Boolean {
            val changedKeys: List<String>
            val result: Boolean
            synchronized(this@EncryptedPreferencesApi21) {
                val editor = storage.edit()
                if (clear) {
                    editor.clear()
                }
                changes.forEach { (key, value) ->
                    if (value == null) {
                        editor.remove(key)
                    } else {
                        editor.putString(key, encode(value))
                    }
                }
                if (clear) {
                    values.clear()
                }
                changes.forEach { (key, value) ->
                    if (value == null) {
                        values.remove(key)
                    } else {
                        values[key] = value
                    }
                }
                changedKeys = changes.keys.toList()
                // save chooses between commit and apply; apply always reports true.
                result = save(editor)
            }
            // Listeners run outside the lock, once per changed key including removed ones, and
            // read the new values from the cache.
            changedKeys.forEach { key ->
                listeners.forEach { it.onSharedPreferenceChanged(this@EncryptedPreferencesApi21, key) }
            }
            return result
        }
    }

    private companion object {
        /**
         * decode splits on this, so it must not occur in Base64 text or in the type tags.
         */
        const val SEPARATOR = ":"
        const val TYPE_STRING = "s"
        const val TYPE_INT = "i"
        const val TYPE_LONG = "l"
        const val TYPE_FLOAT = "f"
        const val TYPE_BOOLEAN = "b"
        const val TYPE_SET = "set"
    }
}
