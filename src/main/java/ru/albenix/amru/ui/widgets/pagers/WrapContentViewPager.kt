/*
 * A pager that sets its height to fit its tallest child and can narrow the width its pages are
 * measured at by a factor. Measuring passes the scaled width and an unbounded height to each
 * child, then fixes an exact height for the pager itself.
 */
package ru.albenix.amru.ui.widgets.pagers

import android.content.Context
import android.util.AttributeSet
import android.view.View

class WrapContentViewPager : DisableViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var pageFactor: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        val requiredWidth = View.MeasureSpec.getSize(newWidthMeasureSpec)
        // Example: a 1080 px width with pageFactor 0.8 measures children at 864 px, while the
        // pager itself still uses the original width spec.
        newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec((requiredWidth * pageFactor).toInt(), View.MeasureSpec.getMode(newWidthMeasureSpec))
        // Starts from the incoming height only for an exact spec, so only then is the result never
        // smaller than that spec's size.
        var height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) View.MeasureSpec.getSize(heightMeasureSpec) else 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(newWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val currentHeight = child.measuredHeight
            if (currentHeight > height) {
                height = currentHeight
            }
        }
        // Padding is added on top, so an exact incoming height grows by the vertical padding.
        val heightWithPadding = height + paddingTop + paddingBottom
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightWithPadding, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
