/*
 * Contract for a single auto-login attempt that can be started and cancelled.
 */
package com.vk.autologin

interface VkAutoLoginService {
    fun startAutoLogin()
    fun cancelAutoLogin()
}
