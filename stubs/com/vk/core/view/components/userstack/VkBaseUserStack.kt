// Stand-in for the maker's design-system view com.vk.core.view.components.userstack.VkBaseUserStack: a row of round avatars, each one
// cut out where the next overlaps it, with an optional counter circle at the end. Avatars given by url show a plain circle (no image
// loading in this stand-in).
package com.vk.core.view.components.userstack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.SizeF
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.ceil

class VkBaseUserStack(context: Context) : View(context) {

    var avatarSize: Float = 0f
    var cutoutDiameter: Float = 0f
    var avatarOffset: SizeF = SizeF(0f, 0f)
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Text size of the counter, in pixels. */
    var counterFont: Float = 0f
        set(value) {
            field = value
            counterTextPaint.textSize = value
            invalidate()
        }

    var counter: Int? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var avatars: List<VkUserStackAvatar> = emptyList()
        set(value) {
            field = value
            rebuildImageViews()
        }

    private var drawables: List<Drawable?> = emptyList()

    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val counterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val counterTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }
    private val cutoutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    @JvmName("setAvatarsCall")
    fun setAvatars(userStackAvatars: List<VkUserStackAvatar>) {
        avatars = userStackAvatars
    }

    /** Resolves the avatars again (after a size change or new avatars) and redraws. */
    fun rebuildImageViews() {
        drawables = avatars.map { avatar ->
            when (avatar) {
                is VkUserStackAvatar.VkUserStackAvatarRes -> ContextCompat.getDrawable(context, avatar.resId)
                is VkUserStackAvatar.VkUserStackAvatarDrawable -> avatar.drawable
                else -> null
            }
        }
        requestLayout()
        invalidate()
    }

    fun changeTheme() {
        invalidate()
    }

    private val itemCount: Int get() = avatars.size + if (counter != null) 1 else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = itemCount
        val width = if (count == 0) 0f else avatarSize + (count - 1) * abs(avatarSize + avatarOffset.width)
        val height = if (count == 0) 0f else avatarSize + (count - 1) * abs(avatarOffset.height)
        setMeasuredDimension(
            resolveSize(ceil(width).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(ceil(height).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount
        if (count == 0 || avatarSize <= 0f) return
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        val radius = avatarSize / 2f
        for (index in 0 until count) {
            val left = paddingLeft + index * abs(avatarSize + avatarOffset.width)
            val top = paddingTop + index * abs(avatarOffset.height)
            val cx = left + radius
            val cy = top + radius
            // Clears a ring around the place of this avatar, so the one below shows a cutout.
            if (index > 0) canvas.drawCircle(cx, cy, cutoutDiameter / 2f, cutoutPaint)
            if (index < avatars.size) {
                val drawable = drawables.getOrNull(index)
                if (drawable != null) {
                    val save = canvas.save()
                    val path = android.graphics.Path().apply { addCircle(cx, cy, radius, android.graphics.Path.Direction.CW) }
                    canvas.clipPath(path)
                    drawable.setBounds(left.toInt(), top.toInt(), (left + avatarSize).toInt(), (top + avatarSize).toInt())
                    drawable.draw(canvas)
                    canvas.restoreToCount(save)
                } else {
                    canvas.drawCircle(cx, cy, radius, placeholderPaint)
                }
            } else {
                canvas.drawCircle(cx, cy, radius, counterPaint)
                val textY = cy - (counterTextPaint.descent() + counterTextPaint.ascent()) / 2f
                canvas.drawText(counter.toString(), cx, textY, counterTextPaint)
            }
        }
        canvas.restoreToCount(layer)
    }
}
