/*
 * Builds a full-circle path that ignores the NFT config and path purpose, so the avatar crop and
 * the border draw get the same circle.
 */
package com.vk.avatar.impl.border.item.path

import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarBorderConfig

internal class VKAvatarBorderCirclePathBuilder : VKAvatarBorderPathBuilder() {

    private fun createCirclePath(centerX: Float, centerY: Float, radius: Float): Path {
        return Path().apply {
            addArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                CIRCLE_PATH_START_ANGLE,
                CIRCLE_PATH_SWEEP_ANGLE
            )
        }
    }

    override fun build(
        centerX: Float,
        centerY: Float,
        radius: Float,
        nftConfig: VKAvatarBorderConfig.NftConfig,
        pathPurpose: PathPurpose
    ): Path = createCirclePath(centerX, centerY, radius)

    companion object {
        // At 90 degrees on Android's y-down canvas, the arc starts at the bottom of the circle.
        private const val CIRCLE_PATH_START_ANGLE = 90f

        // Negative sweep draws the circle counter-clockwise
        private const val CIRCLE_PATH_SWEEP_ANGLE = -360f
    }
}
