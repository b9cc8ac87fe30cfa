// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKScope (the maker's own SDK): permissions asked at VK sign-in.
package com.vk.api.sdk.auth

enum class VKScope {
    NOTIFY,
    FRIENDS,
    PHOTOS,
    AUDIO,
    VIDEO,
    STORIES,
    PAGES,
    STATUS,
    NOTES,
    MESSAGES,
    WALL,
    ADS,
    OFFLINE,
    DOCS,
    GROUPS,
    NOTIFICATIONS,
    STATS,
    EMAIL,
    MARKET,
    PHONE
}
