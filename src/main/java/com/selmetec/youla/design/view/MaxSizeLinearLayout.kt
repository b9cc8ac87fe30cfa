package com.selmetec.youla.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.selmetec.youla.base.design.R

open class MaxSizeLinearLayout : LinearLayout {
    var maxWidth: Int = Int.MAX_VALUE
    var maxHeight: Int = Int.MAX_VALUE

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.MaxSizeLinearLayout)
            // The float pixel value is truncated. A missing attribute keeps Int.MAX_VALUE, which
            // means no cap.
            maxWidth = a.getDimension(R.styleable.MaxSizeLinearLayout_max_width, Int.MAX_VALUE.toFloat()).toInt()
            maxHeight = a.getDimension(R.styleable.MaxSizeLinearLayout_max_height, Int.MAX_VALUE.toFloat()).toInt()
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A size over the cap becomes the cap. A width keeps EXACTLY and otherwise becomes AT_MOST:
        // AT_MOST 600 with maxWidth 400 gives AT_MOST 400. A height becomes EXACTLY the cap. Sizes
        // at or under the cap keep their original spec and mode.
        val widthMeasureSpecNotOverflow = if (View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            View.MeasureSpec.makeMeasureSpec(maxWidth, if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }

        val heightMeasureSpecNotOverflow = if (View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpecNotOverflow, heightMeasureSpecNotOverflow)
    }
}
