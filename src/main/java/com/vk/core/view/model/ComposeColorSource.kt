/*
 * A color that Compose code reads as a Color, with factories for a packed ARGB value and for a
 * shared source that always yields Color.Unspecified.
 */
package com.vk.core.view.model

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface ComposeColorSource : ColorSource {

    @Composable
    fun asComposeColor(): Color

    companion object {
        fun from(@ColorInt color: Int): ComposeColorSource {
            return ColorSourceValue(color)
        }

        val unspecified: ComposeColorSource
            get() = unspecifiedSource

        /**
         * One private instance behind the getter, so every read of unspecified returns the same
         * object.
         */
        private val unspecifiedSource = object : ComposeColorSource {
            @Composable
            override fun asComposeColor(): Color {
                return Color.Unspecified
            }
        }
    }

}
