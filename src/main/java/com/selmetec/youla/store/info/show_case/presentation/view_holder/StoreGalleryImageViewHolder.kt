/*
 * Shows one gallery image in a list row and reports taps on it. bind stores the item's blockId and
 * loads the image at the ImageView's pixel size, either at once or after a layout pass. The click
 * listener set up in init reads that stored blockId when tapped and pushes a ShowGalleryImageClick
 * event into the shared processor, so a click always refers to the most recently bound item.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreGalleryImageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreGalleryImageViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreGalleryImageItem>(view, processor) {

    private val imageView: ImageView = itemView.findViewById(R.id.image_view)
    /**
     * Set on each bind and read at click time. It is null before the first bind, and the click
     * turns null into an empty string.
     */
    private var blockId: String? = null

    init {
        imageView.setOnClickListener {
            onImageClick(processor, this, it)
        }
    }

    private fun onImageClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: StoreGalleryImageViewHolder,
        view: View?
    ) {
        processor.onNext(StoreUIEvent.ShowGalleryImageClick(holder.blockId.orEmpty()))
    }

    override fun bind(item: StoreGalleryImageItem) {
        blockId = item.blockId
        // Load right away when the view already has a size, otherwise wait for the next layout pass
        if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            imageLoader.load(
                item.imageUrl,
                ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel(true)
                }
            )
        } else if (imageView.isLaidOut && !imageView.isLayoutRequested) {
            imageLoader.load(
                item.imageUrl,
                ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel(true)
                }
            )
        } else {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener is removed before loading so it runs only once, on the first
                    // layout change after this bind. v is the ImageView itself, so its size is
                    // read after that layout.
                    v.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.imageUrl,
                        ImageLoader.LoadTarget.ImageView(imageView),
                        imageLoader.makeRequest().apply {
                            resize(v.width, v.height)
                            resizeOriginalModel(true)
                        }
                    )
                }
            })
        }
    }
}
