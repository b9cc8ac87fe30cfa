package com.selmetec.youla.repository.categoryconfig

/**
 * Labels for where a category config result came from.
 */
const val CACHE_PROVIDER = "cache"
const val NETWORK_PROVIDER = "network"
const val UNKNOWN_PROVIDER = "unknown"
