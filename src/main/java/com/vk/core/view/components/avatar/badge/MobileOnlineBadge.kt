/*
 * Draws the mobile-online icon tinted with the theme's green accent, and always supplies a
 * rounded-rectangle cut-out 4dp larger than the icon. sizeFor keeps its sizes in dp, and each
 * method converts them on its own: to whole pixels for the drawable bounds and to float pixels for
 * the path.
 */
package com.vk.core.view.components.avatar.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.SizeF
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.extensions.resolveColor
import com.vk.core.icons.sdk.generated.R
import com.vk.core.util.Screen
import com.vk.core.ui.design.palette.R as PaletteR

class MobileOnlineBadge(
    private val context: Context,
    alignment: VkAvatarBadge.Alignment
) : VkAvatarDrawableBadge(alignment) {

    /**
     * Wrapping and mutating give this badge its own drawable state, so setting the tint does not
     * change other drawables loaded from the same resource.
     */
    private val drawable = ContextCompat.getDrawable(context, R.drawable.vk_icon_online_mobile_12)
        ?.let { DrawableCompat.wrap(it) }
        ?.mutate()

    override fun drawCentered(avatarSize: VKAvatarSize, canvas: Canvas) {
        drawable ?: return
        val size = sizeFor(avatarSize)
        val width = size.width.dp
        val height = size.height.dp
        DrawableCompat.setTint(drawable, context.resolveColor(PaletteR.attr.vk_ui_accent_green))
        drawable.setBounds(-width / 2, -height / 2, width / 2, height / 2)
        drawable.draw(canvas)
    }

    override fun getCenteredClipOutPath(avatarSize: VKAvatarSize): Path? {
        val size = sizeFor(avatarSize)
        val width = (size.width + 4f).dpFloat
        val height = (size.height + 4f).dpFloat
        // The radius depends on the icon width: the 9dp icon of avatars from 72dp up gets 4.5dp,
        // and the 8dp icon of smaller avatars gets 6dp.
        val radius = if (size.width > 8f) 4.5f.dpFloat else 6f.dpFloat
        val path = Path()
        path.addRoundRect(
            -width / 2f,
            -height / 2f,
            width / 2f,
            height / 2f,
            radius,
            radius,
            Path.Direction.CW
        )
        return path
    }

    private fun sizeFor(avatarSize: VKAvatarSize): SizeF {
        return if (avatarSize.dp < 72f) {
            SizeF(8f, 12f)
        } else {
            SizeF(9f, 14f)
        }
    }

    private val Float.dp: Int get() = Screen.dp(this)

    private val Float.dpFloat: Float get() = Screen.dpFloat(this)
}
