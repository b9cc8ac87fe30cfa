/*
 * Matches TariffActionBtnItem entries in a mixed AdapterItem list and creates their holders from
 * the tariff_item_btn_action layout. Every holder gets the one inflater-built view for its row and
 * the single processor passed to the constructor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffActionBtnBlockViewHolder
import org.reactivestreams.Processor

class TariffActionBtnDelegate(private val inflater: LayoutInflater,
                              private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<TariffActionBtnItem, TariffActionBtnBlockViewHolder>() {

    /**
     * Only the runtime type decides the match. Items and position are ignored, so the match holds
     * at any place in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffActionBtnItem

    /**
     * With attachToRoot false, the row view is not added to parent here, but parent still sets its
     * layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffActionBtnBlockViewHolder =
            TariffActionBtnBlockViewHolder(
                    inflater.inflate(R.layout.tariff_item_btn_action, parent, false),
                    processor
            )
}
