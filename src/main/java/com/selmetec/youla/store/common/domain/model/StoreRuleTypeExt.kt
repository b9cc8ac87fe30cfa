/*
 * Maps rule-type strings to StoreRuleType values; any string not listed, including one differing
 * only in case, yields UNKNOWN rather than failing.
 */
@file:JvmName("StoreRuleTypeKt")

package com.selmetec.youla.store.common.domain.model

fun String.toStoreRuleType(): StoreRuleType = when(this) {
    "max_length" -> StoreRuleType.MAX_LENGTH
    "min_length" -> StoreRuleType.MIN_LENGTH
    "arr_max_length" -> StoreRuleType.MAX_LENGTH_ARRAY
    "phone" -> StoreRuleType.PHONE
    "digits" -> StoreRuleType.DIGITS
    "uri" -> StoreRuleType.URI
    "required" -> StoreRuleType.REQUIRED
    else -> StoreRuleType.UNKNOWN
}
