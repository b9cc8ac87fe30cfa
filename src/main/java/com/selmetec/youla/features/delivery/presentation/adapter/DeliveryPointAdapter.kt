package com.selmetec.youla.features.delivery.presentation.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.GroupTitleItemDelegate
import com.selmetec.youla.models.delivery.DeliveryPointScreenData

internal class DeliveryPointAdapter : BaseAdapter() {
    private var allowChoose: Boolean = false

    init {
        // The lambda reads allowChoose when a row binds, so rows bound after setData see the
        // latest value.
        delegatesManager.addDelegate(DeliveryPointDelegate(processor) { allowChoose })
        delegatesManager.addDelegate(GroupTitleItemDelegate())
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
