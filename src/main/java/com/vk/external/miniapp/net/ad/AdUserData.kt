package com.vk.external.miniapp.net.ad

/**
 * Данные пользователя VK для отображения рекламы.
 */
data class AdUserData(
    val vkId: String? = null,
    val isFemale: Boolean = false,
    val age: Int = -1,
    val appId: String = "",
)
