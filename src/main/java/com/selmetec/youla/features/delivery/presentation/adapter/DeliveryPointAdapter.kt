package com.selmetec.youla.features.delivery.presentation.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.features.delivery.presentation.model.DeliveryPointItem
import com.selmetec.youla.features.order.presentation.recycler.GroupTitleItemDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.delivery.DeliveryPointScreenData
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class DeliveryPointAdapter : BaseAdapter() {
    private var allowChoose: Boolean = false

    init {
        // The lambda reads allowChoose when a row binds, so rows bound after setData see the
        // latest value.
        delegatesManager.addDelegate(DeliveryPointDelegate(processor) { allowChoose })
        // The title delegate takes any presentation item, which every item of this list is.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(GroupTitleItemDelegate() as AdapterDelegate<List<AdapterItem>>)
    }

    fun setData(screenData: DeliveryPointScreenData) {
        // Updated even when displayedItems is null; no rebind happens then, so rows already shown
        // keep their old state.
        allowChoose = screenData.allowChoose
        screenData.displayedItems?.let {
            setItems(it)
            notifyDataSetChanged()
        }
    }
}

/**
 * The rows in the order the older list showed them: outside search mode the nearest point, when
 * there is one, comes first, ahead of all points. Null for an empty list.
 */
internal val DeliveryPointScreenData.displayedItems: List<AdapterItem>?
    get() {
        if (deliveryPointList.isEmpty()) return null
        val nearest = getNearest()?.takeIf { !isSearchMode }
        return listOfNotNull(nearest).plus(deliveryPointList).map(::DeliveryPointItem)
    }
