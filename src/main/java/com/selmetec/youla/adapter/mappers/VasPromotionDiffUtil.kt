/*
 * Turns a change between two adapter items into a payload for the view holder: pairs of the same
 * VAS item type get their own payload, and every other pair falls back to the base callback.
 */
package com.selmetec.youla.adapter.mappers

import com.selmetec.youla.adapter.VasDiscountSwitch
import com.selmetec.youla.adapter.VasPromotion
import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem

internal class VasPromotionDiffUtil : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            // Both items must share a type, and the payload wraps only the new item, so handlers
            // read fresh state from it, as VasDiscountSwitchViewHolder does.
            oldItem is VasPromotionItem && newItem is VasPromotionItem -> {
                VasPromotion(newItem)
            }
            oldItem is VasDiscountSwitchItem && newItem is VasDiscountSwitchItem -> {
                VasDiscountSwitch(newItem)
            }
            oldItem is VasDetailAboutTariffItem && newItem is VasDetailAboutTariffItem -> {
                Payload.Stub
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
