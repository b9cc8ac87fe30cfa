/*
 * Pairs enabled and disabled variants of a button's background and content color, and hands out
 * the variant that fits the state as Compose State. A background is either a solid Color or a
 * Brush. Equality and hashing cover all four fields.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Immutable
class ButtonComponentColors(
    private val background: Background,
    private val disabledBackground: Background,
    private val contentColor: Color,
    private val disabledContentColor: Color,
) {

    /**
     * rememberUpdatedState keeps one State per call site and only updates its value, so readers
     * see the switch when enabled flips.
     */
    @Composable
    fun background(enabled: Boolean = true): State<Background> {
        return rememberUpdatedState(if (enabled) background else disabledBackground)
    }

    @Composable
    fun contentColor(enabled: Boolean = true): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonComponentColors

        // Background subclasses do not override equals, so backgrounds here match only when they
        // are the same instances.
        if (background != other.background) return false
        if (disabledBackground != other.disabledBackground) return false
        if (contentColor != other.contentColor) return false
        return disabledContentColor == other.disabledContentColor
    }

    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + disabledBackground.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }

    /**
     * Sealed, so a when over a Background needs only these two branches to be exhaustive.
     */
    sealed class Background {
        class ColorBackground(val color: Color) : Background()
        class BrushBackground(val brush: Brush) : Background()
    }
}
