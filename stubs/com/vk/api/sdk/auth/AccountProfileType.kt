// Stand-in for the VK API SDK's com.vk.api.sdk.auth.AccountProfileType (the maker's own SDK): kind of a VK account profile.
package com.vk.api.sdk.auth

enum class AccountProfileType {
    NORMAL,
    EDU
}
