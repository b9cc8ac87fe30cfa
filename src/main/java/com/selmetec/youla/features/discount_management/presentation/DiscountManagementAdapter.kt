/*
 * Binds the discount-management list to a RecyclerView through adapter delegates for the info
 * block, product rows, error rows and empty dummies. Every delegate gets the same clicks
 * processor, so events from any row reach subscribers of that one stream. setData refills the list
 * instance created in init instead of replacing it.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.dummy.EmptyDelegate
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor

@StabilityInferred(parameters = 0)
class DiscountManagementAdapter(
    inflater: LayoutInflater,
    imageLoader: ImageLoader
) : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * PublishProcessor does not replay, so events emitted before a subscriber attaches are lost.
     */
    val clicks: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        items = mutableListOf()
        delegatesManager.apply {
            addDelegate(DiscountInfoBlockDelegate(inflater, clicks))
            addDelegate(ProductDiscountDelegate(inflater, clicks, imageLoader))
            addDelegate(ErrorDelegate(inflater, clicks))
            addDelegate(EmptyDelegate(clicks))
        }
    }

    /**
     * The safe casts succeed because init assigns a mutable list; if items were set to an
     * immutable list, both calls would do nothing.
     */
    fun setData(items: List<AdapterItem>) {
        (this.items as? MutableList<AdapterItem>)?.clear()
        (this.items as? MutableList<AdapterItem>)?.addAll(items)
    }
}
