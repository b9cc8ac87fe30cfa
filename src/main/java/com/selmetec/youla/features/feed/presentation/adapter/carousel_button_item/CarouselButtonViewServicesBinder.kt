/*
 * Services variant of the carousel button binder: it selects the services layout and loads the
 * icon sized to its ImageView, with 8dp rounded corners and a card-shaped placeholder. Loading
 * needs the view's pixel size, so bindImageView picks one of three paths. It loads at once if a
 * nonzero size is already known. It also loads at once if layout has finished. Otherwise it waits
 * for the next layout pass through a listener that fires only once. A null URL is passed to the
 * loader as an empty string.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx

class CarouselButtonViewServicesBinder : CarouselButtonViewBinder {
    override val viewType: CarouselButtonViewType = CarouselButtonViewType.SERVICES
    override val layoutId: Int
        get() = R.layout.item_carousel_button_services

    override fun bindImageView(imageLoader: ImageLoader, view: ImageView, url: String?) {
        // First path: the view has not been laid out yet but already reports a nonzero size, for
        // example 120x80, so that size is used.
        if (!ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) {
            val target = ImageLoader.LoadTarget.ImageView(view)
            val request = imageLoader.makeRequest()
            request.resize(view.width, view.height)
            request.resizeOriginalModel()
            request.corners(8.dpToPx, 8.dpToPx)
            request.placeholder(R.drawable.shape_rt8_ui_card)
            imageLoader.load(url.orEmpty(), target, request)
        } else if (view.isLaidOut && !view.isLayoutRequested) {
            val target = ImageLoader.LoadTarget.ImageView(view)
            val request = imageLoader.makeRequest()
            request.resize(view.width, view.height)
            request.resizeOriginalModel()
            request.corners(8.dpToPx, 8.dpToPx)
            request.placeholder(R.drawable.shape_rt8_ui_card)
            imageLoader.load(url.orEmpty(), target, request)
        } else {
            // Third path, for example a new view that is still 0x0: the load waits until the first
            // layout change gives it a real size.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing the listener first means later layout changes do not start the load
                    // again.
                    v.removeOnLayoutChangeListener(this)

                    val target = ImageLoader.LoadTarget.ImageView(view)
                    val request = imageLoader.makeRequest()
                    request.resize(v.width, v.height)
                    request.resizeOriginalModel()
                    request.corners(8.dpToPx, 8.dpToPx)
                    request.placeholder(R.drawable.shape_rt8_ui_card)
                    imageLoader.load(url.orEmpty(), target, request)
                }
            })
        }
    }
}
