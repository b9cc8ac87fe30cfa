/*
 * Applies design-system text styles to the TextView it wraps. It sets size, typeface, line height
 * and letter spacing from a TextStyle, which is chosen in code or read from the yds_text_style
 * attribute. It also reports how the view's lineSpacingExtra splits into extra top and bottom
 * padding once a layout exists, taking the side compound drawables into account.
 */
package com.selmetec.youla.design.util

import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.widget.TextViewCompat
import kotlin.math.max
import kotlin.math.round

class TextDelegate(private val text: TextView) {

    /**
     * Runs once, when the view is wrapped: turns off font padding and ends overflowing text with
     * an ellipsis.
     */
    init {
        text.apply {
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * These are worked out again on each read from the current layout, and when the sum is odd the
     * top gets the smaller half.
     */
    val extraCompoundPaddingTop: Int get() = computeExtraCompoundPadding(false)
    val extraCompoundPaddingBottom: Int get() = computeExtraCompoundPadding(true)

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        text.context.obtainStyledAttributes(
            attrs,
            com.selmetec.youla.base.design.R.styleable.TextComponent,
            defStyleAttr,
            0
        ).apply {
            // Falls back to BODY_1 when the attribute is absent.
            val textStyle = getInt(
                com.selmetec.youla.base.design.R.styleable.TextComponent_yds_text_style,
                TextStyle.BODY_1.value
            )
            // first throws NoSuchElementException if the attribute holds a value that no TextStyle
            // has.
            setTextStyle(TextStyle.values().first { it.value == textStyle })
            recycle()
        }
    }

    fun setTextStyle(textStyle: TextStyle) {
        val appearanceInfo = textStyle.getInfo()

        applyTextAppearance(
            textSizeSp = appearanceInfo.textSizeSp,
            lineHeightResId = appearanceInfo.lineHeightResId,
            typeface = appearanceInfo.typeface,
            letterSpacing = appearanceInfo.letterSpacing
        )
    }

    private fun applyTextAppearance(
        textSizeSp: Float,
        @DimenRes lineHeightResId: Int,
        typeface: Typeface?,
        letterSpacing: Float?
    ) {
        // This setter takes the size in sp.
        text.textSize = textSizeSp
        text.typeface = typeface

        val lineHeightPx = text.resources.getDimensionPixelSize(lineHeightResId)
        TextViewCompat.setLineHeight(text, lineHeightPx)
        // A null letter spacing keeps the view's current value.
        letterSpacing?.let {
            text.letterSpacing = it
        }
    }

    /**
     * Определим, сколько отступа из lineSpacingExtra можно разместить сверху
     * и снизу с учётом высоты боковых compound-drawable'ов
     */
    @Suppress("KotlinConstantConditions")
    private fun computeExtraCompoundPadding(useMaxPart: Boolean): Int {
        // Returns 0 until the view has a layout.
        text.layout?.let {
            val (startDrawable, _, endDrawable) = text.compoundDrawables
            val realHeight = it.height

            val drawableMaxHeight = maxOf(startDrawable?.intrinsicHeight ?: 0, endDrawable?.intrinsicHeight ?: 0)
            val drawableOffset = max(0, drawableMaxHeight - realHeight)
            // Example: with lineSpacingExtra 10, a layout 40 px tall and a 48 px drawable, the
            // offset is 8 and the sum is 2, giving 1 at the top and 1 at the bottom. A sum of 5
            // gives 2 at the top and 3 at the bottom.
            val sumPadding = round(max(0f, text.lineSpacingExtra - drawableOffset)).toInt()

            return if (useMaxPart) sumPadding - sumPadding / 2 else sumPadding / 2
        } ?: return 0
    }
}
