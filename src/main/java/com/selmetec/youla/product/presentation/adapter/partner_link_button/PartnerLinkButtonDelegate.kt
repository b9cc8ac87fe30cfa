/*
 * Supplies the list delegate that claims partner-link button rows and builds their view holders
 * from the partner link layout. The one consumer it is given goes to every holder it creates, so
 * clicks from all such rows reach the same receiver.
 */
package com.selmetec.youla.product.presentation.adapter.partner_link_button

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class PartnerLinkButtonDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.PartnerLinkButton, PartnerLinkButtonViewHolder>() {

    /**
     * Only the item's type is checked; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.PartnerLinkButton
    }

    override fun onCreateViewHolder(parent: ViewGroup): PartnerLinkButtonViewHolder {
        return PartnerLinkButtonViewHolder(
            parent.inflate(R.layout.product_item_partner_link),
            uiEventConsumer
        )
    }
}
