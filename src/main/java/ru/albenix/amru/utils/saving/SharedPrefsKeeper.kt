package ru.albenix.amru.utils.saving

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps objects as JSON in their own preferences file, keyed by class name. Fields are written
 * and read by the given Gson, so its exclusion strategies apply.
 */
class SharedPrefsKeeper(context: Context, private val gson: Gson) : ObjectKeeper {

    private val preferences = context.getSharedPreferences("object_keeper", Context.MODE_PRIVATE)

    override fun keep(obj: Any) {
        preferences.edit().putString(obj.javaClass.name, gson.toJson(obj)).apply()
    }

    override fun <T> restore(cls: Class<T>): T {
        // Nothing kept yet: an empty object gives an instance with default field values.
        val json = preferences.getString(cls.name, null) ?: "{}"
        return gson.fromJson(json, cls)
    }
}
