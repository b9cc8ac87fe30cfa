/*
 * Wraps Android SharedPreferences with typed read and write helpers, property delegates and a
 * migrating view. The set operator picks the put call from the runtime type and stores lists as a
 * JSON array string. The typed get picks the read call from the reified type and turns that string
 * back into a list through fromJsonArray. The delegated functions build on both, and the mapper
 * variant is layered over the nullable one. The migrating prefs wrapper copies values from an old
 * file into a new one once, when it is built, then serves every read and write from the new file.
 */
package com.vk.core.extensions

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONException

fun Context.prefs(name: String?, mode: Int = Context.MODE_PRIVATE): SharedPreferences {
    return getSharedPreferences(name, mode)
}

fun Context.deletePref(name: String): Boolean {
    return deleteSharedPreferences(name)
}

fun SharedPreferences.get(name: String, defValue: Boolean): Boolean {
    return getBoolean(name, defValue)
}

/**
 * Missing keys yield false, 0, 0f or 0L for primitives and null for String, Set and List; the
 * result is then cast to T without a check.
 */
inline fun <reified T> SharedPreferences.get(name: String): T {
    return when (T::class.java) {
        java.lang.String::class.java -> getString(name, null)
        java.lang.Boolean::class.java -> getBoolean(name, false)
        java.lang.Integer::class.java -> getInt(name, 0)
        java.lang.Float::class.java -> getFloat(name, 0f)
        java.lang.Long::class.java -> getLong(name, 0L)
        java.util.Set::class.java -> getStringSet(name, null)
        // A stored string such as ["a","b"] comes back as listOf("a", "b").
        java.util.List::class.java -> getString(name, null)?.let { JSONArray(it).fromJsonArray() }
        else -> throw IllegalArgumentException("Unsupported type for key=$name! ${T::class}")
    } as T
}

operator fun SharedPreferences.set(key: String, value: Any?) {
    // Each branch opens and applies its own editor, so every call is a separate write; the Set and
    // List casts are unchecked, so elements are assumed to be strings.
    when (value) {
        // Android treats putString with a null value as removing the key.
        null -> edit().putString(key, null).apply()
        is Boolean -> edit().putBoolean(key, value).apply()
        is String -> edit().putString(key, value).apply()
        is Int -> edit().putInt(key, value).apply()
        is Long -> edit().putLong(key, value).apply()
        is Float -> edit().putFloat(key, value).apply()
        is Set<*> -> edit().putStringSet(key, value as Set<String>).apply()
        // Lists are stored as a JSON array string
        is List<*> -> edit().putString(key, JSONArray().also { array -> (value as List<String>).forEach { item -> array.put(item) } }.toString()).apply()
        else -> throw IllegalArgumentException("Unsupported type for value=$value, key=$key")
    }
}

/**
 * Entries are written in order with one apply each, so a key repeated in the list ends with its
 * last value.
 */
operator fun SharedPreferences.plusAssign(values: List<Pair<String, Any?>>) =
    values.forEach { set(it.first, it.second) }

operator fun SharedPreferences.plusAssign(values: Map<String, Any?>) =
    values.forEach { set(it.key, it.value) }

/**
 * All given keys are removed through one editor and a single apply.
 */
fun SharedPreferences.clear(vararg keys: String) {
    val editor = edit()
    keys.forEach { editor.remove(it) }
    editor.apply()
}

fun SharedPreferences.clear() {
    edit().clear().apply()
}

inline fun <reified T> SharedPreferences.delegated(propertyName: String): ReadWriteProperty<Any, T?> =
    object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            // An absent key reads as null instead of the zero or false default that get would
            // return.
            if (!contains(propertyName)) return null
            return get<T?>(propertyName)
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            // Non-null values are written by set through its own editor; this editor only carries
            // the removal.
            val editor = edit()
            if (value != null) set(propertyName, value)
            else editor.remove(propertyName)
            editor.apply()
        }
    }

inline fun <reified T> SharedPreferences.delegated(propertyName: String, defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            if (!contains(propertyName)) return defaultValue
            return get<T>(propertyName)
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = edit()
            // Storing the default removes the key, so getValue falls back to defaultValue and the
            // file only keeps values that differ from it.
            when (value) {
                null -> editor.remove(propertyName)
                defaultValue -> editor.remove(propertyName)
                else -> set(propertyName, value)
            }
            editor.apply()
        }
    }

