/*
 * Rounded badge that shows a distance string and an optional icon over an overlay-colored
 * background. init must inflate the layout into this FrameLayout first, because the text and icon
 * views are found lazily by id and the first update call from the attributes already reaches them.
 * Both properties forward straight to those child views, so reading them returns the views'
 * current state. update applies a DistanceBadgeComponentModel in one call.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText

/**
 * Простейшая вью с текстом расстояния
 */
class DistanceBadgeComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context, attrs, defStyleAttr) {
    /**
     * The lookup result is cached on first access, so neither view may be touched before init has
     * inflated the layout.
     */
    private val textComponent by lazy { findTextComponent() }
    private val iconView by lazy { findIconView() }

    private fun findIconView() = findViewById<AppCompatImageView>(R.id.distance_iv)

    private fun findTextComponent() = findViewById<TextComponent>(R.id.distance_tc)

    var text: String
        get() = textComponent.text.toString()
        set(value) {
            textComponent.updateText(value)
        }
    var isIconVisible: Boolean
        get() = iconView.visibility == View.VISIBLE
        set(value) {
            // A hidden icon uses GONE, so it takes up no space in the layout.
            iconView.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun update(model: DistanceBadgeComponentModel) {
        text = model.text
        isIconVisible = model.isIconVisible
    }

    init {
        View.inflate(
                context,
                R.layout.distance_badge_component_layout, this
        )
        context.theme.obtainStyledAttributes(attrs, R.styleable.DistanceBadgeComponent, 0, 0)
                .apply {
                    // The icon stays hidden unless the attribute enables it, and missing text
                    // becomes an empty string.
                    update(
                            DistanceBadgeComponentModel(
                                    text = getString(R.styleable.DistanceBadgeComponent_yds_text).orEmpty(),
                                    isIconVisible = getBoolean(
                                            R.styleable.DistanceBadgeComponent_yds_is_icon_visible,
                                            false
                                    )
                            )
                    )
                }
        // Set in init, which runs after the FrameLayout constructor has applied attributes, so
        // this replaces any background set from XML.
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.background_overlay))
            cornerRadius = 4.dpToPxF
        }
    }
}
