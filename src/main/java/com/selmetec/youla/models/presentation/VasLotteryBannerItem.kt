/*
 * Adapter list item with no data: any two such items match, and their contents always compare
 * equal.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem

class VasLotteryBannerItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is VasLotteryBannerItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }
}
