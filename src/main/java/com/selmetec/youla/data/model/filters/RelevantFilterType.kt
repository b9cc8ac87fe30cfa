/*
 * Two levels of filter relevance: DEFAULT or FULL.
 */
package com.selmetec.youla.data.model.filters

enum class RelevantFilterType {
    DEFAULT,
    FULL
}
