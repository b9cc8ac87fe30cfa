/*
 * Derives an avatar's size in dp and pixels from an image view, then maps the dp value through
 * fixed threshold tables to default border stroke widths, the NFT scale and the NFT corner radius.
 * The measured variant reads measuredWidth, so it is only meaningful after a measure pass. The
 * other variant falls back from fixedWidth to width to layoutParams width. Stroke and radius
 * results pass through Screen.dpFloat, while the NFT scale is a plain factor.
 */
package com.vk.avatar.api.border.config

import com.vk.avatar.api.utils.getRecommendedNftCornerRadiusFor
import com.vk.core.util.Screen
import com.vk.imageloader.view.GenericVkImageView

/** An avatar's width, in dp and in pixels. */
data class VKAvatarSize(val dp: Float, val px: Int)

internal val GenericVkImageView<*>.avatarViewMeasuredSize: VKAvatarSize
    get() {
        val px = this.measuredWidth
        val dp = px / Screen.density()
        return VKAvatarSize(dp = dp, px = px)
    }

internal val GenericVkImageView<*>.avatarViewSize: VKAvatarSize
    get() {
        // With no fixed width, no laid-out width and no layout params this yields 0, so the size
        // is 0 dp and falls into the smallest bucket of every table below.
        val px = when {
            fixedWidth > 0 -> fixedWidth
            width > 0 -> width
            else -> layoutParams?.width ?: 0
        }
        val dp = px / Screen.density()
        return VKAvatarSize(dp = dp, px = px)
    }

// SHAPE DEFAULTS

internal val VKAvatarSize.defaultBorderStrokeWidth: Float
    get() = when {
        dp < 57.0f -> Screen.dpFloat(2.0f)
        dp < 95.0f -> Screen.dpFloat(3.0f)
        else -> Screen.dpFloat(4.0f)
    }

internal val VKAvatarSize.defaultNFTScale: Float
    get() {
        return when {
            dp < 37.0f -> 1.075f
            dp < 41.0f -> 1.065f
            dp < 45.0f -> 1.055f
            dp < 65.0f -> 1.045f
            else -> 1.040f
        }
    }

// STORY DEFAULTS

internal val VKAvatarSize.defaultStoryBorderStrokeWidth: Float
    get() = when {
        dp < 41.0f -> Screen.dpFloat(1.0f)
        dp < 95.0f -> Screen.dpFloat(2.0f)
        dp < 115.0f -> Screen.dpFloat(3.0f)
        else -> Screen.dpFloat(4.0f)
    }

// NFT DEFAULTS

internal val VKAvatarSize.defaultNFTBorderCornerRadius: Float
    get() = Screen.dpFloat(getRecommendedNftCornerRadiusFor(dp))
