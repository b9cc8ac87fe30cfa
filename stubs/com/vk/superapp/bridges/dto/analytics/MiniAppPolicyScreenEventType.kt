// Stand-in for the maker's SuperApp SDK analytics kind of what the user did on a mini app's usage policy screen (com.vk.superapp.bridges.dto.analytics.MiniAppPolicyScreenEventType).
// Only MiniAppPolicyScreenEvent names it and nothing in this tree builds one, so no kind is listed.
package com.vk.superapp.bridges.dto.analytics

enum class MiniAppPolicyScreenEventType {
    ;
}
