/*
 * Sort-order names matched against a category's default sort order by PresetFilterManagerImpl.
 */
package com.selmetec.youla.impl.internal.domain

internal const val DEFAULT = "default"
internal const val DISTANCE = "distance"
internal const val PRICE = "price"
internal const val DATE_PUBLISHED = "date_published"