inline fun <T, reified P> SharedPreferences.delegated(
    propertyName: String,
    fromToMapper: SharedPreferencesDelegateMapper<T, P>
): ReadWriteProperty<Any, T?> {
    // The stored form P is read and written through the nullable delegate; mapper.from runs on
    // reads, to runs on writes, and null skips both.
    val delegate = delegated<P>(propertyName)
    return object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            delegate.getValue(thisRef, property)?.let(fromToMapper::from)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            delegate.setValue(thisRef, property, value?.let(fromToMapper::to))
        }
    }
}

@Throws(JSONException::class)
fun JSONArray.fromJsonArray(): List<String> {
    // An empty array gives an empty list.
    val items = mutableListOf<String>()
    (0 until length()).forEach {
        items.add(getString(it))
    }
    return items
}

fun Context.prefs(migrationParams: PrefMigration.Builder.() -> PrefMigration): SharedPreferences {
    val migration = PrefMigration.Builder().let { migrationParams(it); it.build() }
    val oldPreferences = prefs(migration.oldFileName)
    val newPreferences = prefs(migration.newFileName)

    // If two entries share an old key, associateBy keeps the last one.
    val oldToNewKeysMigrationMap = migration.values.associateBy { it.oldKey }

    // Moves migrated values into the new file, then fills in default values for keys still missing there
    return object : SharedPreferences {
        private val newPreferences = newPreferences

        /**
         * Runs once, on the calling thread, when the wrapper is constructed.
         */
        init {
            oldToNewKeysMigrationMap.forEach { (oldKey, migrationValue) ->
                (when {
                    // The old file is checked first; the new file is a fallback for keys that
                    // still sit there under their old name.
                    oldKey in oldPreferences -> oldPreferences
                    oldKey in newPreferences -> newPreferences
                    else -> null
                })?.let { preferences ->
                    preferences.all?.get(oldKey)?.let { oldToNewValue ->
                        migrationValue.valueOld2new.invoke(oldToNewValue)?.let { newValue ->
                            oldPreferences.edit()?.remove(oldKey)?.apply()
                            // The key moves only when valueOld2new returns non-null; otherwise
                            // nothing is removed or written and the old entry stays.
                            newPreferences.edit()?.remove(oldKey)?.apply()
                            newPreferences[migrationValue.newKey] = newValue
                        }
                    }
                }
            }

            // apply updates the in-memory map at once, so keys written by the loop above count as
            // present here and keep their migrated value rather than the default.
            migration.values.filter { it.newValue != null && it.newKey !in newPreferences }
                .forEach { migrationValue ->
                    newPreferences[migrationValue.newKey] = migrationValue.newValue!!.invoke()
                }
        }

        /**
         * After init, every member reads or writes only the new file.
         */
        override fun getAll(): MutableMap<String, *> = newPreferences.all
        /**
         * Getters check contains first, so a missing key returns defValue without calling the
         * underlying getter.
         */
        override fun getString(key: String, defValue: String?): String? =
            if (newPreferences.contains(key)) newPreferences.getString(key, defValue) else defValue
        override fun getStringSet(key: String, defValue: MutableSet<String>?): MutableSet<String>? =
            if (newPreferences.contains(key)) newPreferences.getStringSet(key, defValue) else defValue
        override fun getInt(key: String, defValue: Int): Int =
            if (newPreferences.contains(key)) newPreferences.getInt(key, defValue) else defValue
        override fun getLong(key: String, defValue: Long): Long =
            if (newPreferences.contains(key)) newPreferences.getLong(key, defValue) else defValue
        override fun getFloat(key: String, defValue: Float): Float =
            if (newPreferences.contains(key)) newPreferences.getFloat(key, defValue) else defValue
        override fun getBoolean(key: String, defValue: Boolean): Boolean =
            if (newPreferences.contains(key)) newPreferences.getBoolean(key, defValue) else defValue
        override fun contains(newKey: String) = newPreferences.contains(newKey)
        override fun edit(): SharedPreferences.Editor = newPreferences.edit()
        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
            newPreferences.registerOnSharedPreferenceChangeListener(listener)
        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
            newPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
