/*
 * Three-state mode, DEFAULT, FORCE_DISABLED or SUGGESTED, carrying no other data.
 */
package com.selmetec.youla.filters.data.model

enum class SuggestedCategoryMode {
    DEFAULT, FORCE_DISABLED, SUGGESTED
}
