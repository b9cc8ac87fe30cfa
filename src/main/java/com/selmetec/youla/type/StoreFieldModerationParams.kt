/*
 * Carries a store id, a field name and a field value of any type.
 */
package com.selmetec.youla.type

data class StoreFieldModerationParams(
    val storeId: String,
    val fieldName: String,
    val fieldValue: Any
)
