/*
 * A fixed-size horizontal progress bar whose maximum is the number of segments, so its progress
 * value is a count of filled segments. Every call to setMax installs a new segmented drawable
 * built for that count.
 */
package com.selmetec.youla.activeseller.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.selmetec.youla.utils.getDpToPx

/**
 * Also the default segment limit in calculateSegmentsCountByProgress, which keeps computed counts
 * within this view's range.
 */
const val MAX_PROGRESS_SEGMENTS = 5

class ActiveSellerProgressView : ProgressBar {

    private val viewWidth: Int = 48.getDpToPx()

    private val viewHeight: Int = 6.getDpToPx()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, android.R.attr.progressBarStyleHorizontal) {
        // Goes through the overridden setMax, so the segmented drawable is created here.
        max = MAX_PROGRESS_SEGMENTS
        if (isInEditMode) {
            progress = 4
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always takes 48 by 6 dp.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun setMax(max: Int) {
        super.setMax(max)
        progressDrawable = SegmentedProgressDrawable(context, max)
    }
}
