package com.vk.superapp.browser.ui.router

/**
 * Используется для наблюдения за открытием и закрытием веб приложения
 */
interface VkWebAppOpenCallback {

    /**
     * Вызовется в момент открытия веб приложения
     */
    fun onWebAppOpen(appId: Long)

    /**
     * Вызовется в момент закрытия веб приложения
     */
    fun onWebAppClose(appId: Long)

}
