// Stand-in for the maker's design-system sizes of the user stacks (com.vk.core.view.components.userstack): avatar size, cutout, overlap
// and counter text size per stack size, in pixels.
package com.vk.core.view.components.userstack

import android.content.res.Resources

private fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

internal object UserStackParams {

    fun avatarSize(size: VkUserStack.Size): Float = when (size) {
        VkUserStack.Size.Small -> dp(16f)
        VkUserStack.Size.Medium -> dp(24f)
        VkUserStack.Size.Large -> dp(32f)
    }

    /** The ring cut around each avatar where the next one overlaps it. */
    fun cutoutDiameter(size: VkUserStack.Size): Float = avatarSize(size) + dp(4f)

    /** How far neighbouring avatars overlap. */
    fun avatarMargin(size: VkUserStack.Size): Float = avatarSize(size) / 4f

    fun counterFont(size: VkUserStack.Size): Float = when (size) {
        VkUserStack.Size.Small -> dp(9f)
        VkUserStack.Size.Medium -> dp(11f)
        VkUserStack.Size.Large -> dp(13f)
    }
}

internal object DiagonalUserStackParams {

    fun avatarSize(size: VkDiagonalUserStack.Size): Float = when (size) {
        VkDiagonalUserStack.Size.Small -> dp(20f)
        VkDiagonalUserStack.Size.Medium -> dp(28f)
        VkDiagonalUserStack.Size.Large -> dp(36f)
        VkDiagonalUserStack.Size.ExtraLarge -> dp(48f)
    }

    fun cutoutDiameter(size: VkDiagonalUserStack.Size): Float = avatarSize(size) + dp(4f)
}
