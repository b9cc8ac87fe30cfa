/*
 * Caps a ScrollView's height at a maximum read from the first styleable attribute, but only when
 * the parent measures with AT_MOST. The value -1 means no cap; a view built without attributes
 * gets it, and then the height spec passes through untouched.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.selmetec.youla.R

class ScrollViewWithMaxHeight
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val defaultMaxHeight = -1
    private val desired: Int

    // defStyleAttr is ignored
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs)

    init {
        desired = if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight)
            val size = ta.getDimensionPixelSize(0, defaultMaxHeight)
            ta.recycle()
            size
        } else {
            defaultMaxHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpecIn: Int) {
        super.onMeasure(
                widthMeasureSpec,
                if (desired != defaultMaxHeight) getSide(heightMeasureSpecIn) else heightMeasureSpecIn
        )
    }

    private fun getSide(heightMeasureSpecIn: Int): Int {
        val mode = View.MeasureSpec.getMode(heightMeasureSpecIn)
        val side = View.MeasureSpec.getSize(heightMeasureSpecIn)
        // E.g. with a 300 px cap, AT_MOST 800 becomes AT_MOST 300 and AT_MOST 200 stays 200;
        // EXACTLY and UNSPECIFIED specs are rebuilt unchanged, so no cap applies.
        return if (mode == View.MeasureSpec.AT_MOST) {
            View.MeasureSpec.makeMeasureSpec(Math.min(desired, side), mode)
        } else {
            View.MeasureSpec.makeMeasureSpec(side, mode)
        }
    }
}
