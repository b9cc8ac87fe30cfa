/*
 * Binds a banner row with a title, a description and an icon. The icon is loaded from a URL at the
 * size of its ImageView, or taken from a drawable resource when the URL is blank. Because the load
 * size comes from the view itself, bind postpones the request until layout when that size may not
 * be final yet.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasBannerItem
import com.selmetec.youla.presentation.adapters.YViewHolder

class VasBannerViewHolder(
    parent: ViewGroup,
    private val imageLoader: ImageLoader
) : YViewHolder<VasBannerItem>(
    parent.inflate(R.layout.vas_item_vas_banner)
) {
    // region FIELDS --------------------------------------------------------------------------------
    private val iconIv: ImageView = itemView.findViewById(R.id.icon_iv)
    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionTc: TextComponent = itemView.findViewById(R.id.description_tc)
    // endregion FIELDS -----------------------------------------------------------------------------

    // region METHODS -------------------------------------------------------------------------------
    override fun bind(item: VasBannerItem) {
        if (item.iconUrl.isNotBlank()) {
            // The URL path runs only for a non-blank URL. When the view is not yet laid out but
            // already has a positive size, the outer else loads at once with the current width and
            // height.
            if (ViewCompat.isLaidOut(iconIv) || iconIv.width <= 0 || iconIv.height <= 0) {
                // When the view is not laid out, or a layout is pending, the width and height may
                // be zero or stale, so the request waits for the next layout pass.
                if (!iconIv.isLaidOut || iconIv.isLayoutRequested) {
                    // size is not known yet: load once the view has been laid out
                    iconIv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removing the listener first makes it fire once, so later layout
                            // passes do not start new loads for this bind.
                            v.removeOnLayoutChangeListener(this)
                            loadIcon(item.iconUrl, v.width, v.height)
                        }

                    })
                } else {
                    loadIcon(item.iconUrl, iconIv.width, iconIv.height)
                }
            } else {
                loadIcon(item.iconUrl, iconIv.width, iconIv.height)
            }
        } else {
            iconIv.setImageResource(item.iconResId)
        }
        titleTc.updateText(item.title)
        descriptionTc.updateText(item.description)
    }

    /**
     * Builds a request resized to w by h and loads it into iconIv. On the deferred path these are
     * the sizes after layout, for example 48 by 48 instead of 0 by 0.
     */
    private fun loadIcon(imgUrl: String, w: Int, h: Int) {
        val request = imageLoader.makeRequest()
        request.resize(w, h)
        request.resizeOriginalModel(true)
        imageLoader.load(imgUrl, ImageLoader.LoadTarget.ImageView(iconIv), request)
    }
    // endregion METHODS ----------------------------------------------------------------------------

}
