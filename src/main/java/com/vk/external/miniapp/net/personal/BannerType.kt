/*
 * Closed set of three banner types, declared as enum constants with no extra data.
 */
package com.vk.external.miniapp.net.personal

enum class BannerType {
    BONUS_VOTES,
    FREE_VOTES,
    PERCENT_DISCOUNT
}
