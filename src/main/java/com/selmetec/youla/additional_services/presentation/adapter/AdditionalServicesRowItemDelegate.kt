/*
 * Handles RowItem entries in the additional-services list. It claims any item that is a RowItem
 * and builds its holder from the item_additional_service layout. The holder gets the processor so
 * that its click events are sent there.
 */
package com.selmetec.youla.additional_services.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.additional_services.R
import com.selmetec.youla.additional_services.presentation.model.RowItem
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class AdditionalServicesRowItemDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<RowItem, AdditionalServicesRowItemViewHolder>() {

    /**
     * Only the item's type decides; the position and the surrounding items are ignored.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int
    ): Boolean = item is RowItem

    /**
     * The inflated layout's root must be an ItemRowView, because the holder casts it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AdditionalServicesRowItemViewHolder {
        return AdditionalServicesRowItemViewHolder(parent.inflate(R.layout.item_additional_service), processor)
    }
}
