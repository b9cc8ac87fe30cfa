/*
 * View holder that shows one photo tile. bind looks up the ImageView and must run before showData;
 * otherwise showData finds no view and does nothing. showData picks when to load the image so that
 * the request can be resized to the view's size. loadImage builds that request with rounded
 * corners and an error drawable. Clicks on the holder are ignored.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx

class PhotoAdapterViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    listener: DynamicAdapter.OnItemActionListener?
) : AbsDynamicViewHolder(itemView, listener) {

    private var photoView: ImageView? = null

    override fun bind(itemView: View) {
        photoView = itemView.findViewById(R.id.photo)
    }

    override fun showData(item: Any) {
        // This safe cast turns an item of another type into null, and the load then falls back to
        // an empty uri.
        val holderItem = (item as? PhotoAdapterItem)
        photoView?.apply {
            // Loads at once when the size is known, otherwise after the next layout
            if (ViewCompat.isLaidOut(this) || (width <= 0 || height <= 0)) {
                if (isLaidOut && !isLayoutRequested) loadImage(imageLoader, holderItem)
                else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            // The listener is removed first so the load runs on one layout pass
                            // only.
                            v.removeOnLayoutChangeListener(this)
                            loadImage(imageLoader, holderItem)
                        }
                    })
                }
            } else {
                loadImage(imageLoader, holderItem)
            }
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener) = Unit

    private fun ImageView.loadImage(imageLoader: ImageLoader, item: PhotoAdapterItem?) {
        val target = ImageLoader.LoadTarget.ImageView(this)
        val request = imageLoader.makeRequest()
        // Width and height are read when the request is built, so it matches the view's current
        // pixel size.
        request.resize(width, height)
        request.resizeOriginalModel(true)
        request.cornersAll(4.getDpToPx())
        request.error(com.selmetec.youla.base.design_resources.R.drawable.shape_r4_ui_card_stoke_ui_card)
        imageLoader.load(item?.uri ?: "", target, request)
    }
}
