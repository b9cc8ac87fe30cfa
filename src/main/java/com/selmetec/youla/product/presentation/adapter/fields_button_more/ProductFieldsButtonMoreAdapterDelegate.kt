/*
 * Selects the FieldsButtonMore items of the product list and creates their view holders. It
 * inflates product_item_fields_button_more and gives each holder the shared event consumer.
 */
package com.selmetec.youla.product.presentation.adapter.fields_button_more

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductFieldsButtonMoreAdapterDelegate(
        private val eventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.FieldsButtonMore, ProductFieldsButtonMoreViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<out AdapterItem>,
            position: Int
    ): Boolean {
        // The match is by type alone, so every FieldsButtonMore item takes this delegate.
        return item is ProductAdapterItem.FieldsButtonMore
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductFieldsButtonMoreViewHolder {
        return parent
                .inflate(R.layout.product_item_fields_button_more)
                .let { view -> ProductFieldsButtonMoreViewHolder(eventConsumer, view) }

    }

}
