/*
 * Supplies the adapter with the profile row of the product screen. It claims only
 * ProductAdapterItem.Profile items and builds each holder from the product_item_profile layout,
 * passing along the shared event consumer and image loader so every holder reports clicks and
 * loads avatars through the same instances.
 */
package com.selmetec.youla.product.presentation.adapter.profile

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductProfileAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.Profile, ProductProfileViewHolder>() {
    /**
     * The list and position are ignored, so the item's type alone decides.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Profile

    override fun onCreateViewHolder(parent: ViewGroup): ProductProfileViewHolder {
        val view = parent.inflate(R.layout.product_item_profile)
        return ProductProfileViewHolder(imageLoader, uiEventConsumer, view)
    }
}
