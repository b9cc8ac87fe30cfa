/*
 * Hands out integer view-type ids for adapter items and builds long stable ids for list items.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.models.AdapterItem

object ViewType {
    @JvmField val UNKNOWN = generateId()
    @JvmField val BUNDLE = generateId()
    @JvmField val NATIVE_ADVERT_BLOCK = generateId()
    @JvmField val CAROUSEL = generateId()
    @JvmField val SHOW_MORE = generateId()
    @JvmField val HEADER = generateId()
    @JvmField val META_FAVORITE_REMAP = generateId()
    @JvmField val SUBSCRIPTIONS_GROUP = generateId()
    @JvmField val RECOMMENDED_SELLER = generateId()
    @JvmField val AD_MOB_NATIVE_ADVERT = generateId()
    @JvmField val GROUP_UNARCHIVE = generateId()
    @JvmField val DUMMY = generateId()
    @JvmField val STORIES_PREVIEWS = generateId()
    @JvmField val FEED_LOCATION = generateId()
    @JvmField val ADVERT_PLACEHOLDER_BLOCK = generateId()
    @JvmField val ERROR = generateId()
    @JvmField val EMPTY = generateId()
    @JvmField val CHAT = generateId()
    @JvmField val CHATS = generateId()

    /**
     * generateId returns the current counter value and then decrements it. The constants above
     * therefore get distinct values that descend in declaration order.
     */
    @Volatile
    private var counter = -1000

    private fun generateId() = counter--

    private val groups: MutableSet<Class<*>> = mutableSetOf()

    /**
     * Synchronized so concurrent callers share one consistent group list. A class's group index is
     * its position in the insertion-ordered set, so it depends on which class this process saw
     * first.
     */
    @Synchronized
    fun generateStableId(item: AdapterItem, uniqueValue: Int? = null): Long {
        if (!groups.contains(item::class.java)) groups.add(item::class.java)
        return mapToStableId(groups.indexOf(item::class.java), uniqueValue ?: item.hashCode())
    }

    /**
     * instanceId + 5_000_000_000 always lies roughly between 2.85e9 and 7.15e9, which is inside
     * one 10^10 block, so different groups never collide. Example: group 1 with hash 7 gives
     * 15_000_000_007.
     */
    private fun mapToStableId(groupId: Int, instanceId: Int) =
        groupId * 10_000_000_000L + (instanceId.toLong() + 5_000_000_000L)
}
