/*
 * Builds a hexagon path through HexagonPathBuilder, using the centre, the radius and the NFT
 * config's corner radius; the path purpose is not used.
 */
package com.vk.avatar.impl.border.item.path

import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarBorderConfig
import com.vk.avatar.core.HexagonPathBuilder

internal class VKAvatarBorderHexagonPathBuilder : VKAvatarBorderPathBuilder() {
    override fun build(
        centerX: Float,
        centerY: Float,
        radius: Float,
        nftConfig: VKAvatarBorderConfig.NftConfig,
        pathPurpose: PathPurpose
    ): Path = HexagonPathBuilder(
        centerX,
        centerY,
        radius,
        nftConfig.cornerRadius
    ).build()
}
