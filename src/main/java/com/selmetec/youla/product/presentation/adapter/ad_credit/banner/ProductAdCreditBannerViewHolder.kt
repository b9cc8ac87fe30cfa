/*
 * View holder for the ad-credit banner. bind loads the item's image into banner_iv and reports a
 * bind event, and a tap anywhere on the row reports a click event, both through the consumer
 * passed in by the adapter delegate.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.banner

import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

import io.reactivex.functions.Consumer

class ProductAdCreditBannerViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider,
    view: View
) : YViewHolder<ProductAdapterItem.AdCredit.Banner>(view) {

    private val bannerImage = view.findViewById<ImageView>(R.id.banner_iv)

    init {
        // Set once at construction, so it stays on the view when the holder is reused; the click
        // event carries no item data.
        view.setOnClickListener(this::onItemClick)
    }

    override fun bind(item: ProductAdapterItem.AdCredit.Banner) {
        imageLoaderProvider.loadImageAllCorners(bannerImage, item.url, Gravity.START)
        // Runs on every bind, so a recycled holder that is bound again reports another bind event.
        uiEventConsumer.accept(ProductUiEvent.Bind.AdCredit())
    }

    private fun onItemClick(view: View){
        uiEventConsumer.accept(ProductUiEvent.Click.AdCredit.Item())
    }
}
