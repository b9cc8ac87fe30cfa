// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.menu.Animation (the maker's own SDK): one services-menu animation.
package com.vk.superapp.api.dto.menu

/**
 * One menu animation. [serverUrl] and [serverUrlDark] are where the server keeps it;
 * [byteArrayUrl] and [byteArrayUrlDark] are the cached copies that SuperAppAnimationConfig.mergeAnimation carries over.
 */
data class Animation(
    val id: String,
    val serverUrl: String,
    val action: Action,
    val repeatCount: Int,
    val serverUrlDark: String? = null,
    val byteArrayUrl: String? = null,
    val byteArrayUrlDark: String? = null,
) {
    val url: String get() = serverUrl

    val urlDark: String? get() = serverUrlDark
}
