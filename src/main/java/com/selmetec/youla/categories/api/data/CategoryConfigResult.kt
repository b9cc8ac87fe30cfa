/*
 * Pairs a config with its provider name; fromCache is true only for CACHE_PROVIDER.
 */
package com.selmetec.youla.categories.api.data

data class CategoryConfigResult(val categoryConfig: CategoryConfig, val provider: String) {
    val fromCache: Boolean
        get() = (provider == CACHE_PROVIDER)
}
