/*
 * Holds a button border width and two colors, one for the enabled state and one for the disabled
 * state, with value equality over all three fields.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
class ButtonComponentBorder(
    private val enabledColor: Color,
    private val disabledColor: Color,
    val width: Dp,
) {
    /**
     * The flag defaults to true, so color() gives enabledColor and color(false) gives
     * disabledColor.
     */
    fun color(enabled: Boolean = true) = if (enabled) enabledColor else disabledColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonComponentBorder

        if (enabledColor != other.enabledColor) return false
        if (disabledColor != other.disabledColor) return false
        return width == other.width
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = enabledColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }
}
