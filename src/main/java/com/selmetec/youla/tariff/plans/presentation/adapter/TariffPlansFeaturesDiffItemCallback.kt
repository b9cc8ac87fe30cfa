/*
 * Diff callback that returns Payload.Stub whenever both items are TariffPlanFeatureItem, and
 * defers to the base callback for every other pair.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureItem

class TariffPlansFeaturesDiffItemCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // A non-null payload marks this as a partial change, so the existing row is rebound rather
        // than replaced.
        return if (oldItem is TariffPlanFeatureItem && newItem is TariffPlanFeatureItem) {
            Payload.Stub
        } else super.getChangePayload(oldItem, newItem)
    }
}
