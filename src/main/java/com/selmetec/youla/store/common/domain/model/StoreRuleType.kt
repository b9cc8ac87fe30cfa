/*
 * Enumerates the validation rule kinds a store edit field can carry.
 */
package com.selmetec.youla.store.common.domain.model

enum class StoreRuleType {
    REQUIRED,
    MAX_LENGTH,
    MAX_LENGTH_ARRAY,
    MIN_LENGTH,
    DIGITS,
    PHONE,
    URI,
    UNKNOWN
}
