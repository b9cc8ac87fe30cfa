/*
 * Two-value type selector, DEFAULT or FULL, with no attached data.
 */
package com.selmetec.youla.filters.data.model

enum class RelevantFilterType {
    DEFAULT, FULL
}
