/*
 * ViewPager forced to a height equal to its width times factor. factor is read from XML with a
 * default of 0.6, and the pager lays out again whenever factor changes.
 */
package ru.am.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager used to create rectangle
 * [factor] - rectangle height / width
 */
class RectangleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * A runtime change calls requestLayout only when the new value differs.
     */
    var factor = 0.6f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RectangleViewPager, 0, 0)

        try {
            factor = typedArray.getFloat(R.styleable.RectangleViewPager_factor, 0.6f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Pages were already measured by super with the incoming height spec, so they are not
        // resized to this computed height. Under an UNSPECIFIED width spec, the width falls back
        // to suggestedMinimumWidth.
        setMeasuredDimension(width, (width * factor).toInt())
    }
}
