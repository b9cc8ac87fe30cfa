/*
 * Displays a Respond item as a text label over a background. The TextComponent is looked up once
 * when the holder is created, and each bind pushes the item's labelText and backgroundResId into
 * the reused view.
 */
package com.selmetec.youla.product.presentation.adapter.service_request

import android.view.View
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductServiceRequestViewHolder(view: View): YViewHolder<ProductAdapterItem.Respond>(view) {

    /**
     * The view is found once per holder rather than on every bind, so label_tc must exist in
     * product_item_service_request.
     */
    private val labelComponent: TextComponent = itemView.findViewById(R.id.label_tc)

    /**
     * Both values are written on every bind, because a recycled holder may still show a previous
     * item's text and background.
     */
    override fun bind(item: ProductAdapterItem.Respond) {
        labelComponent.updateText(item.labelText)
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }
}
