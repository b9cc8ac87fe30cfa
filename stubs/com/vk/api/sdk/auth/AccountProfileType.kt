// Stand-in for the VK API SDK's com.vk.api.sdk.auth.AccountProfileType (the maker's own SDK): kind of a VK account profile.
package com.vk.api.sdk.auth

enum class AccountProfileType(val code: Int) {
    NORMAL(0),
    EDU(1);

    companion object {
        /** The kind with this API code, or null for an unknown or missing code. */
        @JvmStatic
        fun findByCode(code: Int?): AccountProfileType? = values().firstOrNull { it.code == code }
    }
}
