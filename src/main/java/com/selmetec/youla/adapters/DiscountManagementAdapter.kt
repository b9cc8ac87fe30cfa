/*
 * Adapter for the discount management screen, with an info block, product discount rows, an error
 * row and an empty-state row. Every delegate except the empty-state one publishes to the shared
 * clicks processor.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import com.selmetec.youla.adapters.delegates.DiscountInfoBlockDelegate
import com.selmetec.youla.adapters.delegates.EmptyDelegate
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.adapters.delegates.ProductDiscountDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList

class DiscountManagementAdapter(inflater: LayoutInflater,
                                imageLoader: ImageLoaderProvider) : ListDelegationAdapter<MutableList<AdapterItem>>() {

    val clicks = PublishProcessor.create<UIEvent>()

    init {
        items = ArrayList()
        // The delegates manager asks the delegates in registration order and uses the first one
        // that accepts an item.
        delegatesManager.addDelegate(DiscountInfoBlockDelegate(inflater, clicks))
        delegatesManager.addDelegate(ProductDiscountDelegate(inflater, clicks, imageLoader))
        delegatesManager.addDelegate(ErrorDelegate(inflater, clicks))
        delegatesManager.addDelegate(EmptyDelegate(inflater))
    }

    fun setData(items: List<AdapterItem>) {
        // Empties and refills the same list instance the adapter reads, keeping no reference to
        // the caller's list.
        getItems()!!.clear()
        getItems()!!.addAll(items)
    }
}
