/*
 * Shows a credit advertisement row. The holder inflates its banner layout and wires its clicks
 * once, then on each bind fills the title and description, toggles the ad-choice badge and loads a
 * circular icon at the icon view's size. Taps on the row or the badge, and every bind, go to the
 * screen as ProductUiEvent values through the shared consumer.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAdCreditViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader,
    parent: ViewGroup
) : YViewHolder<ProductAdapterItem.AdCredit>(parent.inflate(R.layout.product_item_ad_credit_banner)) {

    private val iconImageView = itemView.findViewById<ImageView>(R.id.ad_icon_iv)
    private val titleTextComponent = itemView.findViewById<TextComponent>(R.id.ad_title_tc)
    private val descriptionTextComponent = itemView.findViewById<TextComponent>(R.id.ad_description_tc)
    private val adChoiceView = itemView.findViewById<AdvertisingBadgeView>(R.id.ad_choice_v)


    /**
     * Set once per holder rather than per bind; the events carry no item data, so they stay valid
     * when the holder is reused.
     */
    init {
        itemView.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.AdCredit.Item()) }
        adChoiceView.setOnClickListener {
            uiEventConsumer.accept(ProductUiEvent.Click.AdCredit.AdChoice())
        }
    }

    override fun bind(item: ProductAdapterItem.AdCredit) {
        // A null or empty description hides the component so it takes no space.
        descriptionTextComponent.visibility = if (item.description.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
        descriptionTextComponent.updateText(item.description)
        titleTextComponent.updateText(item.title)
        adChoiceView.visibility = if (item.hasAdChoiceOptions) View.VISIBLE else View.GONE

        // The icon is requested at the view's size. If the view has not been laid out but already
        // has a positive size, that size is used at once. If it is unlaid or waiting for layout,
        // the load waits for the next layout pass. Otherwise the current size is used.
        if (!ViewCompat.isLaidOut(iconImageView) && iconImageView.width > 0 && iconImageView.height > 0) {
            loadIcon(item.image, iconImageView.width, iconImageView.height)
        } else if (!iconImageView.isLaidOut || iconImageView.isLayoutRequested) {
            // Load after the next layout pass, once the icon size is known
            iconImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes it one-shot, so later layout changes do
                    // not reload the icon.
                    view.removeOnLayoutChangeListener(this)
                    loadIcon(item.image, view.width, view.height)
                }
            })
        } else {
            loadIcon(item.image, iconImageView.width, iconImageView.height)
        }

        // Sent on every bind, including rebinds of a recycled holder.
        uiEventConsumer.accept(ProductUiEvent.Bind.AdCredit())
    }

    /**
     * Builds a request that circle-crops the image, resizes it to the given width and height and
     * shows an oval placeholder, then loads it into the icon view.
     */
    private fun loadIcon(image: String, width: Int, height: Int) {
        val request = imageLoader.makeRequest()
        request.circleCrop()
        request.resize(width, height)
        request.resizeOriginalModel(true)
        request.placeholder(DesignR.drawable.shape_oval_ui_card)
        imageLoader.load(image, ImageLoader.LoadTarget.ImageView(iconImageView), request)
    }
}
