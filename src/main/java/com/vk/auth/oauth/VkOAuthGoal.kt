package com.vk.auth.oauth

/**
 * Описывает цель OAuth
 */
enum class VkOAuthGoal {
    /**
     * Авторизоваться
     */
    AUTH,

    /**
     * Привязать аккаунт OAuth к аккаунту VK
     */
    ACTIVATION,

    /**
     * Привязать дополнительный (второй) аккаунт того же OAuth к текущему аккаунту VK
     */
    ADDITIONAL_OAUTH_AUTH
}
