package com.selmetec.youla.models.list

/**
 * Shared with EmptyMeta; keep it apart from -6003, -6006 and -6007.
 */
const val META_EMPTY = -6000

/**
 * The meta of items that carry none.
 */
val ITEM_META_EMPTY: AdapterItemMeta = YAdapterItemMeta.EmptyMeta
