/*
 * Shows one product tile together with an icon image. Callers add the tile with setProductTile and
 * load the icon through a callback that gets the icon view and no transform.
 */
package com.selmetec.youla.design.component.popup.product

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.ProductTileComponent
import com.selmetec.youla.design.util.TransformMeta

class ProductTileIconWrapperComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var productTileContainer: ConstraintLayout
    private var iconImage: ImageView

    /**
     * single() throws when the container has zero or more than one child, so this is only safe
     * after exactly one setProductTile call. It returns null when the child is not a
     * ProductTileComponent.
     */
    val productTileView: ProductTileComponent? get() {
        return productTileContainer.children.single() as? ProductTileComponent
    }

    init {
        inflate(context, R.layout.product_tile_icon_wrapper_component, this)
        productTileContainer = findViewById(R.id.product_tile_container)
        iconImage = findViewById(R.id.icon_iv)
        clipChildren = false
    }

    fun setProductTile(component: ProductTileComponent) {
        // Each call adds another child, which makes productTileView throw.
        productTileContainer.addView(component)
    }

    fun setIconImage(callback: (ImageView, TransformMeta?) -> Unit) {
        // Passes null as the transform, so the icon gets no rounding or placeholder from here.
        callback.invoke(iconImage, null)
    }


}
