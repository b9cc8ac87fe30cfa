/*
 * Claims every NationalityItem in the list and builds a NationalityViewHolder for it. It hands
 * each holder the processor that receives selection events.
 */
package com.selmetec.youla.resume.presentation.nationality.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.presentation.nationality.NationalityViewState
import org.reactivestreams.Processor

class NationalityDelegateAdapter(
    val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<NationalityViewState.NationalityItem, NationalityViewHolder>() {

    /**
     * Only the item's runtime type decides, and the items list and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is NationalityViewState.NationalityItem

    override fun onCreateViewHolder(parent: ViewGroup): NationalityViewHolder =
        NationalityViewHolder(processor, parent)
}
