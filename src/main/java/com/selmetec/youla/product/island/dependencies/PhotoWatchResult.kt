package com.selmetec.youla.product.island.dependencies

/**
 * Sealed, so all implementations share this module and package, and each exposes position.
 */
sealed interface PhotoWatchResult {
    val position: Int
}
