/*
 * Makes a LinearLayout whose measured width and height are capped by maxWidth and maxHeight, taken
 * from styled attributes or set in code. onMeasure swaps in a smaller spec whenever the parent
 * offers more than the cap, then lets LinearLayout measure as usual.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selmetec.youla.base.design.R

open class MaxSizeLinearLayout : LinearLayout {
    /**
     * Int.MAX_VALUE means no cap. The context-only constructor reads no attributes and keeps this
     * default.
     */
    var maxWidth: Int = Int.MAX_VALUE
    var maxHeight: Int = Int.MAX_VALUE

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.also {
            val array = context
                .obtainStyledAttributes(it, R.styleable.MaxSizeLinearLayout)
            // The dimension is read in pixels and truncated to Int.
            maxWidth = array.getDimension(R.styleable.MaxSizeLinearLayout_max_width, Int.MAX_VALUE.toFloat()).toInt()
            maxHeight = array.getDimension(R.styleable.MaxSizeLinearLayout_max_height, Int.MAX_VALUE.toFloat()).toInt()
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidthMeasureSpec: Int =
            if(MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            // EXACTLY stays EXACTLY, and every other mode becomes AT_MOST. For example, with
            // maxWidth 300, an AT_MOST 500 spec becomes AT_MOST 300.
            MeasureSpec.makeMeasureSpec(maxWidth, if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }

        val newHeightMeasureSpec: Int =
            if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            // Height is always forced to exactly maxHeight once the offered size exceeds it,
            // whatever the original mode.
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }
}
