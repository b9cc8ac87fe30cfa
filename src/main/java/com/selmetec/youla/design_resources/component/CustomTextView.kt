/*
 * Adds extra vertical padding to a TextView when its text size works out to 17sp. The size in sp
 * is found once in the init block and again on every setTextSize call, and updatePadding turns it
 * into the padding field. The two compound padding getters then add that field above and below the
 * text, so the view reserves the extra space wherever TextView measures and lays out its text.
 */
package com.selmetec.youla.design_resources.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.selmetec.youla.design_resources.R

/**
 * Добавляет вертикальный отступ dp2 сверху и снизу для текста размером 17sp
 */
@Suppress("LeakingThis")
open class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    /**
     * Extra pixels added to both the top and bottom compound padding; it is 0 unless the last
     * computed size was 17sp.
     */
    private var padding = 0

    init {
        // textSize is in pixels here, already set by the superclass constructor from attributes or
        // style; for example, 51px at scaledDensity 3 gives 17sp and so dp2 padding.
        updatePadding(Math.round(textSize / resources.displayMetrics.scaledDensity).toFloat())
    }

    override fun setTextSize(unit: Int, size: Float) {
        // Non-sp units are converted to pixels and then to sp, rounded; sp values pass through
        // unrounded, so 17.6sp still becomes 17 when updatePadding truncates it.
        val sizeSp = if (unit == TypedValue.COMPLEX_UNIT_SP) size else Math.round(
            TypedValue.applyDimension(unit, size, resources.displayMetrics) / resources.displayMetrics.scaledDensity
        ).toFloat()
        updatePadding(sizeSp)
        // The padding is updated before this call, so the new value is already in place when the
        // superclass applies the new size.
        super.setTextSize(unit, size)
    }

    override fun getCompoundPaddingBottom(): Int {
        return super.getCompoundPaddingBottom() + padding
    }

    override fun getCompoundPaddingTop(): Int {
        return super.getCompoundPaddingTop() + padding
    }

    private fun updatePadding(textSize: Float) {
        // The match is on the truncated integer, so any size from 17.0 up to but not including 18
        // counts.
        padding = when (textSize.toInt()) {
            17 -> resources.getDimensionPixelSize(R.dimen.dp2)
            else -> 0
        }
    }
}
