/*
 * Row carrying one description text. Any two such rows count as the same item, so only a differing
 * description is reported as a content change.
 */
package com.selmetec.youla.store.store_promo.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StorePromoDescriptionItem(val description: String) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StorePromoDescriptionItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StorePromoDescriptionItem && description == item.description
}
