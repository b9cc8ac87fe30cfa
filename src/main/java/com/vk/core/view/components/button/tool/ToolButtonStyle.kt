/*
 * Declares the style contract that turns a tool button's mode and appearance into its fill, border
 * and ripple colors, plus the four-color holder that getButtonColors returns.
 */
package com.vk.core.view.components.button.tool

import androidx.annotation.AttrRes

interface ToolButtonStyle {

    /**
     * Plain color ints with no resource annotation. The subclass below marks the same four values
     * as attribute ids.
     */
    open class ButtonColors(
        val backgroundColor: Int,
        val contentColor: Int,
        val iconColor: Int,
        val counterColor: Int
    )

    /**
     * All four values are theme attribute ids, not ready colors.
     */
    class ThemedButtonColors(
        @AttrRes backgroundColor: Int,
        @AttrRes contentColor: Int,
        @AttrRes iconColor: Int,
        @AttrRes counterColor: Int
    ) : ButtonColors(backgroundColor, contentColor, iconColor, counterColor)

    fun getButtonColors(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): ButtonColors

    /**
     * A null result means this style supplies no border color for that pair.
     */
    fun getBorderColor(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): Int?

    fun getRippleColor(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): Int?

}
