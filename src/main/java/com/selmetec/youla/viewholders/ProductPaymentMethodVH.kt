/*
 * Inflates item_product_payment_method and shows one payment method in an ItemWithDescriptionView,
 * with a top separator and no bottom one. A null item hides the view. Each holder has its own
 * clicks subject, so a subscriber must subscribe to every holder.
 */
package com.selmetec.youla.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.models.product.ProductPaymentMethodItem
import com.selmetec.youla.views.ItemWithDescriptionView

import rx.subjects.PublishSubject

class ProductPaymentMethodVH(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_product_payment_method, parent, attachToRoot)) {

    val clicks = PublishSubject.create<ProductPaymentMethodItem>()
    private val itemWrapper = itemView.findViewById<ItemWithDescriptionView>(R.id.item_view)
    fun bind(item: ProductPaymentMethodItem?) {
        if (item != null) {
            itemWrapper.visibility = View.VISIBLE
            itemWrapper.showTopSeparator(true)
            itemWrapper.setItemTitle(item.title)
            itemWrapper.setItemDescription(item.description)
            itemWrapper.setItemIcon(item.iconUrl)
            itemWrapper.showBottomSeparator(false)
            // The listener is replaced on every bind, so a click always emits the item bound most
            // recently.
            itemWrapper.clickListener = View.OnClickListener { v: View? -> clicks.onNext(item) }
        } else {
            itemWrapper.visibility = View.GONE
        }
    }

}
