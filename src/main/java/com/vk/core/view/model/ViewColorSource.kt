/*
 * A color for classic views that is resolved against a Context, coming from a theme attribute, a
 * raw ARGB value or a color resource. Because the interface is sealed, asColorInt and
 * asColorStateList cover the three implementations with no else branch, and the companion
 * factories choose which one is built.
 */
package com.vk.core.view.model

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.getColorStateListForColor
import com.vk.core.extensions.resolveColorStateList
import com.vk.core.view.ext.resolveThemedColor

sealed interface ViewColorSource : ColorSource {

    /**
     * Only the raw value is returned without consulting the context.
     */
    fun asColorInt(context: Context): Int {
        return when (this) {
            is ColorSourceAttr -> context.resolveThemedColor(attr)
            is ColorSourceValue -> color
            is ColorSourceRes -> context.getColorCompat(res)
        }
    }

    fun asColorStateList(context: Context): ColorStateList {
        return when (this) {
            is ColorSourceAttr -> context.resolveColorStateList(attr)
            is ColorSourceValue -> ColorStateList.valueOf(color)
            is ColorSourceRes -> context.getColorStateListForColor(res)
        }
    }

    companion object {
        fun from(@ColorInt color: Int): ViewColorSource {
            return ColorSourceValue(color)
        }

        fun fromAttr(@AttrRes attr: Int): ViewColorSource {
            return ColorSourceAttr(attr)
        }

        fun fromRes(@ColorRes res: Int): ViewColorSource {
            return ColorSourceRes(res)
        }
    }

}
