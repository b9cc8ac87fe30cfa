/*
 * Collection helpers: a list preallocated to a given capacity, and a sort of adapter items by the
 * position a caller-supplied function finds for each in an external order list.
 */
@file:JvmName("CollectionKt")

package com.selmetec.youla.utils.ktx

import com.selmetec.youla.presentation.model.AdapterItem

fun <T> mutableListWithCapacity(initialCapacity: Int): MutableList<T> = ArrayList<T>(initialCapacity)

fun List<AdapterItem>.sortListAdapterItemByExternalOrder(
    featuresOrders: List<String>,
    calculateOrderBlock: (AdapterItem, List<String>) -> Int
): List<AdapterItem> =
    sortedWith(kotlin.Comparator { a, b ->
        // -1 means the item has no position in the external order, so it goes last
        val first = (calculateOrderBlock(a, featuresOrders).takeIf { it != -1 }
            ?: Int.MAX_VALUE)
        val second = (calculateOrderBlock(b, featuresOrders).takeIf { it != -1 }
            ?: Int.MAX_VALUE)
        // Ranks 2 and -1 compare as 2 against Int.MAX_VALUE, so the unranked item comes after; two
        // unranked items tie, and sortedWith keeps their input order.
        first compareTo second
    })
