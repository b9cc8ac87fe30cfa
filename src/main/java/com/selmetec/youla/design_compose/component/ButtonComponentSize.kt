/*
 * Describes a button's dimensions: minimum width and height, text style, icon size and
 * icon-to-text spacing, a spinner drawable resource and content padding. The padding is computed
 * on each call from a flag and returned as State through rememberUpdatedState. Equality and
 * hashing cover all eight constructor values.
 */
package com.selmetec.youla.design_compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

@Immutable
class ButtonComponentSize(
    val minWidth: Dp,
    val minHeight: Dp,
    private val contentPaddingHorizontal: Dp,
    private val contentPaddingVertical: Dp,
    val textStyle: TextStyle,
    val spaceIconText: Dp,
    val iconSize: Dp,
    @DrawableRes val spinnerIcon: Int,
) {

    /**
     * Unlike the color helpers, the flag defaults to false here, which gives symmetric padding.
     */
    @Composable
    fun contentPadding(enabled: Boolean = false): State<PaddingValues> {
        val padding = if (enabled) {
            // With the flag set, only the start inset shrinks by 2.dp, floored at zero. For
            // example, 16.dp horizontal padding gives start 14.dp and end 16.dp, while 1.dp gives
            // start 0.dp because -1.dp is coerced up.
            val horizontal = (contentPaddingHorizontal - 2.dp).coerceAtLeast(0.dp)
            PaddingValues(
                start = horizontal,
                top = contentPaddingVertical,
                end = contentPaddingHorizontal,
                bottom = contentPaddingVertical
            )
        } else {
            PaddingValues(
                horizontal = contentPaddingHorizontal,
                vertical = contentPaddingVertical
            )
        }
        return rememberUpdatedState(padding)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonComponentSize

        if (minWidth != other.minWidth) return false
        if (minHeight != other.minHeight) return false
        if (contentPaddingHorizontal != other.contentPaddingHorizontal) return false
        if (contentPaddingVertical != other.contentPaddingVertical) return false
        if (textStyle != other.textStyle) return false
        if (spaceIconText != other.spaceIconText) return false
        if (iconSize != other.iconSize) return false
        return spinnerIcon == other.spinnerIcon
    }

    override fun hashCode(): Int {
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + contentPaddingHorizontal.hashCode()
        result = 31 * result + contentPaddingVertical.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + spaceIconText.hashCode()
        result = 31 * result + iconSize.hashCode()
        // spinnerIcon is an Int resource id, added directly because an Int's hash is the value
        // itself.
        result = 31 * result + spinnerIcon
        return result
    }
}
