/*
 * Holder for a Coupons row that hosts a nested RecyclerView of coupon cards. It builds its own
 * ProductCouponsAdapter once and attaches it, together with a PagerSnapHelper, at construction. On
 * each bind it swaps in the row's item list only when that list differs from the current one.
 */
package com.selmetec.youla.product.presentation.adapter.coupons

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import io.reactivex.functions.Consumer

class ProductCouponsViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        imageLoaderProvider: ImageLoaderProvider,
        promocodesBackgroundFactory: PromocodesBackgroundFactory,
        view: View
) : YViewHolder<ProductAdapterItem.Coupons>(view) {

    private val couponsRecyclerView: RecyclerView = view.findViewById(R.id.coupons_rv)
    private val couponsAdapter = ProductCouponsAdapter(uiEventConsumer, imageLoaderProvider, promocodesBackgroundFactory)

    init {
        couponsRecyclerView.adapter = couponsAdapter
        // The snap helper makes a fling settle on a single coupon card, as a pager does.
        PagerSnapHelper().attachToRecyclerView(couponsRecyclerView)
    }

    override fun bind(item: ProductAdapterItem.Coupons) {
        // The lists are compared with ==, so rebinding an equal list keeps the current scroll
        // position instead of resetting it.
        if (item.adapterItems == couponsAdapter.items) return

        couponsAdapter.items = item.adapterItems
        couponsAdapter.notifyDataSetChanged()
        // A new list starts at the first coupon, so a reused holder does not keep the previous
        // row's scroll offset.
        couponsRecyclerView.scrollToPosition(0)
    }
}
