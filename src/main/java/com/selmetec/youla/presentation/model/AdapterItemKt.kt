/*
 * Shared empty AdapterItemMeta that AdapterItem returns as its default meta.
 */
@file:JvmName("AdapterItemKt")

package com.selmetec.youla.presentation.model

internal val ITEM_META_EMPTY = object : AdapterItemMeta {}
