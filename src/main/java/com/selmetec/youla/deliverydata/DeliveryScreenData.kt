/*
 * Declares four string type keys that are visible only within this module.
 */
package com.selmetec.youla.deliverydata

internal const val TYPE_DEPARTMENT = "department"
internal const val TYPE_COURIER = "courier"
internal const val TYPE_SEARCH = "search"
internal const val TYPE_SETTINGS = "settings"
