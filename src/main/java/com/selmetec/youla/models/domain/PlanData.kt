/*
 * Bundles the chosen alias, the bonus-payment and region-expand flags, and the selected region
 * item.
 */
package com.selmetec.youla.models.domain

class PlanData(
        val selectedAlias: String,
        val isBonusPayment: Boolean,
        val isRegionExpand: Boolean,
        val selectedRegionItem: String
)
