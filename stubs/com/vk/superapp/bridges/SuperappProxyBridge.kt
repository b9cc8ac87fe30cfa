// Stand-in for the maker's SuperApp SDK proxy bridge (com.vk.superapp.bridges.superappProxy), from its caller (VkAppsResourcesCacheHolder):
// the HTTP clients with a response cache that mini apps and games load their resources through. No host sets one in this build, so it is
// null and the holder loads without a cache.
package com.vk.superapp.bridges

import okhttp3.OkHttpClient

interface SuperappProxyBridge {
    /** The caching client for mini-app resources. */
    fun getCachedClient(): OkHttpClient?

    /** The caching client for game resources (a larger cache). */
    fun getGameCachedClient(): OkHttpClient?
}

var superappProxy: SuperappProxyBridge? = null
