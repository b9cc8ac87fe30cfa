/*
 * Maps an avatar's dp size to pixel sizes for the badge offset, the overlay and placeholder icons
 * and the placeholder text, each through stepped thresholds. The badge offset is built from
 * badgeBounds and iconSizeFor, which both work in dp, and it is converted to pixels only at the
 * end.
 */
package com.vk.core.view.components.avatar

import com.vk.core.design.annotation.LegoThemeApi
import android.graphics.PointF
import android.util.Size
import android.util.SizeF
import androidx.annotation.Px
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.design.LegoThemeFlags
import com.vk.core.util.Screen

object VkAvatarDefaults {
    /**
     * Размер иконки бейджа.
     */
    private fun iconSizeFor(size: VKAvatarSize): Size {
        val dp = size.dp
        // Returns a square size in dp, not pixels; for example, a 48dp avatar gets 16x16.
        val dimen = when {
            dp < 40f -> 12
            dp < 56f -> 16
            dp < 72f -> 20
            else -> 24
        }
        return Size(dimen, dimen)
    }

    /**
     * Размер группы "бейдж + иконка".
     */
    @OptIn(LegoThemeApi::class)
    private fun badgeBounds(size: VKAvatarSize): SizeF {
        val flags = LegoThemeFlags
        val borderWidth = when {
            size.dp < 36f -> 1
            size.dp < 80f -> 2
            else -> 3
        }
        val icon = iconSizeFor(size)
        // Adds 70% of the avatar size and twice the border width to the icon, so for 48dp: 16 +
        // 33.6 + 4 = 53.6dp per side.
        val bounds = SizeF(
            icon.width + (size.dp * 0.7f) + (borderWidth * 2),
            icon.height + (size.dp * 0.7f) + (borderWidth * 2)
        )
        return bounds
    }

    fun calculateBadgeOffsetFromCenter(
        size: VKAvatarSize
    ): PointF {
        val bounds = badgeBounds(size)
        val iconSize = iconSizeFor(size)
        // Subtracting the icon and halving leaves (0.7·size + 2·border)/2, so a 48dp avatar gives
        // 18.8dp on each axis.
        val offsetFromCenter = PointF(
            (bounds.width - iconSize.width) / 2,
            (bounds.height - iconSize.height) / 2
        )
        // The offset is converted from dp to pixels in place.
        offsetFromCenter.x = Screen.dpFloat(offsetFromCenter.x)
        offsetFromCenter.y = Screen.dpFloat(offsetFromCenter.y)
        return offsetFromCenter
    }

    /**
     * Размер иконки, которая может появиться поверх аватара.
     */
    @Px
    fun overlayIconSize(size: VKAvatarSize): Int {
        val dp = size.dp
        // The result is in pixels; a 40dp avatar falls in the under-44 bucket and gets 20dp.
        return Screen.dp(
            when {
                dp < 32f -> 16
                dp < 44f -> 20
                dp < 56f -> 24
                dp < 96f -> 28
                else -> 32
            }
        )
    }

    /**
     * Размер иконки заглушки.
     */
    @Px
    fun placeholderIconSize(size: VKAvatarSize): Int {
        val dp = size.dp
        // A 36dp avatar skips the under-36 bucket and gets 24dp.
        return Screen.dp(
            when {
                dp < 24f -> 12
                dp < 32f -> 16
                dp < 36f -> 20
                dp < 48f -> 24
                dp < 64f -> 28
                dp < 72f -> 32
                else -> 36
            }
        )
    }

    /**
     * Размер текста заглушки.
     */
    fun placeholderTextSize(@Px avatarWidth: Int): Float {
        // Turns the pixel width back into dp so the thresholds fit any density; a 50dp avatar
        // picks 17, which is returned as 17dp in pixels.
        val dp = avatarWidth / Screen.density()
        val px: Int = when {
            dp < 20 -> 5
            dp < 28 -> 8
            dp < 36 -> 10
            dp < 40 -> 13
            dp < 48 -> 14
            dp < 56 -> 17
            dp < 64 -> 18
            dp < 72 -> 21
            dp < 88 -> 26
            else -> 30
        }
        return Screen.dpFloat(px)
    }
}
