// Stand-in for the maker's type com.vk.common.presentation.base.view.swiperefreshlayout.ArrowProgressDrawable: the circular arrow spinner, drawn by androidx's CircularProgressDrawable.
package com.vk.common.presentation.base.view.swiperefreshlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class ArrowProgressDrawable(context: Context) : ProgressDrawable() {

    private val spinner = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        arrowEnabled = true
        callback = null
    }

    override fun setStyle(style: Int) {
        spinner.setStyle(if (style == CircularProgressDrawable.LARGE) CircularProgressDrawable.LARGE else CircularProgressDrawable.DEFAULT)
    }

    override fun draw(canvas: Canvas) = spinner.draw(canvas)

    override fun onBoundsChange(bounds: Rect) {
        spinner.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        spinner.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        spinner.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        spinner.start()
        invalidateSelf()
    }

    override fun stop() = spinner.stop()

    override fun isRunning(): Boolean = spinner.isRunning
}
