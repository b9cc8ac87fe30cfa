/*
 * Shows one product preview in a card inflated from the vas product preview layout. The image goes
 * through the injected image loader, and the title and subtitle are copied into text views. The
 * three child views are looked up once at construction, so each bind only sets content.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPreviewProductItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

/**
 * The layout is inflated with attachToRoot false, so the parent only supplies layout params. The
 * processor is handed unchanged to the base class.
 */
class VasProductPreviewViewHolder(inflater: LayoutInflater,
                                  parent: ViewGroup,
                                  private val imageLoader: ImageLoaderProvider,
                                  processor: Processor<UIEvent, UIEvent>) :
        YViewHolder<VasPreviewProductItem>(inflater.inflate(R.layout.vas_item_vas_product_preview, parent, false), processor) {

    private val productImage: ImageView = itemView.findViewById(R.id.product_preview_iv)
    private val productTitle: TextView = itemView.findViewById(R.id.product_preview_title_tv)
    private val productPrice: TextView = itemView.findViewById(R.id.product_preview_price_tv)

    override fun bind(item: VasPreviewProductItem) {
        imageLoader.loadImageAllCorners(productImage, item.imageUrl)
        productTitle.text = item.title
        // The price view shows the item's subTitle; no other item field is read for it.
        productPrice.text = item.subTitle
    }
}
