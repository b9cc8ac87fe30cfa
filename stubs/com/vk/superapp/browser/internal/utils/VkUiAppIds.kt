// Stand-in for the maker's SuperApp SDK ids of its own mini apps (com.vk.superapp.browser.internal.utils.VkUiAppIds): no app id is known in this build (0; the account and blocked screens negative, so no real app matches).
package com.vk.superapp.browser.internal.utils

enum class VkUiAppIds(val id: Long) {
    APP_ID_UNKNOWN(0L),
    APP_ID_VK_PAY(0L),
    APP_ID_ACCOUNT(-2L),
    APP_ID_BLOCKED(-3L),
    vkPayId(0L),
}
