/*
 * Keeps process-wide flags that choose the cached OkHttp client for web-app resources; caching
 * stays off until setAppId runs, and stopCachingResource turns it off again.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.superapp.bridges.superappProxy
import okhttp3.OkHttpClient

object VkAppsResourcesCacheHolder {

    const val CACHE_SIZE: Long = 50 * 1024 * 1024
    const val GAME_CACHE_SIZE: Long = 100 * 1024 * 1024

    private var isGame: Boolean = false
    private var isPage: Boolean = false

    private var cachingEnabled = false

    fun cacheClient(): OkHttpClient? {
        return if (isGame) {
            superappProxy?.getGameCachedClient()
        } else {
            superappProxy?.getCachedClient()
        }
    }

    /**
     * False before setAppId, after stopCachingResource, or when the app was set as a page.
     */
    fun ifCacheFeatureAvailable() = cachingEnabled && !isPage

    fun setAppId(isGame: Boolean, isPage: Boolean) {
        this.isGame = isGame
        this.isPage = isPage
        cachingEnabled = true
    }

    fun stopCachingResource() {
        cachingEnabled = false
    }
}
