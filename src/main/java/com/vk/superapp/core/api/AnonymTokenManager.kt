package com.vk.superapp.core.api

/**
 * Интерфейс для управления анонимным токеном.
 */
interface AnonymTokenManager {

    /**
     * @return Возвращает анонимный токен
     */
    fun provide(): String?

    /**
     * Обновляет анонимный токен
     * @param anonymToken новое значение токена
     */
    fun update(anonymToken: String)

    /**
     * @return Включено ли использование анонимного токена
     */
    fun isTokenUsed(): Boolean
}
