/*
 * Adapter item holding two placeholder texts and three string-pair links; content sameness is
 * decided by data-class equality over all five fields.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasOffertMyTargetItem(
    val placeholderOffert: String,
    val placeholderMyTarget: String,
    val linkOfferMyTargetRules: Pair<String, String>,
    val linkRules: Pair<String, String>,
    val linkMyTarget: Pair<String, String>
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Returns true for any argument, even another item type.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true
}
