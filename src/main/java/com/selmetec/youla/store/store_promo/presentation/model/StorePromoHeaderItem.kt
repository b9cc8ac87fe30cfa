/*
 * Header row with description text. Any two header rows match, and contentsTheSame always returns
 * true, so differing descriptions are not reported as content changes.
 */
package com.selmetec.youla.store.store_promo.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StorePromoHeaderItem(val description: String) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StorePromoHeaderItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
