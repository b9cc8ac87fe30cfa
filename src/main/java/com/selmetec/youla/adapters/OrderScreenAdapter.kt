/*
 * Adapter for the order screen, with group titles, label-text pairs, plain rows, a loading row and
 * an order card. Only BaseRowItemDelegate and OrderCardDelegate are given the clicks processor,
 * and the card delegate also gets the image loader.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import com.selmetec.youla.adapters.delegates.BaseRowItemDelegate
import com.selmetec.youla.adapters.delegates.GroupTitleItemDelegate
import com.selmetec.youla.adapters.delegates.LabelTextItemDelegate
import com.selmetec.youla.adapters.delegates.LoadDelegate
import com.selmetec.youla.adapters.delegates.OrderCardDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList

class OrderScreenAdapter(inflater: LayoutInflater,
                         imageLoader: ImageLoaderProvider) : ListDelegationAdapter<MutableList<YAdapterItem>>() {

    val clicks = PublishProcessor.create<UIEvent>()

    init {
        // Starts with an empty mutable list so the non-null assertions in setData hold until items
        // is replaced.
        items = ArrayList()
        delegatesManager.addDelegate(GroupTitleItemDelegate(inflater))
        delegatesManager.addDelegate(LabelTextItemDelegate(inflater))
        delegatesManager.addDelegate(BaseRowItemDelegate(inflater, clicks))
        delegatesManager.addDelegate(LoadDelegate(inflater))
        delegatesManager.addDelegate(OrderCardDelegate(inflater, clicks, imageLoader))
    }

    fun setData(items: List<YAdapterItem>) {
        // Clears and refills in place, then notifyDataSetChanged rebinds every row; for example,
        // going from 3 to 5 items redraws all 5.
        getItems()!!.clear()
        getItems()!!.addAll(items)
        notifyDataSetChanged()
    }
}
