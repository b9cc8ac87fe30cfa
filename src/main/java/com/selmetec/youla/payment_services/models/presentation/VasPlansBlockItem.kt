/*
 * Groups plan rows into one adapter block with its own expanded flag.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasPlansBlockItem(
    val plansList: List<AdapterItem>,
    val isExpanded: Boolean = false
) : AdapterItem {
    /**
     * Any block matches any other, so a change to the list or the flag shows up only through
     * contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPlansBlockItem
    override fun contentsTheSame(item: AdapterItem): Boolean  = this == item
}
