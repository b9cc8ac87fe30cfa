package com.vk.auth.oauth

/**
 * Every outcome, Error included, carries the service it refers to, so a caller can tell which
 * connection attempt finished.
 */
sealed class VkOAuthConnectionResult(val service: VkOAuthService) {

    /**
     * Аккаунт сервиса успешно привязан к аккаунту VK
     */
    class Activated(service: VkOAuthService) : VkOAuthConnectionResult(service)

    /**
     * Сервис уже привязан
     */
    class AlreadyConnected(service: VkOAuthService) : VkOAuthConnectionResult(service)

    /**
     * Авторизация успешно завершена
     */
    class AuthCompleted(service: VkOAuthService) : VkOAuthConnectionResult(service)

    /**
     * Ошибка
     */
    class Error(service: VkOAuthService) : VkOAuthConnectionResult(service)
}
