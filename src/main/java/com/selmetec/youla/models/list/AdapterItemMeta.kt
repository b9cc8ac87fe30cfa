package com.selmetec.youla.models.list

/**
 * metaId identifies the item kind; YAdapterItemMeta uses negative values from -6000.
 */
interface AdapterItemMeta : com.selmetec.youla.presentation.model.AdapterItemMeta {
    /**
     * Metas without a kind of their own share the empty kind, -6000 (META_EMPTY).
     */
    val metaId: Int get() = -6000
}
