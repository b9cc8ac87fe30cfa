package com.selmetec.youla.presentation.model

/**
 * EmptyMeta is the default meta every YAdapterItem has unless it overrides it.
 */
sealed class YAdapterItemMeta : com.selmetec.youla.models.list.AdapterItemMeta {
    object EmptyMeta : YAdapterItemMeta()
}
