// Stand-in for the VK API SDK's com.vk.api.sdk.exceptions.ApiErrorViewType (the maker's own SDK): how an API error is shown to the user.
package com.vk.api.sdk.exceptions

enum class ApiErrorViewType {
    ALERT,
    FULLSCREEN,
    INPUT,
    CUSTOM,
    SKIP
}
