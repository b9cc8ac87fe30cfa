/*
 * Fixed set of five social networks, used by OkAuthUser and BottomBlockInfo.
 */
package com.vk.odnoklassniki.contract.model

enum class SocialNetwork {
    VK_BIG,
    VK_SMALL,
    MAIL,
    YANDEX,
    GOOGLE
}
