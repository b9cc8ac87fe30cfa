/*
 * Holds the background and message colours that a permission stub is drawn with.
 */
package com.vk.permission

import android.content.Context
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.design.palette.R

class PermissionStubAppearance private constructor(
    val colorBackground: Int,
    val colorMessage: Int
) {

    companion object {
        /**
         * Resolves the attributes against the passed context's theme, so the colours follow that
         * theme.
         */
        fun create(themedContext: Context): PermissionStubAppearance {
            return with(themedContext) {
                PermissionStubAppearance(
                    resolveColor(R.attr.vk_ui_background_content),
                    resolveColor(R.attr.vk_ui_text_subhead)
                )
            }
        }
    }
}
