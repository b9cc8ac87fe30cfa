/*
 * Renders a map marker: a rounded bubble holding a title and an optional count circle, a triangle
 * pointer below it and a patch view, all coloured from a RealtyMapMarkerModel. The constructor
 * inflates the layout, caches the child views, then applies a default model, so the view is styled
 * before any caller runs update. Each update call rebuilds every background from the model alone.
 * isSelected swaps the fills, and highlightColor tints the bubble's shadow layer.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.tint
import com.selmetec.youla.utils.ktx.updateText

class RealtyMapMarkerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bubbleContainer: View
    private val bottomTriangleView: View
    private val iconContainer: View
    private val iconText: TextComponent
    private val titleText: TextComponent
    private val shadowPatch: View

    init {
        inflate(context, com.selmetec.youla.base.design.R.layout.realty_map_marker_component, this)
        bubbleContainer = findViewById(com.selmetec.youla.base.design.R.id.container_bubble)
        bottomTriangleView = findViewById(com.selmetec.youla.base.design.R.id.container_bottom_triangle)
        iconContainer = findViewById(com.selmetec.youla.base.design.R.id.icon_container)
        iconText = findViewById(com.selmetec.youla.base.design.R.id.icon_text_tc)
        titleText = findViewById(com.selmetec.youla.base.design.R.id.title_tc)
        shadowPatch = findViewById(com.selmetec.youla.base.design.R.id.shadow_patch)

        // This colour is set once here because update never changes it; only the title colour
        // depends on selection.
        iconText.setTextColor(context.getColorCompat(R.color.text_primary_unthemed))
        // The default model gives an empty title, a hidden count circle, unselected colours and a
        // null highlight colour.
        update(RealtyMapMarkerModel())
    }

    /**
     * New drawables are built on every call instead of mutating the old ones, so a reused marker
     * keeps nothing from its previous model.
     */
    fun update(model: RealtyMapMarkerModel) {
        titleText.updateText(model.title)
        titleText.setTextColor(context.getColorCompat(
            if (model.isSelected) R.color.text_primary_unthemed
            else R.color.unthemed_foreground
        ))
        // With a null count the circle is GONE and iconText keeps its old text, which cannot be
        // seen; a count of 3 shows "3".
        iconContainer.visibility = if (model.count != null) View.VISIBLE else View.GONE
        model.count?.let { iconText.updateText(it.toString()) }

        // One fill is shared by the bubble, the triangle and the shadow patch so the three read as
        // one shape. Selected markers get unthemed_foreground, others ui_accent, and the title
        // colour above flips the opposite way to stay readable.
        val backgroundColor = context.getColorCompat(
            if (model.isSelected) R.color.unthemed_foreground
            else R.color.ui_accent
        )

        // Layer 0 is the shadow drawn under the 45dp-rounded fill.
        bubbleContainer.background = LayerDrawable(arrayOf(
            context.getDrawableCompat(R.drawable.layer_shadow_realty_marker_bubble)
                ?.tint(model.highlightColor),
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 45.dpToPxF
                setColor(backgroundColor)
            }
        ))

        // The circle inverts against the bubble: page-light on a foreground bubble when selected,
        // foreground on an accent bubble otherwise.
        val circleColor = context.getColorCompat(
            if (model.isSelected) R.color.unthemed_background_page_light
            else R.color.unthemed_foreground
        )

        iconContainer.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(circleColor)
        }

        // The triangle's fill is a plain rectangle over its own shadow layer, and its shape comes
        // from the layout.
        bottomTriangleView.background = LayerDrawable(arrayOf(
            context.getDrawableCompat(R.drawable.layer_shadow_realty_marker_triangle),
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
            }
        ))

        shadowPatch.setBackgroundColor(backgroundColor)
    }
}
