/*
 * Loads typefaces from assets by path and keeps each result, failures included as null, so each
 * path is read once.
 */
package ru.am.imageviewer.util

import android.content.Context
import android.graphics.Typeface
import java.util.HashMap

class FontCache {

    private val cache = HashMap<String, Typeface?>()

    fun get(context: Context, name: String): Typeface? {
        // containsKey rather than a null check, so a cached failed load is not retried.
        if (!cache.containsKey(name))
            cache[name] = createNullableTypeface(context, name)
        return cache[name]
    }

    private fun createNullableTypeface(context: Context, name: String) =
        try {
            Typeface.createFromAsset(context.assets, name)
        } catch (e: Exception) {
            null
        }
}
