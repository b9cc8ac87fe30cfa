/*
 * Adapter delegate that claims VasVkWorkCheckBoxItem entries and builds their view holders from
 * the vas_item_vas_vk_work_checkbox layout. The processor passed in is handed to every holder it
 * creates, so clicks and switch changes from each row reach the same event stream.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentVkWorkCheckBoxViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class VasPaymentVkWorkCheckBoxDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<VasVkWorkCheckBoxItem, VasPaymentVkWorkCheckBoxViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean {
        // Matches on item type alone; the list and position are not used.
        return item is VasVkWorkCheckBoxItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentVkWorkCheckBoxViewHolder {
        return VasPaymentVkWorkCheckBoxViewHolder(
            parent.inflate(R.layout.vas_item_vas_vk_work_checkbox),
            processor,
        )
    }
}
