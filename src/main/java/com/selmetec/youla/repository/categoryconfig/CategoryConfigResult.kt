package com.selmetec.youla.repository.categoryconfig

import com.selmetec.youla.models.CategoryConfig

/**
 * A category config together with the tag of where it came from ("network", "cache" or "unknown").
 */
data class CategoryConfigResult(val categoryConfig: CategoryConfig, val provider: String) {
    /**
     * Only the "cache" tag counts as cached; network and unknown give false.
     */
    val fromCache: Boolean
        get() = provider == "cache"
}
