/*
 * Creates view holders for VasPaymentsTitleItem entries, matched by runtime type alone. Each is
 * built from the parent and the shared clicks processor.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.payment_services.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentsTitleViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasPaymentsTitleDelegate(
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentsTitleItem, VasPaymentsTitleViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentsTitleItem

    /**
     * No inflater or layout is passed, so the holder builds its own view from the parent. Events
     * from all title holders go to one processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentsTitleViewHolder =
        VasPaymentsTitleViewHolder(parent, clicks)
}
