/*
 * Persists a fixed set of cookies across restarts; cookieNames holds only solution429. Each cookie
 * is mirrored into private SharedPreferences as one value key and one expiry key per name, with a
 * ConcurrentHashMap cache in front. saveFromResponse writes to both stores. loadForRequest reads
 * from the cache, falls back to the preferences on a miss and then caches the result. Both paths
 * ignore the URL, so the same cookies go to every request.
 */
package com.vk.superapp.api.cookiejar

import android.content.Context
import com.vk.api.sdk.VKHost
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = context.getSharedPreferences(cookieStoragePrefsName, Context.MODE_PRIVATE)
    private val cookieCache = ConcurrentHashMap<String, Cookie>()

    private fun cookieKey(prefix: String, name: String) = prefix + name

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        cookieNames.forEach { name ->
            val cachedCookie = cookieCache[name]
            // An expiresAt of 0 counts as no expiry, so such a cookie is never dropped here. An
            // expired cookie is removed from both stores and is not sent.
            if (cachedCookie != null && cachedCookie.expiresAt != 0L && cachedCookie.expiresAt < System.currentTimeMillis()) {
                cookieCache.remove(cachedCookie.name)
                prefs.edit()
                    .remove(cookieKey(cookieValue, cachedCookie.name))
                    .remove(cookieKey(cookieExpires, cachedCookie.name))
                    .apply()
            } else if (cachedCookie != null) {
                cookies += cachedCookie
            } else {
                // Not cached yet: restore the cookie from the preferences
                val storedCookie = prefs.getString(cookieKey(cookieValue, name), null)?.let { value ->
                    Cookie.Builder()
                        .name(name)
                        .value(value)
                        .expiresAt(prefs.getLong(cookieKey(cookieExpires, name), 0L))
                        .domain(VKHost.host)
                        .build()
                }
                // A missing stored expiry reads as 0L, so a restored cookie without one is treated
                // as never expiring.
                if (storedCookie != null && storedCookie.expiresAt != 0L && storedCookie.expiresAt < System.currentTimeMillis()) {
                    cookieCache.remove(storedCookie.name)
                    prefs.edit()
                        .remove(cookieKey(cookieValue, storedCookie.name))
                        .remove(cookieKey(cookieExpires, storedCookie.name))
                        .apply()
                } else if (storedCookie != null) {
                    cookies += storedCookie
                    cookieCache[storedCookie.name] = storedCookie
                }
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Only names listed in cookieNames are stored. For each name, the first matching response
        // cookie wins and any later duplicates are ignored.
        cookieNames.forEach { name ->
            cookies.firstOrNull { it.name == name }?.let { cookie ->
                cookieCache[cookie.name] = cookie
                prefs.edit()
                    .putString(cookieKey(cookieValue, cookie.name), cookie.value)
                    .putLong(cookieKey(cookieExpires, cookie.name), cookie.expiresAt)
                    .apply()
            }
        }
    }

    companion object {
        private const val cookieStoragePrefsName = "cookieStoragePrefs"
        private const val cookieValue = "cookieValue"
        private const val cookieExpires = "cookieExpires"
        private val cookieNames = arrayOf("solution429")
    }
}
