/*
 * Holds shared filter keys and the ordered radius list, whose last entry is 0.
 */
@file:JvmName("FilterResourcesKt")

package com.selmetec.youla.impl.internal.domain.model

const val KEY_DISPOSABLE_FILTER_APPLY = "filter_apply"
const val KEY_DISPOSABLE_LOCATION = "location"

@JvmField
val SEARCH_RADIUS_LIST_KM = listOf(1, 5, 10, 25, 50, 100, 200, 0)
