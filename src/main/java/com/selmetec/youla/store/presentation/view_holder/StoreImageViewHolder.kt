/*
 * Shows one store image and reports finger presses on it. bind loads the item's URL through the
 * image loader. A touch listener set once at construction emits ImageTouchDown on press, and
 * ImageTouchUp on release or cancel, into the shared processor.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreImageItem
import com.selmetec.youla.store.presentation.models.StoreUIEvent

import org.reactivestreams.Processor

@SuppressLint("ClickableViewAccessibility")
class StoreImageViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) :
    YViewHolder<StoreImageItem>(view, processor) {
    private val imageView = view.findViewById<ImageView>(R.id.image_view)
    override fun bind(item: StoreImageItem) {
        imageLoaderProvider.loadImage(
            imageView,
            item.imageUrl
        )
    }

    init {
        // Returning true consumes the DOWN, so this view keeps receiving the rest of the gesture.
        // CANCEL is paired with UP so that a press ending through a parent intercept still sends
        // the up event.
        imageView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handleTouchDown()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                    handleTouchUp()
            }
            true
        }
    }

    private fun handleTouchDown() {
        processor.onNext(StoreUIEvent.ImageTouchDown())
    }

    private fun handleTouchUp() {
        processor.onNext(StoreUIEvent.ImageTouchUp())
    }
}
