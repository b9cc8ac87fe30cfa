package com.selmetec.youla.presentation.model

sealed class YAdapterItemMeta : AdapterItemMeta {
    /**
     * A single shared instance for items that carry no extra metadata.
     */
    object EmptyMeta : YAdapterItemMeta()
}
