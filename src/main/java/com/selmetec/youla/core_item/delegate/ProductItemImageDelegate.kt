/*
 * Delegate that claims ProductItemImage entries and builds ProductItemImageViewHolder from the
 * item_promoted_super_product_image layout. It hands the holder the event processor and image
 * loader. ProductItemImageAdapter registers it as its only delegate.
 */
package com.selmetec.youla.core_item.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.ProductItemImage
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.view_holder.ProductItemImageViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class ProductItemImageDelegate(
      private val processor: Processor<UIEvent, UIEvent>,
      private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<ProductItemImage, ProductItemImageViewHolder>() {

    /**
     * Matches by runtime type alone; items and position are ignored.
     */
    override fun isForViewType(
          item: AdapterItem,
          items: MutableList<AdapterItem>,
          position: Int
    ): Boolean =
          item is ProductItemImage

    override fun onCreateViewHolder(parent: ViewGroup): ProductItemImageViewHolder =
          ProductItemImageViewHolder(
                parent.inflate(R.layout.item_promoted_super_product_image, false),
                processor,
                imageLoaderProvider
          )
}
