/*
 * Text view whose measured width is shrunk to its widest drawn line instead of the width the
 * default measure pass picked. onMeasure runs the normal pass, recomputes the width from the
 * StaticLayout lines plus compound padding, adds 1dp for italic typefaces, and measures again only
 * if the width changed.
 */
package com.vk.superapp.ui

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vk.core.util.Screen
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class FixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setEmojiCompatEnabled(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        fun addOneDp(width: Int) = width + Screen.dp(1)

        val horizontalPadding = compoundPaddingStart + compoundPaddingEnd
        var width = measuredWidth
        val layout = layout
        // Example: line widths 80.2 and 120.6 px round up to 81 and 121, so with 16 px padding the
        // width becomes 137.
        if (layout.isStaticLayout()) {
            width = horizontalPadding + measureTextWidth(layout)
        }
        if (isItalicTypeface()) {
            width = addOneDp(width)
        }
        // Measures again with the original width mode so the height is computed for the new width.
        if (width != measuredWidth) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                heightMeasureSpec
            )
        }
    }

    private fun Layout.isStaticLayout(): Boolean {
        return this is StaticLayout
    }

    private fun isItalicTypeface(): Boolean {
        return getTypeface()?.isItalic ?: false
    }

    private fun measureTextWidth(layout: Layout): Int {
        var width = 0
        // spacingAdd is counted twice and added to every line's width.
        val lineSpacing = 2f * layout.spacingAdd
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            val lineWidth =
                (ceil(layout.getLineRight(i) - layout.getLineLeft(i) + lineSpacing)).toInt()
            val hasEllipsis = layout.getEllipsisCount(i) > 0
            // Lines after the first ellipsized line are not measured.
            if (hasEllipsis) {
                width = max(width, lineWidth)
                break
            } else {
                width = max(width, lineWidth)
            }
        }
        // The result never exceeds the layout's ellipsized width.
        return min(width, layout.ellipsizedWidth)
    }

    override fun isSelected(): Boolean {
        // TextView runs a marquee only while selected, so a MARQUEE view always reports itself as
        // selected.
        return ellipsize == TextUtils.TruncateAt.MARQUEE || super.isSelected()
    }
}
