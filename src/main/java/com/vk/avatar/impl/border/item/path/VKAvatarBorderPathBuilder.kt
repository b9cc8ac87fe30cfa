package com.vk.avatar.impl.border.item.path

import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarBorderConfig

/**
 * Contract for implementation of path getters for [com.vk.avatar.api.VKAvatarView].
 */
internal abstract class VKAvatarBorderPathBuilder {

    /**
     * Creates a path for [com.vk.avatar.api.VKAvatarView].
     */
    abstract fun build(
        centerX: Float,
        centerY: Float,
        radius: Float,
        nftConfig: VKAvatarBorderConfig.NftConfig,
        pathPurpose: PathPurpose,
    ): Path

    /**
     * Lets one shape give the avatar clip and the stroked border different outlines.
     */
    enum class PathPurpose {
        CROP_AVATAR,
        DRAW_BORDER,
    }
}
