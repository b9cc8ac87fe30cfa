/*
 * Binds an informational tariff block: an image view used as the header background, an optional
 * title, a description and an action button. A click on the button sends the bound item's url and
 * feature as an InfoBlockButtonClick event. The image comes from a drawable resource if one is
 * given, otherwise from a URL loaded by ImageLoader at the view's size with Fit.Inside, and
 * otherwise it is cleared. As in the pack header, a URL load that waits for layout is kept in
 * pendingLayoutListener so a later bind can cancel it. The block's bottom margin is set from the
 * item on every bind.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.base.utils.ktx.setMarginBottomPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffInfoBlockItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffInfoBlockViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<TariffInfoBlockItem>(
    itemView,
    processor
) {

    private val titleText: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionText: TextComponent = itemView.findViewById(R.id.description_tc)
    private val actionButton: ButtonComponent = itemView.findViewById(R.id.bc)
    private val backgroundView: ImageView = itemView.findViewById(R.id.header_background_view)
    /**
     * Holds the layout listener of a put-off image load until it fires or the next bind removes
     * it; null when no load is waiting.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    init {
        // holderItem is read at click time, so the event always reflects the item bound when the
        // button is pressed.
        actionButton.setDebounceClickListener {
            processor.onNext(
                TariffUIEvent.InfoBlockButtonClick(
                    holderItem.url,
                    holderItem.feature
                )
            )
        }
    }

    override fun bind(item: TariffInfoBlockItem, payloads: List<Any>) {
        // The base payload-aware bind runs before this holder applies its own fields.
        super.bind(item, payloads)
        // A background drawable is applied only when the item has one; a null background leaves
        // the view's current background as it is.
        item.background?.let {
            backgroundView.background = it
        }
        // Removing the previous bind's pending listener stops a late layout pass from loading an
        // old URL into this view.
        pendingLayoutListener?.let(backgroundView::removeOnLayoutChangeListener)
        pendingLayoutListener = null
        // A local icon resource takes priority over iconUrl when both are set.
        if (item.icon != null) {
            backgroundView.setImageResource(item.icon)
        } else if (item.iconUrl != null) {
            // A laid-out view with no pending layout request is loaded at once at its size. A view
            // that is not laid out or has zero size waits for the listener. A view with positive
            // size that is not laid out loads directly in the last branch.
            if (ViewCompat.isLaidOut(backgroundView) || backgroundView.width <= 0 || backgroundView.height <= 0) {
                if (backgroundView.isLaidOut && !backgroundView.isLayoutRequested) {
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(backgroundView),
                        imageLoader.makeRequest().apply {
                            resize(
                                backgroundView.width,
                                backgroundView.height,
                                ImageLoaderRequest.Resize.Fit.Inside
                            )
                            resizeOriginalModel(true)
                        }
                    )
                } else {
                    // Wait for the next layout to know the target size before loading
                    backgroundView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            // Removing itself first makes the listener fire only once; the size
                            // passed is that of v, which is backgroundView after layout.
                            v.removeOnLayoutChangeListener(this)
                            imageLoader.load(
                                item.iconUrl,
                                ImageLoader.LoadTarget.ImageView(backgroundView),
                                imageLoader.makeRequest().apply {
                                    resize(
                                        v.width,
                                        v.height,
                                        ImageLoaderRequest.Resize.Fit.Inside
                                    )
                                    resizeOriginalModel(true)
                                }
                            )
                        }
                    }.also { pendingLayoutListener = it })
                }
            } else {
                imageLoader.load(
                    item.iconUrl,
                    ImageLoader.LoadTarget.ImageView(backgroundView),
                    imageLoader.makeRequest().apply {
                        resize(
                            backgroundView.width,
                            backgroundView.height,
                            ImageLoaderRequest.Resize.Fit.Inside
                        )
                        resizeOriginalModel(true)
                    }
                )
            }
        } else {
            // With neither an icon nor a URL, the image is cleared so a recycled view shows
            // nothing from an earlier item.
            backgroundView.setImageDrawable(null)
        }
        // The title view is hidden when the item has no title, and is shown otherwise.
        titleText.isVisible = item.title != null
        titleText.updateText(item.title)
        descriptionText.updateText(item.description)
        actionButton.updateText(item.action)
        actionButton.setIconResource(item.actionIcon)
        // The bottom margin is applied in pixels from the item, so the spacing between blocks can
        // differ per item.
        itemView.setMarginBottomPx(item.bottomMargin)
    }
}
