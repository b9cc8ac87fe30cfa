/*
 * Creates view holders for VasPlansBlockItem entries, matched only by runtime type. Each is built
 * from the parent with the shared clicks processor.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPlansBlockViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasPlansBlockDelegate(
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPlansBlockItem, VasPlansBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is VasPlansBlockItem

    /**
     * All plan block holders publish into the same PublishProcessor. This delegate only passes it
     * on and never subscribes to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPlansBlockViewHolder =
        VasPlansBlockViewHolder(parent, clicks)
}
