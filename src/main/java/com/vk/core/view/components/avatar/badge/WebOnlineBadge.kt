/*
 * Draws a filled green dot as a web-online badge and always returns a circular cut-out 4dp wider
 * than the dot. Both are centered at the origin so the base class can move them.
 */
package com.vk.core.view.components.avatar.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen

class WebOnlineBadge(
    private val context: Context,
    alignment: VkAvatarBadge.Alignment
) : VkAvatarDrawableBadge(alignment) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    override fun drawCentered(avatarSize: VKAvatarSize, canvas: Canvas) {
        val size = dotSize(avatarSize)
        // The color is resolved from the theme attribute on each draw, while the same Paint is
        // reused every time.
        paint.color = context.resolveColor(R.attr.vk_ui_accent_green)
        canvas.drawCircle(0f, 0f, size / 2, paint)
    }

    override fun getCenteredClipOutPath(avatarSize: VKAvatarSize): Path {
        val diameter = dotSize(avatarSize) + Screen.dpFloat(4f)
        val path = Path()
        path.addCircle(0f, 0f, diameter / 2, Path.Direction.CW)
        return path
    }

    private fun dotSize(avatarSize: VKAvatarSize): Float {
        // A 72dp avatar already gets the 10dp dot, with a 14dp cut-out.
        return if (avatarSize.dp < 72f) {
            Screen.dpFloat(8f)
        } else {
            Screen.dpFloat(10f)
        }
    }
}
