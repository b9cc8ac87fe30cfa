/*
 * Base for badges that draw around the origin. draw and getClipOutPath move each subclass's output
 * to a point on the avatar chosen by alignment. badgeOffset takes the bottom-right offset from
 * VkAvatarDefaults, rescales it for the other angles, and then adds half the avatar size in
 * pixels.
 */
package com.vk.core.view.components.avatar.badge

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.view.components.avatar.VkAvatarDefaults
import kotlin.math.cos
import kotlin.math.sin

abstract class VkAvatarDrawableBadge(
    private val alignment: VkAvatarBadge.Alignment
) : VkAvatarBadge {

    /**
     * Draws the badge centered at the canvas origin.
     */
    abstract fun drawCentered(avatarSize: VKAvatarSize, canvas: Canvas)

    abstract fun getCenteredClipOutPath(avatarSize: VKAvatarSize): Path?

    final override fun draw(avatarSize: VKAvatarSize, canvas: Canvas) {
        val offset = badgeOffset(avatarSize)
        // Restoring in finally removes the translation even if drawCentered throws, so later
        // drawing on the canvas is not shifted.
        val saveCount = canvas.save()
        try {
            canvas.translate(offset.x, offset.y)
            drawCentered(avatarSize, canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    final override fun getClipOutPath(avatarSize: VKAvatarSize): Path? {
        // The path is shifted by the same offset as in draw, so the cut-out lines up with the
        // badge. A null path is passed on as it is.
        return getCenteredClipOutPath(avatarSize)?.also { path ->
            val offset = badgeOffset(avatarSize)
            path.offset(offset.x, offset.y)
        }
    }

    private fun badgeOffset(avatarSize: VKAvatarSize): PointF {
        val bottomRightAngle = alignmentAngle(VkAvatarBadge.Alignment.BottomRight)
        val thisAnglePoint = alignmentAngle(alignment)
        val sinRef = sin(bottomRightAngle)
        val cosRef = cos(bottomRightAngle)
        val sinThis = sin(thisAnglePoint)
        val cosThis = cos(thisAnglePoint)

        return VkAvatarDefaults.calculateBadgeOffsetFromCenter(avatarSize)
            .apply {
                // These are ratios against -45 degrees. TopLeft gives -1 on both axes, TopRight
                // gives x 1 and y -1, BottomLeft gives x -1 and y 1, and BottomCenter gives x 0
                // and y about 1.41.
                x *= cosThis / cosRef
                y *= sinThis / sinRef
                x += avatarSize.px / 2
                y += avatarSize.px / 2
            }
    }

    private fun alignmentAngle(alignment: VkAvatarBadge.Alignment): Float =
        Math.toRadians(
            when (alignment) {
                VkAvatarBadge.Alignment.TopLeft -> 135.0
                VkAvatarBadge.Alignment.TopRight -> 45.0
                VkAvatarBadge.Alignment.BottomLeft -> -135.0
                VkAvatarBadge.Alignment.BottomRight -> -45.0
                VkAvatarBadge.Alignment.BottomCenter -> -90.0
            }
        ).toFloat()
}
