package com.vk.typography

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * A font at a given size: its typeface and letter spacing. Family fonts come from their font resource
 * (the platform default when it cannot be loaded); a system font is looked up by its name.
 */
class Font private constructor(
    private val family: FontFamily?,
    private val systemName: String?,
    val letterSpacing: Float,
) {

    fun getTypeface(context: Context): Typeface {
        family?.let { fam ->
            return typefaces.getOrPut(fam) {
                runCatching { ResourcesCompat.getFont(context, fam.fontRes) }.getOrNull() ?: Typeface.DEFAULT
            }
        }
        return Typeface.create(systemName, Typeface.NORMAL)
    }

    companion object {
        private val typefaces = java.util.concurrent.ConcurrentHashMap<FontFamily, Typeface>()

        @JvmStatic
        fun getFont(family: FontFamily, sizeSp: Float): Font = Font(family, null, 0f)

        @JvmStatic
        fun getFont(systemName: String?, sizeSp: Float): Font = Font(null, systemName, 0f)
    }
}
