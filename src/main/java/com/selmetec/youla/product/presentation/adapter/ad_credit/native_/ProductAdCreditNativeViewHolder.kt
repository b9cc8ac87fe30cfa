/*
 * Shows a native ad-credit row. bind fills the title, description and rounded image, sets whether
 * the info icon is visible, and reports a bind event. Click listeners set once at construction
 * send an item-click event for the whole row or an ad-choice event for the info icon. All three
 * events go through the same consumer and carry no item data.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.native_

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import io.reactivex.functions.Consumer

class ProductAdCreditNativeViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider,
    view: View,
) : YViewHolder<ProductAdapterItem.AdCredit.Native>(view) {

    private val picture = view.findViewById<ImageView>(R.id.picture_iv)
    private val description = view.findViewById<TextComponent>(R.id.description_tc)
    private val title = view.findViewById<TextComponent>(R.id.title_tc)
    private val infoIcon = view.findViewById<View>(R.id.info_iv)

    /**
     * Listeners are attached here rather than in bind, so a recycled holder keeps a single
     * listener per view however often it is rebound.
     */
    init {
        view.setOnClickListener { onItemClicked(this, it) }
        infoIcon.setOnClickListener { onInfoClicked(this, it) }
    }

    override fun bind(item: ProductAdapterItem.AdCredit.Native) {
        description.updateText(item.description)
        title.updateText(item.title)
        // When the icon is hidden it cannot be tapped, so no ad-choice event can come from this
        // row.
        infoIcon.isVisible = item.isInfoVisible
        imageLoaderProvider.loadImageRounded(picture, item.image)
        // Runs on every bind, so a row that scrolls off and back, or is rebound, reports another
        // bind event.
        uiEventConsumer.accept(ProductUiEvent.Bind.AdCredit())
    }

    /**
     * Listener bodies take the holder as a parameter and reach its consumer through it.
     */
    private companion object {
        fun onItemClicked(holder: ProductAdCreditNativeViewHolder, view: View) {
            holder.uiEventConsumer.accept(ProductUiEvent.Click.AdCredit.Item())
        }

        fun onInfoClicked(holder: ProductAdCreditNativeViewHolder, view: View) {
            holder.uiEventConsumer.accept(ProductUiEvent.Click.AdCredit.AdChoice())
        }
    }
}
