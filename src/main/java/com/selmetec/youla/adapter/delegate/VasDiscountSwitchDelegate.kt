/*
 * Matches VasDiscountSwitchItem entries and creates holders from the vas_item_vas_discont_switch
 * layout, giving each one the PublishProcessor of UIEvent passed to the constructor. Every holder
 * made by one delegate instance shares that processor.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasDiscountSwitchViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

/**
 * This delegate requires the concrete PublishProcessor type, unlike VasDetailAboutTariffDelegate,
 * which accepts any reactive-streams Processor.
 */
class VasDiscountSwitchDelegate (private val processor: PublishProcessor<UIEvent>)  : YListDelegate<VasDiscountSwitchItem, VasDiscountSwitchViewHolder>(){
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasDiscountSwitchItem
    }

    /**
     * The layout is inflated against parent here, and the resulting view goes to the holder
     * together with the processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasDiscountSwitchViewHolder {
        return VasDiscountSwitchViewHolder(parent.inflate(R.layout.vas_item_vas_discont_switch),  processor)
    }
}
