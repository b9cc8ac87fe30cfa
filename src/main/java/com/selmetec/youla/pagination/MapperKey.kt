/*
 * Data class keyed on an item id, so equal ids give equal keys.
 */
package com.selmetec.youla.pagination

data class MapperKey(private val itemId: Int)
