/*
 * Builds a rounded square of side 2 × radius, centred on the given point; how round the corners
 * are depends on whether the path crops the avatar or draws the border.
 */
package com.vk.avatar.impl.border.item.path

import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarBorderConfig

internal class VKAvatarBorderSquarePathBuilder : VKAvatarBorderPathBuilder() {
    override fun build(
        centerX: Float,
        centerY: Float,
        radius: Float,
        nftConfig: VKAvatarBorderConfig.NftConfig,
        pathPurpose: PathPurpose
    ): Path {
        val path = Path()

        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius

        // Example: radius 40 gives a corner radius of 28 for the border and 26 for the crop.
        val cornerRadiusRatio = when (pathPurpose) {
            PathPurpose.DRAW_BORDER -> 0.7f
            PathPurpose.CROP_AVATAR -> 0.65f
        }
        val cornerRadius = radius * cornerRadiusRatio

        path.addRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            Path.Direction.CCW
        )

        return path
    }
}
