package com.vk.superapp.vkhealth.permissions.api

import android.content.Context

/**
 * Receives status and permission changes for the mini-app returned by getMiniAppObservedType.
 */
interface VkHealthPermissionsListener {

    /**
     * Обратный вызов для любого результата проверки VK Health
     */
    fun onVkHealthStatus(context: Context, vkHealthStatus: VkHealthStatus)

    /**
     * Обратный вызов для изменения разрешений в VK Health
     */
    fun onPermissionsChanged(context: Context)

    /**
     * Тип мини-приложения, за которым наблюдает слушатель
     */
    fun getMiniAppObservedType(): RequestedMiniApp
}
