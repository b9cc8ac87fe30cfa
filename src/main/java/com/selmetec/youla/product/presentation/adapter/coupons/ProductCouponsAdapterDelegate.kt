/*
 * Lets the product list render a ProductAdapterItem.Coupons row. The outer adapter asks
 * isForViewType about each item, and for a match onCreateViewHolder inflates product_item_coupons
 * and builds a ProductCouponsViewHolder. The three dependencies are kept only to be passed on to
 * each holder, which forwards them to its nested coupon adapter.
 */
package com.selmetec.youla.product.presentation.adapter.coupons

import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class ProductCouponsAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val promocodesBackgroundFactory: PromocodesBackgroundFactory
) : YListDelegate<ProductAdapterItem.Coupons, ProductCouponsViewHolder>() {

    /**
     * The match is by type alone, and items and position are ignored, so this delegate handles
     * every Coupons item wherever it sits.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int
    ): Boolean = item is ProductAdapterItem.Coupons

    override fun onCreateViewHolder(parent: ViewGroup): ProductCouponsViewHolder {
        val view = parent.inflate(R.layout.product_item_coupons)
        return ProductCouponsViewHolder(uiEventConsumer, imageLoaderProvider, promocodesBackgroundFactory, view)
    }
}
