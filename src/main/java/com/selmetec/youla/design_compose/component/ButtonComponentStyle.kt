/*
 * Bundles a button's colors with an optional border, where null means no border is drawn.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Immutable

@Immutable
class ButtonComponentStyle(
    val colors: ButtonComponentColors,
    val border: ButtonComponentBorder? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonComponentStyle

        if (colors != other.colors) return false
        return border == other.border
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // A null border hashes to 0, which matches equals treating two null borders as equal.
        result = 31 * result + (border?.hashCode() ?: 0)
        return result
    }
}
