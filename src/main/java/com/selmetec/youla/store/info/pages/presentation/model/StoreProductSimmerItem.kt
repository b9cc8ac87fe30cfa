/*
 * Adapter item with no content: any two instances count as the same item with equal contents.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreProductSimmerItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreProductSimmerItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
