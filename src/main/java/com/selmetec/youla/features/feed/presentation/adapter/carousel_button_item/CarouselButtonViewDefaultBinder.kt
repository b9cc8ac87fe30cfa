/*
 * Default carousel button variant that uses the standard layout and loads the card image sized to
 * its view. When the view's size is usable, the image is requested at once; otherwise one load
 * waits for the next layout change and uses the size reported then.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader

class CarouselButtonViewDefaultBinder : CarouselButtonViewBinder {

    override val viewType: CarouselButtonViewType
        get() = CarouselButtonViewType.DEFAULT

    /**
     * The first check covers a view that has a size but is not yet marked laid out; the second
     * covers a laid-out view with no pending layout.
     */
    override fun bindImageView(imageLoader: ImageLoader, view: ImageView, url: String?) {
        // Load right away when the size is known, otherwise wait for the next layout pass
        if ((!ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) ||
            (view.isLaidOut && !view.isLayoutRequested)
        ) {
            // A null URL is passed as empty text instead of skipping the load.
            imageLoader.load(
                url.orEmpty(),
                ImageLoader.LoadTarget.ImageView(view),
                imageLoader.makeRequest().apply {
                    resize(view.width, view.height)
                    resizeOriginalModel()
                }
            )
        } else {
            // The listener removes itself on its first call, so only one deferred load happens per
            // bind.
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
                    v.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        url.orEmpty(),
                        ImageLoader.LoadTarget.ImageView(view),
                        imageLoader.makeRequest().apply {
                            // The size is read from the view whose layout triggered this callback.
                            resize(v.width, v.height)
                            resizeOriginalModel()
                        }
                    )
                }
            })
        }
    }

    override val layoutId: Int
        get() = R.layout.item_carousel_button
}
