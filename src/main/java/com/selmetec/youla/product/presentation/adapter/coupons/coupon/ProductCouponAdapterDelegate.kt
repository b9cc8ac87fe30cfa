/*
 * Delegate for single coupon cards inside the nested coupons list. It claims any
 * ProductAdapterItem.Coupon, inflates promocodes_item_small and wraps that view in a
 * ProductCouponViewHolder. The event consumer, image loader and background factory are kept only
 * to be passed to each holder it creates.
 */
package com.selmetec.youla.product.presentation.adapter.coupons.coupon

import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class ProductCouponAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val promocodesBackgroundFactory: PromocodesBackgroundFactory
) : YListDelegate<ProductAdapterItem.Coupon, ProductCouponViewHolder>() {

    /**
     * Only the type is checked, and the list and position arguments play no part.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int
    ): Boolean = item is ProductAdapterItem.Coupon

    override fun onCreateViewHolder(parent: ViewGroup): ProductCouponViewHolder {
        // The layout comes from the promocodes module's R, as imported, not from the product
        // module's.
        val view = parent.inflate(R.layout.promocodes_item_small)
        return ProductCouponViewHolder(uiEventConsumer, imageLoaderProvider, promocodesBackgroundFactory, view)
    }
}
