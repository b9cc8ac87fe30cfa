/*
 * Adapter delegate that takes every VerificationTypeItem and inflates item_verification_type rows
 * into VerificationTypeViewHolder. Each holder gets the same processor the owning adapter passes
 * in, so row clicks from any holder land in that one processor.
 */
package com.selmetec.youla.profileconfirmation.bottomsheet

import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.profileconfirmation.R
import com.selmetec.youla.base.utils.ktx.inflate

import org.reactivestreams.Processor

internal class VerificationTypeAdapterDelegate(

    private val processor: Processor<UIEvent, UIEvent>

) : YListDelegate<VerificationTypeItem, VerificationTypeViewHolder>() {

    /**
     * Matches on type alone, so both Vk and Face items go to this delegate; the list and position
     * are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int

    ): Boolean = item is VerificationTypeItem

    override fun onCreateViewHolder(parent: ViewGroup): VerificationTypeViewHolder {
        return VerificationTypeViewHolder(
            processor = processor,
            itemView = parent.inflate(R.layout.item_verification_type)
        )
    }
}
