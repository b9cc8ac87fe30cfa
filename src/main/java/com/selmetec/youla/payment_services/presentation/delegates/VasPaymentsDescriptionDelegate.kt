/*
 * Creates view holders for VasPaymentsDescriptionItem entries. Each holder is built straight from
 * the parent, with no layout chosen here, and gets the shared clicks processor.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.payment_services.models.presentation.VasPaymentsDescriptionItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentsDescriptionViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasPaymentsDescriptionDelegate(
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentsDescriptionItem, VasPaymentsDescriptionViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentsDescriptionItem

    /**
     * Every holder gets the same PublishProcessor instance, so events from all description rows
     * arrive on one stream. Only its subscribers at that moment see them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentsDescriptionViewHolder =
        VasPaymentsDescriptionViewHolder(parent, clicks)
}
