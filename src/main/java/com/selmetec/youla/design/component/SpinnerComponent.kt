/*
 * Shows one of four indeterminate spinner drawables on a ProgressBar and tints the two mono
 * variants with one stored color. Init reads the tint and style from XML attributes, falling back
 * to the ui_accent color and GRADIENT_32, then hands the style to setComponentSpinnerStyle. That
 * call must come before any tinting, because applyMonoTint reads the lateinit spinnerStyle. Both
 * setters re-apply the tint, so style and color can be changed in either order.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.drawable.SpinnerDrawable

class SpinnerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Kept even while a gradient style is active, so that a later switch to a mono style can tint
     * the new drawable.
     */
    private var monoTintColor: Int = 0
    private lateinit var spinnerStyle: SpinnerStyle

    init {
        context.obtainStyledAttributes(
            attrs,
            com.selmetec.youla.base.design.R.styleable.SpinnerComponent,
            defStyleAttr,
            0
        ).apply {
            monoTintColor = getInt(
                com.selmetec.youla.base.design.R.styleable.SpinnerComponent_yds_spinner_mono_tint,
                ResourcesCompat.getColor(resources, R.color.ui_accent, context.theme)
            )

            // The stored integer matches SpinnerStyle.value. For example, 3 maps to MONO_16.
            val styleValue = getInt(
                com.selmetec.youla.base.design.R.styleable.SpinnerComponent_yds_spinner_style,
                SpinnerStyle.GRADIENT_32.value
            )
            // first throws NoSuchElementException if the attribute holds a number outside 1 to 4.
            setComponentSpinnerStyle(
                SpinnerStyle.values().first { it.value == styleValue }
            )
        }.recycle()
    }

    private fun createSpinnerDrawable(drawableRes: Int): Drawable {
        return SpinnerDrawable(
            context,
            ResourcesCompat.getDrawable(resources, drawableRes, context.theme)!!
        )
    }

    private fun applyMonoTint() {
        when (spinnerStyle) {
            SpinnerStyle.MONO_16,
            SpinnerStyle.MONO_24 -> {
                // Gradient drawables keep their own colors. Only mono drawables take the tint.
                indeterminateDrawable?.setTint(monoTintColor)
            }
            else -> Unit
        }
    }

    fun setComponentMonoTintColor(@ColorInt color: Int) {
        monoTintColor = color
        applyMonoTint()
    }

    fun setComponentMonoTintColorRes(@ColorRes colorId: Int) {
        setComponentMonoTintColor(ResourcesCompat.getColor(resources, colorId, context.theme))
    }

    fun setComponentSpinnerStyle(spinnerStyle: SpinnerStyle) {
        this.spinnerStyle = spinnerStyle
        (indeterminateDrawable as? Animatable)?.stop()
        indeterminateDrawable = when(spinnerStyle) {
            SpinnerStyle.GRADIENT_24 -> createSpinnerDrawable(R.drawable.ic_spinner_gradient_24)
            SpinnerStyle.GRADIENT_32 -> createSpinnerDrawable(R.drawable.ic_spinner_gradient_32)
            SpinnerStyle.MONO_16 -> createSpinnerDrawable(R.drawable.ic_spinner_mono_16)
            SpinnerStyle.MONO_24 -> createSpinnerDrawable(R.drawable.ic_spinner_mono_24)
        }
        // Runs after the swap, so the tint lands on the new drawable and not the old one.
        applyMonoTint()
    }

    /**
     * value is the integer used by the yds_spinner_style XML attribute.
     */
    enum class SpinnerStyle(val value: Int) {
        GRADIENT_24(1), GRADIENT_32(2), MONO_16(3), MONO_24(4)
    }
}
