/*
 * Key wrapping an item id, compared by value through the generated equals.
 */
package com.selmetec.youla.features.feed.domain

data class MapperKey(
    val itemId: Int
)
