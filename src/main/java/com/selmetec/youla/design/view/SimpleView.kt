/*
 * Measures itself to its suggested minimum size, bounded by the parent's constraints, and has no
 * drawing code of its own.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class SimpleView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    /**
     * Gives the helper a separate JVM name so it does not clash with View's static resolveSize
     * that has the same parameter types.
     */
    @JvmName("resolveSizeCall")
    private fun resolveSize(size: Int, measureSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        // For example, with a minimum of 50, EXACTLY 30 gives 30, AT_MOST 30 gives 30, and AT_MOST
        // 80 or UNSPECIFIED gives 50.
        return when (mode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.AT_MOST -> min(size, specSize)
            View.MeasureSpec.UNSPECIFIED -> return size
            else -> size
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val targetWidth = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val targetHeight = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(targetWidth, targetHeight)
    }
}
