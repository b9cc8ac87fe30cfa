/*
 * Shows one product image card with an optional badge and payment and verified icons. The image
 * request is resized to the image view's pixel size, so bind either loads at once or waits for the
 * next layout pass to learn that size.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductImageItem
import org.reactivestreams.Processor

class StoreProductImageViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreProductImageItem>(view, processor) {

    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIcon: ImageView = itemView.findViewById(R.id.verified_iv)
    private val productImage: ImageView = itemView.findViewById(R.id.product_iv)

    /**
     * Writes the params back so the width change takes effect. It expects itemView to already have
     * layout params.
     */
    fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
    }

    override fun bind(item: StoreProductImageItem) {
        // Loads immediately only when the view is laid out with a positive width and height,
        // because resize takes those values.
        if (ViewCompat.isLaidOut(productImage) && productImage.width > 0 && productImage.height > 0) {
            imageLoader.load(
                item.imageUrl,
                ImageLoader.LoadTarget.ImageView(productImage),
                imageLoader.makeRequest().apply {
                    resize(productImage.width, productImage.height)
                    resizeOriginalModel(true)
                    cornersAll(8.dpToPx)
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                }
            )
        } else {
            // Not laid out yet, or a layout is pending: defer loading until the next layout gives
            // a final size.
            if (!productImage.isLaidOut || productImage.isLayoutRequested) {
                // Size is not known yet: load once the image view has been laid out
                productImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing the listener on its first callback keeps it to one load. A
                        // second bind before layout adds a second listener, each of which loads
                        // the url of the item it captured.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.imageUrl,
                            ImageLoader.LoadTarget.ImageView(productImage),
                            imageLoader.makeRequest().apply {
                                // Uses the size from the layout that just finished, not the stale
                                // size read at bind time.
                                resize(v.width, v.height)
                                resizeOriginalModel(true)
                                cornersAll(8.dpToPx)
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                            }
                        )
                    }
                })
            } else {
                // Reached when the view is laid out with no pending layout but has a zero width or
                // height; the load still uses that size.
                imageLoader.load(
                    item.imageUrl,
                    ImageLoader.LoadTarget.ImageView(productImage),
                    imageLoader.makeRequest().apply {
                        resize(productImage.width, productImage.height)
                        resizeOriginalModel(true)
                        cornersAll(8.dpToPx)
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                    }
                )
            }
        }
        // setupBadge runs only for a non-null badge; otherwise the badge view is hidden and keeps
        // its previous setup.
        item.badge?.let { badgeView.setupBadge(it) }
        badgeView.visibility = if (item.badge != null) VISIBLE else GONE
        badgeView.isFocusable = true
        paymentIcon.visibility = if (item.showPayment) VISIBLE else GONE
        verifiedIcon.visibility = if (item.showVerified) VISIBLE else GONE
    }
}
