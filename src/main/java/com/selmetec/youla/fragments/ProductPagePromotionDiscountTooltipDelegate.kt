/*
 * Shows a one-time bubble tooltip near the promote button on a product page. tryShowTooltip asks
 * AppAlertManager whether the tooltip is due for the product. It then finds the adapter's Button
 * item with slug "button_slug_promote" and reads its on-screen Y through the RecyclerView's bound
 * view holder, storing it in tooltipY. Next it builds the BubbleTooltip, adds it to rootView and
 * marks the tooltip shown. A tap removes the tooltip from rootView, and taps on its button or body
 * are also forwarded to tooltipClickListener.
 */
package com.selmetec.youla.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.product.presentation.adapter.ProductAdapter
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.presentation.view.BubbleTooltip

class ProductPagePromotionDiscountTooltipDelegate(
    private val activity: FragmentActivity,
    private val rootView: ViewGroup,
    private val recyclerView: RecyclerView,
    private val adapter: ProductAdapter,
    private val imageLoader: ImageLoaderProvider,
    private val appAlertManager: AppAlertManager,
    private val tooltipClickListener: View.OnClickListener
) {

    /**
     * Written by tryShowTooltip just before showTooltip reads it; -1 means the button was not
     * found.
     */
    private var tooltipY: Int = -1

    private fun showTooltip(title: String, iconUrl: String) {
        // When the activity is no longer alive nothing is added, yet tryShowTooltip still marks
        // the tooltip shown afterwards.
        if (activity.isAlive()) {
            // Adapts image loading to the (ImageView) -> Unit binder the tooltip takes, loading
            // iconUrl through imageLoader.
            class TooltipImageBinder : (ImageView) -> Unit {
                override fun invoke(view: ImageView) = view.bindImage()
                private fun ImageView.bindImage() = imageLoader.loadImage(this, iconUrl)
            }
            val tooltip = BubbleTooltip(
                activity,
                tooltipY,
                0,
                TooltipImageBinder()
            );
            // Shared by the button and the tooltip body: it removes the tooltip first, then passes
            // the clicked view on.
            val listener = View.OnClickListener {
                rootView.removeView(tooltip)
                tooltipClickListener.onClick(it)
            }
            with(tooltip) {
                setContentText(title)
                // The view's own click listener only removes the tooltip and does not reach
                // tooltipClickListener.
                setOnClickListener {
                    this@ProductPagePromotionDiscountTooltipDelegate.rootView.removeView(tooltip)
                }
                setButtonClickListener(listener)
                setTooltipClickListener(listener)
            }
            rootView.addView(tooltip)
        }
    }

    fun tryShowTooltip(productId: String, title: String, iconUrl: String) {
        // The shown flag is set only after a button position was found, so a call made while the
        // button is off-screen leaves the tooltip due for a later call.
        if (appAlertManager.needShowFirstDiscountTooltip(productId)) {
            tooltipY = findPromoButtonScreenY()
            if (tooltipY < 0) return
            showTooltip(title, iconUrl)
            appAlertManager.setFirstDiscountTooltipShowed(productId)
        }
    }

    /**
     * Returns -1 when the items are null or empty, no promote button item exists, its row is not
     * currently laid out, or the row's view is not a ButtonComponent.
     */
    private fun findPromoButtonScreenY(): Int {
        val items = adapter.items
        if (items.isNullOrEmpty()) return -1
        val position = items.indexOfFirst {
            it is ProductAdapterItem.Button && it.slug == "button_slug_promote"
        }
        if (position == -1) return -1
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return -1
        val button = viewHolder.itemView as? ButtonComponent ?: return -1
        // getLocationOnScreen fills [x, y] of the view's top-left corner, so index 1 is its Y; a
        // button at (24, 1180) gives 1180.
        return intArrayOf(0, 0).apply {
            button.getLocationOnScreen(this)
        }[1]
    }

}
