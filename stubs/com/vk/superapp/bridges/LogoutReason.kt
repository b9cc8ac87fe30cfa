// Stand-in for the maker's SuperApp SDK logout cause (com.vk.superapp.bridges.LogoutReason), from its callers.
package com.vk.superapp.bridges

enum class LogoutReason {
    USER,
    AT_EXPIRED,
    USER_BANNED,
    USER_DEACTIVATED,
}
