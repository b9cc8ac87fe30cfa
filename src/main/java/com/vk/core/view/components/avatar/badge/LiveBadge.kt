/*
 * Draws the live-stream icon on an avatar, at the bottom center by default, with a
 * rounded-rectangle cut-out when clip is set. The drawable is loaded once, at construction. Its
 * size comes from the avatar-size steps in calculateSize, and its corner radius from the width
 * steps in cornerRadius. The base class shifts both the drawing and the path to the alignment
 * point.
 */
package com.vk.core.view.components.avatar.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.SizeF
import androidx.core.content.ContextCompat
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.icons.sdk.generated.R
import com.vk.core.util.Screen

class LiveBadge(
    context: Context,
    alignment: VkAvatarBadge.Alignment = VkAvatarBadge.Alignment.BottomCenter,
    private val clip: Boolean
) : VkAvatarDrawableBadge(alignment) {

    private val icon = ContextCompat.getDrawable(context, R.drawable.vk_icon_live_badge_16)

    override fun drawCentered(avatarSize: VKAvatarSize, canvas: Canvas) {
        if (icon == null) return

        val iconSize = calculateSize(avatarSize.dp)
        // Raises the icon by a quarter of the avatar size converted to pixels, so a 48dp avatar
        // moves it 12dp up.
        val dpOffset = (Screen.dpFloat(avatarSize.dp) / 4).toInt()
        icon.setBounds(
            (-iconSize.width / 2f).toInt(),
            (-iconSize.height / 2f).toInt() - dpOffset,
            (iconSize.width / 2f).toInt(),
            (iconSize.height / 2f).toInt() - dpOffset
        )
        icon.draw(canvas)
    }

    override fun getCenteredClipOutPath(avatarSize: VKAvatarSize): Path? {
        if (!clip) return null

        val iconSize = calculateSize(avatarSize.dp)
        val radius = cornerRadius(iconSize.width)
        val clipSize = SizeF(iconSize.width + Screen.dpFloat(4f), iconSize.height + Screen.dpFloat(4f))
        val path = Path()
        path.addRoundRect(
            -clipSize.width / 2f,
            -clipSize.height / 2f,
            clipSize.width / 2f,
            clipSize.height / 2f,
            radius,
            radius,
            Path.Direction.CW
        )
        return path
    }

    private fun cornerRadius(badgeWidth: Float): Float {
        // Turns the pixel width back into dp before choosing a step. The 34dp-wide badge of a 60dp
        // avatar gets 5dp, and badges from 36dp wide get 6dp.
        val widthDp = badgeWidth / Screen.density()
        return Screen.dpFloat(if (widthDp < 24f) 4.5f else if (widthDp < 36f) 5f else 6f)
    }

    companion object {

        /**
         * Upper bounds are inclusive, so a 48dp avatar still gets the 26x14dp size.
         */
        fun calculateSize(avatarSizeDp: Float): SizeF {
            return when {
                avatarSizeDp <= 36f -> 24.dpSize(12)
                avatarSizeDp <= 48f -> 26.dpSize(14)
                avatarSizeDp <= 60f -> 34.dpSize(16)
                avatarSizeDp <= 72f -> 38.dpSize(18)
                else -> 42.dpSize(20)
            }
        }

        private fun Int.dpSize(height: Int): SizeF = SizeF(Screen.dpFloat(this), Screen.dpFloat(height))
    }
}
