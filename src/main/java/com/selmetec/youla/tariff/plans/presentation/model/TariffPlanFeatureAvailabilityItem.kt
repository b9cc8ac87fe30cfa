/*
 * Sealed family of adapter rows, each one cell pairing a plan with a feature. Its subtypes carry
 * the same four fields and differ only by class, except Count, which adds a display value. List
 * diffing ties identity to the plan and feature and content to data-class equality.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class TariffPlanFeatureAvailabilityItem(
    open val planPosition: Int,
    open val planId: String,
    open val featureSlug: String,
    open val isSelected: Boolean
) : AdapterItem {

    /**
     * Forwards to the AdapterItem default; this override changes nothing.
     */
    override val meta: AdapterItemMeta
        get() = super.meta

    /**
     * Subtype is ignored, so Available and None for the same planId and featureSlug count as one
     * item. A change from one to the other is then diffed as a content update rather than a
     * removal and an insertion.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffPlanFeatureAvailabilityItem
            && item.planId == this.planId
            && item.featureSlug == this.featureSlug

    /**
     * Data-class equals compares the concrete class and every constructor field. A subtype switch,
     * a new isSelected or a new planPosition therefore marks the content as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    data class Available(
        override val planPosition: Int,
        override val planId: String,
        override val featureSlug: String,
        override val isSelected: Boolean
    ) : TariffPlanFeatureAvailabilityItem(planPosition, planId, featureSlug, isSelected)

    data class Infinity(
        override val planPosition: Int,
        override val planId: String,
        override val featureSlug: String,
        override val isSelected: Boolean
    ) : TariffPlanFeatureAvailabilityItem(planPosition, planId, featureSlug, isSelected)

    data class Count(
        val value: String,
        override val planPosition: Int,
        override val planId: String,
        override val featureSlug: String,
        override val isSelected: Boolean
    ) : TariffPlanFeatureAvailabilityItem(planPosition, planId, featureSlug, isSelected)

    data class None(
        override val planPosition: Int,
        override val planId: String,
        override val featureSlug: String,
        override val isSelected: Boolean
    ) : TariffPlanFeatureAvailabilityItem(planPosition, planId, featureSlug, isSelected)
}
