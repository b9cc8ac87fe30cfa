/*
 * Wraps a literal ARGB color int, which Compose turns straight into a Color without resolving a
 * theme or a resource.
 */
package com.vk.core.view.model

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@JvmInline
value class ColorSourceValue(@ColorInt val color: Int) : ViewColorSource, ComposeColorSource {

    @Composable
    override fun asComposeColor(): Color {
        return Color(color)
    }
}
