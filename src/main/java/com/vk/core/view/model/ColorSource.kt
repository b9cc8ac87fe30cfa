/*
 * Sealed color description with factories for a theme attribute, a color resource or a literal
 * color int; only fromAttr returns the narrower ViewColorSource type.
 */
package com.vk.core.view.model

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

sealed interface ColorSource {

    companion object {

        fun fromAttr(@AttrRes attr: Int): ViewColorSource {
            return ColorSourceAttr(attr)
        }

        fun fromRes(@ColorRes res: Int): ColorSource {
            return ColorSourceRes(res)
        }

        fun from(@ColorInt color: Int): ColorSource {
            return ColorSourceValue(color)
        }
    }
}
