package com.selmetec.youla.models.list

/**
 * metaId identifies the item kind; YAdapterItemMeta uses negative values from -6000.
 */
interface AdapterItemMeta {
    val metaId: Int
}
