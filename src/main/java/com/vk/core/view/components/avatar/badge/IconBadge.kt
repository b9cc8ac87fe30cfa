/*
 * Draws an optional drawable as an avatar badge and, when clip is set, supplies an oval cut-out
 * around it. Both methods work around the origin, and the base class moves the canvas and the path
 * to the alignment point.
 */
package com.vk.core.view.components.avatar.badge

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.SizeF
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.util.Screen

class IconBadge(
    private val icon: Drawable?,
    private val clip: Boolean,
    alignment: VkAvatarBadge.Alignment
) : VkAvatarDrawableBadge(alignment) {

    override fun drawCentered(avatarSize: VKAvatarSize, canvas: Canvas) {
        if (icon == null) return

        // A 48dp avatar gets a 16dp icon, bounded from -8dp to 8dp on each axis and truncated to
        // whole pixels.
        val iconSize = iconSizeFor(avatarSize.dp)
        icon.setBounds(
            (-iconSize.width / 2f).toInt(),
            (-iconSize.height / 2f).toInt(),
            (iconSize.width / 2f).toInt(),
            (iconSize.height / 2f).toInt()
        )
        icon.draw(canvas)
    }

    override fun getCenteredClipOutPath(avatarSize: VKAvatarSize): Path? {
        if (!clip) return null

        val iconSize = iconSizeFor(avatarSize.dp)
        // Widening by 4dp leaves a 2dp margin on every side between the icon and the edge of the
        // cut-out.
        val clipSize = SizeF(iconSize.width + Screen.dpFloat(4f), iconSize.height + Screen.dpFloat(4f))
        val path = Path()
        path.addOval(
            -clipSize.width / 2f,
            -clipSize.height / 2f,
            clipSize.width / 2f,
            clipSize.height / 2f,
            Path.Direction.CW
        )
        return path
    }

    /**
     * Upper bounds are exclusive, so an avatar of exactly 40dp already falls into the 16dp step.
     */
    private fun iconSizeFor(avatarSizeDp: Float): SizeF =
        when {
            avatarSizeDp < 40f -> 12.dpSize
            avatarSizeDp < 56f -> 16.dpSize
            avatarSizeDp < 72f -> 20.dpSize
            else -> 24.dpSize
        }

    private val Int.dpSize: SizeF get() = SizeF(Screen.dpFloat(this), Screen.dpFloat(this))
}
