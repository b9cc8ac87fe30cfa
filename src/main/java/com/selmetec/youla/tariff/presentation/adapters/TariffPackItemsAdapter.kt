/*
 * Non-diffing adapter for tariff pack contents with eight delegates; its whole item list is
 * replaced through updateItems. The caller supplies the processor, so events from these rows go
 * wherever the caller routes them.
 */
package com.selmetec.youla.tariff.presentation.adapters

import android.view.LayoutInflater

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.presentation.delegates.TariffActionBtnDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffFlexListItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffHeaderOfBlockDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOptionItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffPackBlockItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffRadioItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffSegmentControlDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffTextDividerDelegate

import org.reactivestreams.Processor

class TariffPackItemsAdapter(
    inflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader
) : BaseAdapter() {

    /**
     * Swaps the list and redraws every row with notifyDataSetChanged. There is no diffing, so
     * unchanged rows are rebound as well.
     */
    fun updateItems(items: List<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    init {
        // Inside init, processor, inflater and imageLoader are the constructor parameters, since
        // none is declared as a property. These delegates therefore use the caller's processor.
        with(delegatesManager) {
            addDelegate(TariffPackBlockItemDelegate(processor, imageLoader))
            addDelegate(TariffSegmentControlDelegate(inflater, processor))
            addDelegate(TariffHeaderOfBlockDelegate(processor, imageLoader))
            addDelegate(TariffFlexListItemDelegate(inflater, processor, imageLoader))
            addDelegate(TariffActionBtnDelegate(inflater, processor))
            addDelegate(TariffRadioItemDelegate(inflater, processor))
            addDelegate(TariffTextDividerDelegate(processor))
            addDelegate(TariffOptionItemDelegate(processor))
        }
    }

}
