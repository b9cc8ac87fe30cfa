/*
 * Shows a single product image in an adapter cell. bind loads the item's imageUrl into the cell's
 * image view, resized to the view's pixel size. When that size is not yet known, the load waits
 * for the next layout pass and then uses the laid-out width and height.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoader.LoadTarget
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.model.ProductItemImage
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

@SuppressLint("ClickableViewAccessibility")
class ProductItemImageViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YViewHolder<ProductItemImage>(view, processor) {
    /**
     * The image view is looked up once, at construction, and reused on every bind.
     */
    private val imageView: ImageView = view.findViewById(R.id.image_view)

    override fun bind(item: ProductItemImage) {


        // Not laid out but already sized, for example on a recycled view: the image loads
        // immediately at the current width and height.
        if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            imageLoader.load(
                item.imageUrl,
                LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(
                        width = imageView.width,
                        height = imageView.height
                    )
                    resizeOriginalModel()
                }
            )
        } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            // The view still needs layout, so a one-shot listener removes itself and then loads at
            // the size the layout produced.
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first stops later layout passes from starting repeat
                    // loads for this bind.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.imageUrl,
                        LoadTarget.ImageView(imageView),
                        imageLoader.makeRequest().apply {
                            resize(
                                width = view.width,
                                height = view.height
                            )
                            resizeOriginalModel()
                        }
                    )
                }
            })
        } else {
            // The view is laid out with no pending layout, so its current size is used directly.
            imageLoader.load(
                item.imageUrl,
                LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(
                        width = imageView.width,
                        height = imageView.height
                    )
                    resizeOriginalModel()
                }
            )
        }
    }
}
