/*
 * Enum of advert source types, holding only DEFAULT.
 */
package com.selmetec.youla.feed.model

enum class AdvertSourceType {
    DEFAULT
}
