/*
 * Shows a store header image and reports press state rather than clicks. A touch listener sends
 * ImageTouchDown on finger down and ImageTouchUp on release or cancel through the shared
 * processor. bind defers loading with post, and loadImage then sizes the request from the
 * ImageView, either at once or from a one-shot layout listener, so the image is fetched at the
 * view's pixel size.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreInfoHeaderImageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

/**
 * The touch listener handles events without calling performClick, which this lint check would
 * otherwise flag.
 */
@SuppressLint("ClickableViewAccessibility")
class StoreInfoHeaderImageViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreInfoHeaderImageItem>(view, processor) {

    private val imageView: ImageView = itemView.findViewById(R.id.image_view)

    init {
        imageView.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
    }

    private fun onTouch(v: View?, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouchUp()
            }
        }
        // Returning true consumes every event, including ACTION_DOWN, so the view goes on to
        // receive the rest of the gesture, including the up or cancel that ends the press. Moves
        // and other actions are ignored.
        return true
    }

    override fun bind(item: StoreInfoHeaderImageItem) {
        // Posting queues loadImage on the UI thread to run after bind returns, so the size checks
        // below may see the row after it has been laid out.
        imageView.post {
            loadImage(item)
        }
    }

    private fun loadImage(item: StoreInfoHeaderImageItem) {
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
            // Neither size case applies, so it waits for the next layout change. The listener
            // removes itself so it fires once, then requests the image at the size v, the
            // ImageView, has after that layout.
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

    private fun onTouchDown() {
        processor.onNext(StoreUIEvent.ImageTouchDown())
    }

    private fun onTouchUp() {
        processor.onNext(StoreUIEvent.ImageTouchUp())
    }
}
