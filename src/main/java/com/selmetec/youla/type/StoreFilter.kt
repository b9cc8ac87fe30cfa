/*
 * Filter input with one required id string and no optional fields.
 */
package com.selmetec.youla.type

data class StoreFilter(
    val id: String
)
