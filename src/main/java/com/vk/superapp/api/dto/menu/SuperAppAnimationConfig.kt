/*
 * Holds a Gson-mapped list of animations plus a ttl, and can build a new config whose items take
 * their byte-array fields from a cached config matched by URL.
 */
package com.vk.superapp.api.dto.menu

import com.google.gson.annotations.SerializedName

data class SuperAppAnimationConfig(
    @SerializedName("items")
    val items: List<Animation>,
    @SerializedName("ttl")
    val ttl: Int
) {

    constructor(ttlSec: Int, animations: List<Animation>) : this(items = animations, ttl = ttlSec)

    fun isShakeAnimationExist(): Boolean = items.any { it.action == Action.SHAKE }

    /**
     * Copy value of byteArrayUrl and byteArrayUrlDark from cache config
     */
    fun mergeAnimation(cache: SuperAppAnimationConfig): SuperAppAnimationConfig {
        val list = mutableListOf<Animation>()
        items.forEach { menuAnimation ->
            val byteArrayUrl = cache.items.firstOrNull { it.url == menuAnimation.url }?.let { it.byteArrayUrl }
            // Light and dark values are matched separately, so one item may take them from two
            // different cached entries; an unmatched URL yields null and overwrites whatever value
            // the item had.
            val byteArrayUrlDark = cache.items.firstOrNull { it.urlDark == menuAnimation.urlDark }?.let { it.byteArrayUrlDark }
            list.add(menuAnimation.copy(byteArrayUrl = byteArrayUrl, byteArrayUrlDark = byteArrayUrlDark))
        }
        // The ttl comes from this config, not from the cache.
        return SuperAppAnimationConfig(items = list, ttl = ttl)
    }
}
