/*
 * Enum of feed types, declaring only STORES.
 */
package com.selmetec.youla.filters.domain.model

enum class FeedType {
    STORES
}
