/*
 * Shows one product image. The image view is looked up once, and each bind hands the item's
 * imageUrl to the image loader.
 */
package com.selmetec.youla.core_item.view_holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductItemImage
import com.selmetec.youla.core_item.R
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

@SuppressLint("ClickableViewAccessibility")
class ProductItemImageViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductItemImage>(view, processor) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)

    override fun bind(item: ProductItemImage) {
        // No placeholder or transform is passed, so the loader's default options apply on every
        // rebind.
        imageLoader.loadImage(imageView, item.imageUrl)
    }
}
