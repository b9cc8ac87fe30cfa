/*
 * Makes a View that draws nothing of its own and whose size is its suggested minimum (from its
 * background and minimum size), fitted to the parent's measure spec.
 */
package com.selmetec.youla.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SimpleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    /**
     * For example, with a minimum of 48: UNSPECIFIED gives 48, AT_MOST 30 gives 30, and EXACTLY
     * 100 gives 100.
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.UNSPECIFIED ->
                return defaultSize
            MeasureSpec.AT_MOST ->
                return Math.min(defaultSize, specSize)
            MeasureSpec.EXACTLY ->
                return specSize
            else ->
                return defaultSize
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = measureDimension(suggestedMinimumWidth, widthMeasureSpec)
        val h = measureDimension(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }
}
