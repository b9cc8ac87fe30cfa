/*
 * Legend row for price charts with a coloured circle, a label, an optional counter and a right
 * chevron, inflated from view_price_legend_item. XML attributes give the starting circle colour,
 * arrow and text, and callers then adjust each part through setters. The counter starts hidden and
 * appears only after setCounter receives a positive value.
 */
package ru.albenix.amru.ui.widgets.graphics

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.am.kutils.bind
import ru.am.kutils.inflate
import ru.am.kutils.setVisible
import ru.albenix.amru.R

open class PriceLegendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * White doubles as "no circle": init draws a circle only for a different colour, so a
     * circleColor of white shows none.
     */
    private var color = Color.WHITE
    private var showArrow = true
    private var text = ""

    /**
     * Runs before the bind properties below, since Kotlin executes initializers in declaration
     * order and the child views must exist first.
     */
    init {
        inflate(R.layout.view_price_legend_item)
    }

    val ivCircle: ImageView = bind(R.id.iv_circle)
    val tvText: TextView = bind(R.id.tv_text)
    val tvCounter: TextView = bind(R.id.tv_counter)
    val ivArrow: ImageView = bind(R.id.iv_arrow_rignt)

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.PriceLegendItemView, 0, 0)
            try {
                color = a?.getColor(R.styleable.PriceLegendItemView_circleColor, Color.WHITE) ?: Color.WHITE
                showArrow = a?.getBoolean(R.styleable.PriceLegendItemView_pliv_showArrow, true) ?: true
                text = a?.getString(R.styleable.PriceLegendItemView_price_legend_text) ?: ""
            } finally {
                // Recycled in finally so the typed array is released even if reading an attribute
                // throws.
                a?.recycle()
            }
        }
        val circleDrawable = if (color != Color.WHITE) {
            createCircleDrawable(color)
        } else {
            null
        }

        val arrowRight = if (showArrow) {
            createArrowDrawable()
        } else {
            null
        }
        ivCircle.setImageDrawable(circleDrawable)
        tvText.text = text
        ivArrow.setImageDrawable(arrowRight)
        tvCounter.setVisible(false)
    }

    fun showCircle(@ColorRes colorRes: Int) {
        val circleDrawable = createCircleDrawable(ContextCompat.getColor(context, colorRes))
        ivCircle.setImageDrawable(circleDrawable)
    }

    fun setArrowVisible(isVisible: Boolean) {
        val arrowRight = if (isVisible) {
            createArrowDrawable()
        } else {
            null
        }
        // False hides the view outright; true shows it and reloads the chevron, unlike init, which
        // only clears the drawable.
        ivArrow.setVisible(arrowRight != null)
        arrowRight?.let { ivArrow.setImageDrawable(it) }
    }

    fun setCounter(counter: Int) {
        // Zero or negative counts hide the badge and clear its text.
        tvCounter.setVisible(counter > 0)
        tvCounter.text = if (counter > 0) counter.toString() else ""
    }

    fun setMovementMethod(movementMethod: MovementMethod) {
        tvText.movementMethod = movementMethod
    }

    fun setTextColor(@ColorInt color: Int) {
        tvText.setTextColor(color)
    }

    fun setTextSize(unit: Int, size: Float) {
        tvText.setTextSize(unit, size)
    }

    fun setText(text: CharSequence) {
        tvText.text = text
    }

    fun setTextLinesCount(linesCount: Int) {
        tvText.maxLines = linesCount
    }

    private fun createCircleDrawable(color: Int): Drawable {
        // mutate gives this view its own drawable state, so setColor does not recolour other users
        // of ic_legend_item; the cast requires that resource to load as a GradientDrawable.
        return (ContextCompat.getDrawable(context, R.drawable.ic_legend_item)?.mutate() as GradientDrawable).apply {
            setColor(color)
        }
    }

    private fun createArrowDrawable(): Drawable? {
        return VectorDrawableCompat.create(resources, R.drawable.amru_ic_chevron_right, context.theme)
    }
}
