/*
 * Stores values for this preferenceName inside one shared SharedPreferences. Every key passed in
 * is rewritten with PreferenceKey(key).withPrefix() before it reaches the delegated store, and
 * getAll reverses that with PreferenceKey.parseKeyWithPrefix. Reads go straight to the delegated
 * instance. edit() returns a PrefixedEditor over the delegated editor that rewrites keys the same
 * way. Beyond preferenceName the wrapper keeps no state, so its entries sit beside other entries
 * of the same delegated store.
 */
package com.vk.core.preference

import android.content.SharedPreferences
import com.vk.core.preference.single_pref.PreferenceKey
import com.vk.core.preference.single_pref.PreferenceNameHolder

@Suppress("KotlinConstantConditions")
internal class SingleFileSharedPreference(
    private val delegated: SharedPreferences,
    override val preferenceName: String?,
) : SharedPreferences, PreferenceNameHolder {
    override fun contains(key: String): Boolean {
        // Reads and writes must build the key the same way, so each accessor here and each editor
        // method uses PreferenceKey(key).withPrefix().
        return delegated.contains(PreferenceKey(key).withPrefix())
    }

    override fun edit(): SharedPreferences.Editor {
        // delegatedValues is passed so that the editor's clear can list the keys currently stored.
        return PrefixedEditor(
            delegated = delegated.edit(),
            delegatedValues = delegated,
            preferenceName = preferenceName
        )
    }

    override fun getAll(): MutableMap<String, *> {
        return delegated
            .all
            .filter {
                // Only entries whose stored key begins with preferenceName are kept. mapKeys then
                // restores the caller's key; if two stored keys map to the same key, the later one
                // wins.
                it.key.startsWith(preferenceName.orEmpty())
            }
            .mapKeys { PreferenceKey.parseKeyWithPrefix(this, it.key).originKey() }
            .toMutableMap()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return delegated.getBoolean(PreferenceKey(key).withPrefix(), defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return delegated.getFloat(PreferenceKey(key).withPrefix(), defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return delegated.getInt(PreferenceKey(key).withPrefix(), defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return delegated.getLong(PreferenceKey(key).withPrefix(), defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        return delegated.getString(PreferenceKey(key).withPrefix(), defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return delegated.getStringSet(PreferenceKey(key).withPrefix(), defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // The listener is passed through unwrapped, so it is notified with keys in the form the
        // delegated store holds them, not the keys given to this wrapper.
        delegated.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegated.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Forwards edits to the delegated editor with rewritten keys. Nothing reaches the store until
     * apply or commit is called, except clear, which commits on its own.
     */
    @Suppress("KotlinConstantConditions")
    private class PrefixedEditor(
        private val delegated: SharedPreferences.Editor,
        private val delegatedValues: SharedPreferences,
        override val preferenceName: String?,
    ) : SharedPreferences.Editor, PreferenceNameHolder {
        override fun apply() {
            delegated.apply()
        }

        @Synchronized
        override fun clear(): SharedPreferences.Editor {
            // With no preferenceName nothing is removed. Stored keys already carry the prefix, so
            // they are removed as they are rather than through withPrefix. Each loop pass also
            // commits at once.
            if (preferenceName != null) {
                delegatedValues.all.keys.forEach { key ->
                    if (key.startsWith(preferenceName)) delegated.remove(key)
                    delegated.commit()
                }
            }
            return this
        }

        override fun commit(): Boolean {
            return delegated.commit()
        }

        @Synchronized
        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // let { this } returns this wrapper instead of the delegated editor, so chained calls
            // keep rewriting keys.
            return delegated.putBoolean(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            return delegated.putFloat(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            return delegated.putInt(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            return delegated.putLong(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            return delegated.putString(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun putStringSet(
            key: String,
            value: MutableSet<String>?,
        ): SharedPreferences.Editor {
            return delegated.putStringSet(PreferenceKey(key).withPrefix(), value).let { this }
        }

        @Synchronized
        override fun remove(key: String): SharedPreferences.Editor {
            // The key is rewritten exactly as in the put methods, so the entry that gets removed
            // is the one those methods wrote.
            delegated.remove(PreferenceKey(key).withPrefix())
            return this
        }
    }
}
