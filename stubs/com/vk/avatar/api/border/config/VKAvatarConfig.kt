// Stand-in for the maker's avatar library avatar settings (com.vk.avatar.api.border.config.VKAvatarConfig), from its callers
// (the border mappers and repository): size, border settings, shape, state and cutout of one avatar, and which rings it shows.
package com.vk.avatar.api.border.config

import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.VKAvatarCutout

data class VKAvatarConfig(
    /** Side of the avatar view in pixels. */
    val size: Float,
    val config: VKAvatarBorderConfig,
    val type: AvatarBorderType,
    val state: AvatarBorderState,
    val cutout: VKAvatarCutout?,
)

/** A ring is drawn for every state but None. */
val VKAvatarConfig.isAvatarBorderVisible: Boolean
    get() = state != AvatarBorderState.None

/** The thin contour over the image, where the settings ask for it. */
val VKAvatarConfig.isAvatarContourVisible: Boolean
    get() = config.avatarContourEnabled

/** The NFT gradient ring belongs to the hexagon shape. */
val VKAvatarConfig.isNFTGradientVisible: Boolean
    get() = type == AvatarBorderType.HEXAGON
