package com.selmetec.youla.product.island.dependencies

/**
 * Declares a read-only Int position that every implementer must provide.
 */
interface PhotoWatchResult {
    val position: Int
}
