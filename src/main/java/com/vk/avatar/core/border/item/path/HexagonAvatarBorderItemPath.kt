/*
 * Builds a hexagonal border outline by delegating to HexagonPathBuilder with a scaled radius, and
 * rounds its corners both inside the builder and through the exposed CornerPathEffect.
 */
package com.vk.avatar.core.border.item.path

import android.graphics.CornerPathEffect
import android.graphics.Path
import android.graphics.PathEffect

import com.vk.avatar.api.border.item.AvatarBorderItem
import com.vk.avatar.core.HexagonPathBuilder

internal class HexagonAvatarBorderItemPath(
    private val cornerRadius: Float,
    private val radiusMultiplier: Float,
) : AvatarBorderItem.AvatarBorderItemPath {

    /**
     * A new CornerPathEffect is created on every read.
     */
    override val pathEffect: PathEffect
        get() = CornerPathEffect(cornerRadius)

    /**
     * A radius of 40 with a multiplier of 1.1 gives a hexagon of radius 44.
     */
    override fun build(sizeData: AvatarBorderItem.AvatarBorderItemSizeData): Path = HexagonPathBuilder(
        centerX = sizeData.centerX,
        centerY = sizeData.centerY,
        radius = sizeData.radius * radiusMultiplier,
        cornerRadius = cornerRadius,
    ).build()
}
