/*
 * Receives the id of a web app when it opens or closes.
 */
package com.vk.superapp.bridges.browser

interface VkWebAppOpenCallback {
    fun onWebAppOpen(appId: Long)
    fun onWebAppClose(appId: Long)
}
