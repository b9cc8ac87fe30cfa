/*
 * Draws a solid single-colour border around a VkAvatar. applyTo first measures the avatar and
 * picks a border width from its dp size. When withGap is set it adds a gap of the same width. It
 * writes these sizes into the delegate's override params and then calls setBorder with a Solid
 * decoration, shaped as a hexagon when isNft is set and as a circle otherwise.
 */
package com.vk.core.view.components.avatar

import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.avatar.api.border.config.getAvatarViewMeasuredSize
import com.vk.core.util.Screen

/**
 * Рисует цветную рамку вокруг аватара
 *
 * @param color цвет рамки.
 * @param withGap добавляет зазор вокруг рамки.
 * @param isNft рисует рамку в виде гексагона.
 */
class VkAvatarColorBorder(
    @param:ColorInt private val color: Int,
    private val withGap: Boolean = false,
    private val isNft: Boolean = false
) : VkAvatarBorder() {

    @Px
    private fun gapWidth(avatarSize: VKAvatarSize): Float {
        // The gap copies the border width, so a 48dp avatar with withGap gets a 2dp border plus a
        // 2dp gap.
        return if (withGap) borderWidth(avatarSize) else 0f
    }

    @Px
    private fun borderWidth(avatarSize: VKAvatarSize): Float {
        val dp = avatarSize.dp
        // The thresholds are exclusive: a 36dp avatar gets 2dp and an 80dp avatar gets 3dp,
        // returned in pixels.
        return when {
            dp < 36f -> Screen.dpFloat(1f)
            dp < 80f -> Screen.dpFloat(2f)
            else -> Screen.dpFloat(3f)
        }
    }

    override fun applyTo(avatar: VkAvatar) {
        val avatarViewSize = avatar.getAvatarViewMeasuredSize()
        val borderWidth = borderWidth(avatarViewSize)
        val gapWidth = gapWidth(avatarViewSize)
        val border = AvatarBorderState.Custom(
            VKAvatarBorderDecoration.Solid(color)
        )
        avatar.delegate.apply {
            // Animation is switched off, and the holder thickness covers border plus gap, for
            // example 4dp in pixels for a 48dp avatar with a gap.
            avatarBorderConfigParamsOverride = avatarBorderConfigParamsOverride.copy(
                animate = false,
                borderThicknessPx = borderWidth,
                borderAddedHolderThicknessPx = borderWidth + gapWidth,
                borderWidthPx = borderWidth,
                gapWidthPx = gapWidth,
            )
            setBorder(
                borderType = if (isNft) AvatarBorderType.HEXAGON else AvatarBorderType.CIRCLE,
                avatarBorderState = border
            )
        }
    }
}
