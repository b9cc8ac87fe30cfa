/*
 * Paints a rounded rectangle filled with secondColor and overlaid with evenly spaced slanted
 * stripes of firstColor. onBoundsChange rebuilds the rounded clip path, and draw clips to it,
 * fills it with the second paint, then hands off to drawStripes, which walks left to right calling
 * drawStripe for each stripe. setAlpha changes both paints together so background and stripes fade
 * as one.
 */
package com.selmetec.youla.design.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.getDpToPxF

class StripesProgressDrawable(@ColorInt private val firstColor: Int,
							  @ColorInt private val secondColor: Int): Drawable() {

	private val cornerRadius: Float by lazy { getDpToPxF(4) }
	private val stripeWidth: Int by lazy { getDpToPx(8) }
	private val stripeSpacing: Int by lazy { getDpToPx(12) }

	private val clipPath: Path by lazy { Path() }

	private val firstPaint: Paint by lazy {
		Paint().apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			color = firstColor
		}
	}

	private val secondPaint: Paint by lazy {
		Paint().apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			color = secondColor
		}
	}

	override fun draw(canvas: Canvas) {
		val saveCount = canvas.save()
		// The last stripe can reach past the right edge; this clip trims it and rounds the
		// corners.
		canvas.clipPath(clipPath)
		canvas.drawPaint(secondPaint)
		drawStripes(canvas)
		canvas.restoreToCount(saveCount)
	}

	override fun setAlpha(alpha: Int) {
		firstPaint.alpha = alpha
		secondPaint.alpha = alpha
	}

	override fun onBoundsChange(bounds: Rect) {
		// Reset first, otherwise each bounds change would add another rectangle to the path.
		clipPath.reset()
		clipPath.addRoundRect(
				RectF(bounds),
				cornerRadius,
				cornerRadius,
				Path.Direction.CW
		)
		super.onBoundsChange(bounds)
	}

	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

	override fun setColorFilter(colorFilter: ColorFilter?) = Unit

	private fun drawStripes(canvas: Canvas) {
		val width = bounds.width()
		val height = bounds.height()
		val saveCount = canvas.save()
		// Translating lets stripe coordinates start at 0 whatever the bounds offset.
		canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
		var x = 0f
		while(x < width){
			drawStripe(canvas, x, stripeWidth, height, firstPaint)
			// The stride is stripeWidth + stripeSpacing, so if those are 8 and 12, stripes start
			// at 0, 20, 40, and so on until x reaches the width.
			x += stripeWidth + stripeSpacing
		}
		canvas.restoreToCount(saveCount)
	}

	// Draws one slanted stripe as a parallelogram spanning the full height.
	private fun drawStripe(canvas: Canvas,
						   x: Float,
						   width: Int,
						   height: Int,
						   paint: Paint) {
		val top = 0f
		val bottom = top + height
		val rightFrom = x + width
		val leftTo = x
		val rightTo = rightFrom + width
		val path = Path()
		// With x = 0 and width = 8, the top edge runs from 8 to 16 and the bottom edge from 0 to
		// 8, so the stripe leans left by one width over the full height.
		path.moveTo(rightFrom, 0f)
		path.lineTo(rightTo, top)
		path.lineTo(rightFrom, bottom)
		path.lineTo(leftTo, bottom)
		path.lineTo(rightFrom, top)
		path.close()
		canvas.drawPath(path, paint)
	}

}
