/*
 * String keys naming delivery screen types; the search key doubles as its fragment tag.
 */
@file:JvmName("DeliveryScreenDataKt")

package com.selmetec.youla.delivery.impl.internal.presentation.data

const val TYPE_COURIER = "courier"
const val TYPE_DEPARTMENT = "department"
const val TYPE_SEARCH = "search"
const val TYPE_SETTINGS = "settings"
