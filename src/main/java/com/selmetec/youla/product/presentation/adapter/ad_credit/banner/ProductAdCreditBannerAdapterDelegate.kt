/*
 * Adapter delegate that claims ProductAdapterItem.AdCredit.Banner items and creates their view
 * holders. It hands the same UI event consumer and image loader to every holder it builds, so bind
 * and click events from all banners reach one consumer.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.banner

import android.view.ViewGroup

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate

import io.reactivex.functions.Consumer

class ProductAdCreditBannerAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<ProductAdapterItem.AdCredit.Banner, ProductAdCreditBannerViewHolder>() {

    /**
     * Only the item's type decides; the list and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        return item is ProductAdapterItem.AdCredit.Banner
    }

    /**
     * Inflates product_item_ad_credit_banner into the parent; the holder expects the layout to
     * contain banner_iv.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductAdCreditBannerViewHolder {
        return ProductAdCreditBannerViewHolder(
            uiEventConsumer,
            imageLoaderProvider,
            parent.inflate(R.layout.product_item_ad_credit_banner))
    }
}
