/*
 * Title row with a title string. Any two title rows match, and contentsTheSame always returns
 * true, so differing titles are not reported as content changes.
 */
package com.selmetec.youla.store.store_promo.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StorePromoTitleItem(val title: String) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StorePromoTitleItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
