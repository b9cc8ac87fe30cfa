/*
 * Binds an address block and forwards taps on it, as the bound item, through clicks. update acts
 * only on the ProductLocationBItem subtype, and any other item leaves the view as it was. hide and
 * show toggle this whole view, while update separately toggles the inner location_wrapper.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.product.ProductLocationItem
import com.selmetec.youla.views.ItemWithDescriptionView

import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.view_product_location_b.view.*

class ProductLocationBView: ConstraintLayout, IProductLocationView {

    // Emits the item from the latest update each time the location block is tapped.
    override val clicks = PublishSubject.create<ProductLocationItem>()

    constructor(context: Context) : super(context){
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        prepare()
    }

    private fun prepare() {
        View.inflate(context, R.layout.view_product_location_b, this)
    }

    override fun setVisibleBottomSeparator(isVisible: Boolean) {
        location_wrapper.showBottomSeparator(isVisible)
    }

    override fun update(productLocationItem: ProductLocationItem) {
        if (productLocationItem is ProductLocationItem.ProductLocationBItem){
            // The wrapper is hidden when LocalUser.TYPE.isChina returns true for the owner type
            // and shown otherwise. The outer view's own visibility is left unchanged here.
            location_wrapper.visibility = if (!LocalUser.TYPE.isChina(productLocationItem.ownerType)) View.VISIBLE else View.GONE
            location_wrapper.setItemIcon(R.drawable.icon_pin)
            location_wrapper.setItemTitle(productLocationItem.address)
            location_wrapper.setItemDescription(productLocationItem.description)
            // Reassigned on every update, so taps report the current item and not an earlier one.
            location_wrapper.clickListener = View.OnClickListener { clicks.onNext(productLocationItem) }
        }
    }

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }

}
