/*
 * Builds the circular border outline from the center and radius in the size data, with no path
 * effect applied.
 */
package com.vk.avatar.core.border.item.path

import android.graphics.Path

import com.vk.avatar.api.border.item.AvatarBorderItem

internal class CircleAvatarBorderItemPath() : AvatarBorderItem.AvatarBorderItemPath {

    override val pathEffect = null

    override fun build(size: AvatarBorderItem.AvatarBorderItemSizeData): Path {
        return Path().apply {
            // A full circle starting at 12 o'clock (-90°) and sweeping counter-clockwise, inside a
            // square of side 2 × radius around the center.
            addArc(
                size.centerX - size.radius,
                size.centerY - size.radius,
                size.centerX + size.radius,
                size.centerY + size.radius,
                -90f,
                -360f,
            )
        }
    }
}
