/*
 * Pager adapter that hands each page's item to loadImageItem on the image delegate. For a view not
 * yet laid out, or with a layout pending, loading waits until its next layout change. The item is
 * read at bind time and captured for that deferred load.
 */
package com.selmetec.youla.design.component.product_card_preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import kotlin.PublishedApi

@PublishedApi
internal class ProductCardPreviewImagesAdapter(private val imagesDelegate: ProductCardPreviewImageDelegateImpl) :
    ListAdapter<ProductCardPreviewImageItem, ProductCardPreviewImagesViewHolder>(AllSelector) {

    override fun onBindViewHolder(holder: ProductCardPreviewImagesViewHolder, position: Int) {
        // Casts itemView to ImageView, so the view holder must supply an ImageView or binding
        // throws.
        val holderView = holder.itemView as ImageView
        val item = currentList[position]

        if (!holderView.isLaidOut || holderView.isLayoutRequested) {
            holderView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first call, so each deferred bind loads only once.
                    v.removeOnLayoutChangeListener(this)
                    imagesDelegate.loadImageItem(item, holderView)
                }
            })
        } else {
            imagesDelegate.loadImageItem(item, holderView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardPreviewImagesViewHolder {
        // The parent is passed to the holder, which builds its own item view.
        return ProductCardPreviewImagesViewHolder(parent)
    }

}
