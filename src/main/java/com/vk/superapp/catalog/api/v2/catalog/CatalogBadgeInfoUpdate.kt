/*
 * Value type wrapping a string-to-int map; equality follows the map contents.
 */
package com.vk.superapp.catalog.api.v2.catalog

data class CatalogBadgeInfoUpdate(val data: Map<String, Int>)
