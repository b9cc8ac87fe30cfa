/*
 * Pairs an ad away token with its tokenExpired integer value.
 */
package com.vk.superapp.browser.internal.data

data class AdvertisementAwayToken(
    val adAwayToken: String,
    val tokenExpired: Int
)
