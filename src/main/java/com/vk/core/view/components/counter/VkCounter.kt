package com.vk.core.view.components.counter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.design.palette.R

/**
 * A small rounded badge with a number. [mode] picks filled or contrast colours, [appearance] the accent, and
 * [size] the height and text size.
 */
class VkCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Mode { Primary, Contrast }

    enum class Appearance { Accent, AccentRed, Custom }

    enum class Size(val heightDp: Int, val textSizeSp: Float) {
        Small(18, 12f),
        Medium(20, 13f),
    }

    private val background = GradientDrawable()

    var mode: Mode = Mode.Primary
        set(value) {
            field = value
            applyColors()
        }

    var appearance: Appearance = Appearance.Accent
        set(value) {
            field = value
            applyColors()
        }

    var size: Size = Size.Medium
        set(value) {
            field = value
            applySize()
        }

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        setBackground(background)
        applySize()
        applyColors()
    }

    private fun applySize() {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.heightDp.toFloat(), resources.displayMetrics)
        minHeight = height.toInt()
        minWidth = height.toInt()
        background.cornerRadius = height / 2f
        val padding = (height / 3f).toInt()
        setPadding(padding, 0, padding, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSizeSp)
    }

    private fun applyColors() {
        val accent = when (appearance) {
            Appearance.Accent -> R.attr.vk_ui_background_accent
            Appearance.AccentRed -> R.attr.vk_ui_accent_red
            Appearance.Custom -> R.attr.vk_ui_background_accent_themed
        }
        when (mode) {
            Mode.Primary -> {
                background.setColor(context.resolveColor(accent))
                setTextColor(context.resolveColor(R.attr.vk_ui_text_contrast))
            }
            Mode.Contrast -> {
                background.setColor(context.resolveColor(R.attr.vk_ui_background_content))
                setTextColor(context.resolveColor(accent))
            }
        }
    }
}
