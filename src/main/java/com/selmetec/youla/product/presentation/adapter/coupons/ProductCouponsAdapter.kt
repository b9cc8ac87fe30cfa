/*
 * Adapter for the coupon cards inside a product coupons row. It registers one
 * ProductCouponAdapterDelegate and hands it the event consumer, image loader and background
 * factory it was built with. ProductCouponsViewHolder creates one of these adapters for each
 * holder.
 */
package com.selmetec.youla.product.presentation.adapter.coupons

import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.presentation.adapter.coupons.coupon.ProductCouponAdapterDelegate
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.utils.plusAssign
import io.reactivex.functions.Consumer

class ProductCouponsAdapter(
        uiEventConsumer: Consumer<UIEvent>,
        imageLoaderProvider: ImageLoaderProvider,
        promocodesBackgroundFactory: PromocodesBackgroundFactory
) : BaseAdapter() {

    init {
        // The delegate is added in init, so it is registered before any item can be bound.
        delegatesManager += ProductCouponAdapterDelegate(uiEventConsumer, imageLoaderProvider, promocodesBackgroundFactory)
    }
}
