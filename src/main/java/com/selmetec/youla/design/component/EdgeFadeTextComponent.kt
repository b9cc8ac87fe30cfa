/*
 * Single-line text view that fades out the end of text too long for one line instead of cutting it
 * with an ellipsis. The setMaxLines and setEllipsize overrides pin those settings to one line and
 * no ellipsis, and setText turns spaces into no-break spaces. On each draw, if the layout has more
 * lines than maxLines, a horizontal gradient from the text color to fadeColor is set as the
 * paint's shader. This gradient covers the last fadeSize pixels of the first line; otherwise the
 * shader is cleared. The gradient is cached and rebuilt only when the line end, fade color, fade
 * size or text color changes.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Px

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat

import kotlin.properties.Delegates.observable

/**
 * View отображающая одну строку текста.
 * В случае если текст не помещается в одну строку, в конце затухание текста.
 * Цвет и ширина затухания настраиваются через [fadeColor] и [fadeSize].
 */
class EdgeFadeTextComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.textViewStyle
) : TextComponent(context, attrs, defStyle) {

    /**
     * Color the text fades to at its right end. The default 0 is fully transparent, and changing
     * the value redraws the view.
     */
    @get:ColorInt
    var fadeColor: Int by observable(0) { _, old, new ->
        if (old != new) invalidate()
    }

    /**
     * Width in pixels of the fade, which ends at the first line's right edge. Changing the value
     * redraws the view.
     */
    @get:Px
    var fadeSize: Int by observable(26.dpToPx) { _, old, new ->
        if (old != new) invalidate()
    }

    private var gradient: LinearGradient? = null

    /**
     * The last* fields hold the inputs of the cached gradient, so updateGradient can skip
     * rebuilding it.
     */
    private var lastLineRight = .0f

    private var lastFadeSize = 0

    private var lastFadeColor = 0

    private var lastTextColor = 0

    override fun setMaxLines(maxLines: Int) {
        // Компонент всегда однострочный
        super.setMaxLines(1)
    }

    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        // Затухание текста переопределяет режим ellipsize
        super.setEllipsize(null)
    }

    override fun onDraw(canvas: Canvas) {
        // Работает только в случае если текст не влезает в одну строку
        if (maxLines < layout.lineCount) {
            // The shader is set on the view's paint before super.onDraw, so the text is drawn with
            // it.
            updateGradient()
            paint.shader = gradient
        } else {
            // Убираем градиент.
            paint.shader = null
        }
        super.onDraw(canvas)
    }

    private fun updateGradient() {
        val lineRight = layout.getLineRight(0)
        if (
            lastLineRight == lineRight
            && fadeColor == lastFadeColor
            && fadeSize == lastFadeSize
            && currentTextColor == lastTextColor
        ) {
            return
        }
        lastLineRight = lineRight
        lastFadeColor = fadeColor
        lastFadeSize = fadeSize
        lastTextColor = currentTextColor
        // Example: lineRight 300 and fadeSize 78 give a gradient from x 222 to 300. CLAMP keeps
        // pixels left of 222 in the text color and pixels right of 300 in fadeColor.
        gradient = LinearGradient(
                lineRight - fadeSize,
                0f,
                lineRight,
                0f,
                currentTextColor,
                fadeColor,
                Shader.TileMode.CLAMP
        )
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        // Only the characters are copied into the buffer, so spans of a Spanned input are not
        // kept. No-break spaces stop line breaking at spaces.
        val buffer = StringBuilder(text)
        for (i in 0 until buffer.length) {
            val char = buffer[i]
            if (char == ' ') {
                // Заменяем обычные пробелы на неразрываемые
                buffer.setCharAt(i, '\u00A0')  // unicode для 'no-break space'
            }
        }
        super.setText(buffer, type)
    }

    init {
        // Goes through the overrides above, which force 1 and null anyway.
        maxLines = 1
        ellipsize = null
        // Runs after the superclass constructor, so it replaces any text color applied from XML
        // there.
        setTextColor(context.getColorCompat(R.color.text_primary))
        val typedArray = context.obtainStyledAttributes(
                attrs,
                com.selmetec.youla.base.design.R.styleable.EdgeFadeTextComponent,
                defStyle,
                0
        )
        // The current values serve as defaults when these attributes are missing.
        fadeColor = typedArray.getColor(
                com.selmetec.youla.base.design.R.styleable.EdgeFadeTextComponent_yds_fade_color,
                fadeColor
        )
        fadeSize = typedArray.getDimensionPixelSize(
                com.selmetec.youla.base.design.R.styleable.EdgeFadeTextComponent_yds_fade_size,
                fadeSize
        )
        typedArray.recycle()
    }
}
