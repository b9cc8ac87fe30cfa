/*
 * Provider names for CategoryConfigResult.provider; only CACHE_PROVIDER sets fromCache.
 */
package com.selmetec.youla.categories.api.data

const val NETWORK_PROVIDER = "network"

const val CACHE_PROVIDER = "cache"

const val UNKNOWN_PROVIDER = "unknown"
