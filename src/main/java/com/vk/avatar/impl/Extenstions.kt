/*
 * Derives avatar and border-item geometry from a VKAvatarConfig, with borderItemRadius built on
 * avatarRadius, which in turn uses avatarScale.
 */
package com.vk.avatar.impl

import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.config.VKAvatarConfig

/**
 * The diameter left after removing the border on both sides, scaled and halved; size 100,
 * borderWidth 4 and scale 1 give 46.
 */
internal val VKAvatarConfig.avatarRadius: Float
    get() = (size - config.borderWidth * 2) * avatarScale / 2f

internal val VKAvatarConfig.avatarScale: Float
    get() = when(type) {
        AvatarBorderType.HEXAGON -> config.nft.scale
        AvatarBorderType.SQUARE, AvatarBorderType.CIRCLE -> 1f
    }

/**
 * Avatar radius plus padding plus a state- and type-dependent offset; StorySeen adds a quarter of
 * the story stroke, half of its halved stroke width.
 */
internal val VKAvatarConfig.borderItemRadius: Float
    get() = avatarRadius +
        config.storyBorderPadding +
        when (state) {
            AvatarBorderState.None -> when (type) {
                AvatarBorderType.CIRCLE -> config.storyBorderPadding / 2
                else -> config.borderStrokeWidth + config.storyBorderStrokeWidth / 2
            }
            AvatarBorderState.StorySeen -> config.storyBorderStrokeWidth / 4
            else -> config.storyBorderStrokeWidth / 2
        }

/**
 * Seen stories are drawn at half the story stroke width.
 */
internal val VKAvatarConfig.borderItemStrokeWidth: Float
    get() = when(state) {
        AvatarBorderState.StorySeen -> config.storyBorderStrokeWidth / 2
        else -> config.storyBorderStrokeWidth
    }
