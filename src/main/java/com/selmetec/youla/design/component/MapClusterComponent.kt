/*
 * Renders a map cluster marker: a text title over a circular background whose bottom layer is a
 * shadow drawable tinted with the model's highlight color. The layout is inflated once in init.
 * After that, update rebuilds both background layers from the model on every call instead of
 * changing the existing drawables.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.tint
import com.selmetec.youla.utils.ktx.updateText

class MapClusterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val containerView: View
    private val titleComponent: TextComponent

    init {
        // Inflates with this view as the parent, so the two findViewById lookups below resolve
        // children of this layout.
        inflate(context, com.selmetec.youla.base.design.R.layout.map_cluster_component, this)
        containerView = findViewById(com.selmetec.youla.base.design.R.id.container)
        titleComponent = findViewById(com.selmetec.youla.base.design.R.id.title_tc)
    }

    fun update(model: MapClusterModel) = with(model) {
        titleComponent.updateText(title)
        titleComponent.setTextColor(titleColor)

        // Shadow layer tinted with the highlight color, drawn under the round background
        val shadowDrawable = context.getDrawableCompat(R.drawable.layer_shadow_map_cluster)
            ?.tint(highlightColor)

        // A new oval is created on each call and filled with backgroundColor. It appears above the
        // shadow because later LayerDrawable entries are drawn on top.
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(backgroundColor)
        }

        containerView.background = LayerDrawable(arrayOf(shadowDrawable, backgroundDrawable))
    }
}
