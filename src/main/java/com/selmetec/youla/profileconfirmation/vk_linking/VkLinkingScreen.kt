/*
 * Lists screens that can offer VK linking; each tag is matched against the A/B config's entry
 * points and reused for analytics.
 */
package com.selmetec.youla.profileconfirmation.vk_linking

enum class VkLinkingScreen(val abTag: String) {
    Profile("profile"),
    Categories("categories"),
    Messenger("messenger"),
    Favorites("favorites")
}

internal fun VkLinkingScreen.valueForAnalytics(): String {
    return abTag
}
