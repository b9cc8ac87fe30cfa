package com.vk.auth.main

import androidx.annotation.MainThread
import com.vk.auth.oauth.VkOAuthService
import com.vk.superapp.bridges.LogoutReason

/**
 * Every method has an empty default body, so an implementation overrides only the events it needs.
 * All are meant to be called on the main thread.
 */
interface VkClientAuthCallback : AuthCallback {
    /**
     * Вызывается, если пользователь хочет зайти другим способом
     */
    @MainThread
    fun onAnotherWayToLogin() {}

    /**
     * Вызывается, если пользователь отказался вводить пароль
     */
    @MainThread
    fun onCancelEnterPassword() {}

    /**
     * Вызывается, если пользователь выбрал авторизацию через внешний сервис, вернет сервис авторизации
     */
    @MainThread
    fun onExternalServiceAuth(service: VkOAuthService) {}

    /**
     * Вызывается при выходе из аккаунта
     */
    @MainThread
    fun onLogout(logoutReason: LogoutReason) {
    }

    /**
     * Вызывается при клике по третичной кнопке.
     */
    @MainThread
    fun onTertiaryButtonClick() {}
}
