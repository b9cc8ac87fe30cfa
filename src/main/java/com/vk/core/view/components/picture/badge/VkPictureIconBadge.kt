/*
 * Draws an icon badge whose size steps up with the picture size and can cut a slightly larger oval
 * out of the picture. Each public method first calls updateGeometry, which shares cached state
 * across the three calls. It recomputes the size, clip oval and icon bounds only when the picture
 * size differs from the last one seen. All geometry is centred on (0,0).
 */
package com.vk.core.view.components.picture.badge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.SizeF
import com.vk.core.util.Screen
import com.vk.core.util.dp
import com.vk.core.util.lazyUnsafe
import kotlin.Lazy

/**
 * Badge в виде иконки
 *  - icon: иконка
 *  - clip: отрезать ли кусок у фотографии
 *  - размер: зависит от размера фотографии
 */
@Deprecated("ANDC-20811")
class VkPictureIconBadge(
    private val icon: Drawable?,
    private val clip: Boolean
) : VkPictureBadge {
    private val clipPath: Path = Path()

    private val shadowPaint: Lazy<Paint> = lazyUnsafe { createShadowPaint() }

    /**
     * Starts at -1 so the first call with any other size computes the geometry.
     */
    private var lastPictureSize: Float = -1f
    private var size: SizeF = SizeF(0f, 0f)

    override fun draw(pictureSizeDp: Float, canvas: Canvas) {
        updateGeometry(pictureSizeDp)

        if (!clip) {
            // Without clipping, a faint shadowed circle of the icon's diameter is drawn behind the
            // icon.
            canvas.drawCircle(0f, 0f, size.height / 2, shadowPaint.value)
        }

        icon?.draw(canvas)
    }

    override fun getClipOutPath(pictureSizeDp: Float): Path? {
        if (!clip) return null

        updateGeometry(pictureSizeDp)

        return clipPath
    }

    override fun getSize(pictureSizeDp: Float): SizeF {
        updateGeometry(pictureSizeDp)
        return size
    }

    /**
     * Thresholds are exclusive upper bounds: for example, 48 fails the < 40 check and passes < 56,
     * so the result is 16dp square.
     */
    private fun sizeFor(pictureSize: Float) = when {
        pictureSize < 40f -> dpSize(12, 12)
        pictureSize < 56f -> dpSize(16, 16)
        pictureSize < 72f -> dpSize(20, 20)
        else -> dpSize(24, 24)
    }

    private fun dpSize(w: Int, h: Int): SizeF {
        return SizeF(Screen.dpFloat(w), Screen.dpFloat(h))
    }

    private fun createShadowPaint(): Paint {
        return Paint().apply {
            setShadowLayer(1.dp.toFloat(), 0f, 0f, 255)
            alpha = 7
        }
    }

    private fun updateGeometry(pictureSize: Float) {
        if (pictureSize == lastPictureSize) return

        size = sizeFor(pictureSize)

        // The oval is 4dp wider and taller than the icon, leaving a 2dp ring on each side; a 16dp
        // icon gets a 20dp cut-out.
        val clipSize = Screen.dpFloat(4f)
        val clip = SizeF(size.width + clipSize, size.height + clipSize)

        clipPath.reset()
        clipPath.addOval(-clip.width / 2, -clip.height / 2, clip.width / 2, clip.height / 2, Path.Direction.CW)

        icon?.setBounds(
            (-size.width / 2).toInt(),
            (-size.height / 2).toInt(),
            (size.width / 2).toInt(),
            (size.height / 2).toInt()
        )
        // Recorded last, so the early return only applies once every derived value matches this
        // size.
        lastPictureSize = pictureSize
    }
}
