/*
 * Shows a one-time bubble tooltip anchored at the promote button in the product page list.
 * tryShowTooltip first asks AppAlertManager whether the tooltip is due for the product. It then
 * finds the button's on-screen Y through the adapter items and the RecyclerView, stores it in
 * anchorY, adds a BubbleTooltip to rootView and marks the tooltip as shown. The tooltip removes
 * itself when closed or when its button is tapped, and a button tap also forwards the click to
 * tooltipClickListener. Its icon is loaded at the icon view's size once that size is known.
 */
package com.selmetec.youla.features.product.details.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.presentation.view.BubbleTooltip
import com.selmetec.youla.product.presentation.adapter.ProductAdapter
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPagePromotionDiscountTooltipDelegate(
    private val activity: FragmentActivity,
    private val rootView: ViewGroup,
    private val recyclerView: RecyclerView,
    private val adapter: ProductAdapter,
    private val imageLoader: ImageLoader,
    private val appAlertManager: AppAlertManager,
    private val tooltipClickListener: View.OnClickListener
) {

    /**
     * Screen Y of the promote button. tryShowTooltip sets it before showTooltip reads it, and -1
     * means the button was not found.
     */
    private var anchorY: Int = -1

    /**
     * Returns -1 in any of these cases: the items are null or empty, no item is a Button with slug
     * button_slug_promote, that position has no bound view holder (for example when scrolled off
     * screen), or its view is not a ButtonComponent.
     */
    private fun findPromoButtonY(): Int {
        val items = adapter.items ?: return -1

        if (items.isEmpty()) return -1

        val promoButtonIndex = items.indexOfFirst {
            it is ProductAdapterItem.Button && it.slug == "button_slug_promote"
        }

        if (promoButtonIndex == -1) return -1

        val button =
            recyclerView.findViewHolderForAdapterPosition(promoButtonIndex)?.itemView

        if (button !is ButtonComponent) return -1

        val location = IntArray(2)

        button.getLocationOnScreen(location)

        // getLocationOnScreen writes x into index 0 and y into index 1, so this is the button's
        // top edge in screen coordinates.
        return location[1]
    }

    /**
     * Does nothing once the activity is no longer alive. The bubble body and its button share one
     * listener that removes the tooltip and forwards the click, while a click on the tooltip view
     * itself only removes it.
     */
    private fun showTooltip(title: String, iconUrl: String) {
        if (activity.isAlive()) {
            val tooltip = BubbleTooltip(activity!!, anchorY, 0) { loadIconWhenLaidOut(iconUrl, it) }

            val tooltipButtonClickListener = View.OnClickListener {
                onTooltipButtonClick(tooltip, it)
            }

            tooltip.setContentText(title)

            tooltip.setOnClickListener {
                onTooltipClose(tooltip, it)
            }

            tooltip.setButtonClickListener(tooltipButtonClickListener)
            tooltip.setTooltipClickListener(tooltipButtonClickListener)

            rootView.addView(tooltip)
        }
    }

    private fun onTooltipButtonClick(tooltip: BubbleTooltip, view: View) {
        // The tooltip is removed before the click is forwarded, so the outer listener runs with
        // the tooltip already gone.
        rootView.removeView(tooltip)
        tooltipClickListener.onClick(view)
    }

    private fun onTooltipClose(tooltip: BubbleTooltip, view: View) {
        rootView.removeView(tooltip)
    }

    fun tryShowTooltip(productId: String, title: String, iconUrl: String) {
        // The tooltip is marked as shown only when a button position was found, so if the button
        // is not bound yet, a later call can still show it.
        if (appAlertManager.needShowFirstDiscountTooltip(productId)) {
            anchorY = findPromoButtonY()
            if (anchorY >= 0) {
                showTooltip(title, iconUrl)
                appAlertManager.setFirstDiscountTooltipShowed(productId)
            }
        }
    }

    /**
     * Picks how to load the icon from the view's layout state, so that the requested size matches
     * the view's real dimensions.
     */
    private fun loadIconWhenLaidOut(iconUrl: String, view: ImageView) {
        when {
            // The view is not laid out but already has a non-zero size, so it loads right away at
            // that size.
            !ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0 -> {
                imageLoader.load(
                    iconUrl,
                    ImageLoader.LoadTarget.ImageView(view),
                    imageLoader.makeRequest().apply {
                        resize(view.width, view.height)
                        resizeOriginalModel(true)
                    })
            }
            !view.isLaidOut || view.isLayoutRequested -> {
                // Size is not known yet: wait for the next layout pass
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
                        // Unregisters itself first, so the load runs only on the first layout
                        // change.
                        v.removeOnLayoutChangeListener(this)
                        val width = v.width
                        val height = v.height
                        imageLoader.load(
                            iconUrl,
                            ImageLoader.LoadTarget.ImageView(view),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            })
                    }
                })
            }
            else -> {
                // The view is laid out with no pending layout, so its current width and height are
                // final.
                imageLoader.load(
                    iconUrl,
                    ImageLoader.LoadTarget.ImageView(view),
                    imageLoader.makeRequest().apply {
                        resize(view.width, view.height)
                        resizeOriginalModel(true)
                    })
            }
        }
    }
}
