// Stand-in for the maker's avatar library border settings (com.vk.avatar.api.border.config.VKAvatarBorderConfig), from its callers
// (the path builders and the border mappers): the widths and gaps of the rings, the solid fill around the avatar, the contour
// and the NFT (hexagon) shape.
package com.vk.avatar.api.border.config

import android.content.Context
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.api.ext.getAvatarBorderDecorationFromAttribute

data class VKAvatarBorderConfig(
    /** Space the border takes on each side of the avatar. */
    val borderWidth: Float,
    val borderStrokeWidth: Float,
    val storyBorderStrokeWidth: Float,
    /** Gap between the avatar and the story ring. */
    val storyBorderPadding: Float,
    val solidFillAroundAvatarEnabled: Boolean,
    val avatarContourEnabled: Boolean,
    val nft: NftConfig,
) {
    /** The NFT (hexagon) avatar shape: how much it is scaled down and how much its corners are rounded. */
    data class NftConfig(val scale: Float, val cornerRadius: Float)
}

/** The fill around the avatar takes the background colour. */
fun VKAvatarBorderConfig.getSolidFillBorderDecoration(
    context: Context,
    avatarBorderColors: AvatarBorderColorsProvider,
): VKAvatarBorderDecoration = context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.backgroundColorAttr)
