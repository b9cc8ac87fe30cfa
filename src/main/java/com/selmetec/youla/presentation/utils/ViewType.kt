/*
 * Supplies integer view-type IDs for adapters and generates stable Long IDs for adapter items.
 * Most view types are drawn one after another from CounterID, so their values depend on
 * declaration order. The product layouts use fixed negative constants instead. generateStableId
 * maps each item's runtime class to the index at which it was first seen and combines that index
 * with a per-item value.
 */
package com.selmetec.youla.presentation.utils

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CounterID

object ViewType {
    /**
     * need stay these counter in right order
     */
    // @formatter:off
    @JvmField val UNKNOWN

            = CounterID.getNext()
    @JvmField val BUNDLE

            = CounterID.getNext()
    @JvmField val CAROUSEL

            = CounterID.getNext()
    @JvmField val HEADER

            = CounterID.getNext()
    @JvmField val RELATED_SEARCHES

            = CounterID.getNext()
    @JvmField val SERVICE_REQUEST_INFO_BLOCK

            = CounterID.getNext()
    @JvmField val META_FAVORITE_REMAP

            = CounterID.getNext()
    @JvmField val SUBSCRIPTIONS_GROUP

            = CounterID.getNext()
    @JvmField val MT_NATIVE_ADVERT_BLOCK

            = CounterID.getNext()
    @JvmField val MT_NATIVE_ADVERT_ISLAND_EMBEDDED

            = CounterID.getNext()
    @JvmField val DUMMY

            = CounterID.getNext()
    @JvmField val FEED_LOCATION

            = CounterID.getNext()
    @JvmField val ERROR

            = CounterID.getNext()
    @JvmField val EMPTY

            = CounterID.getNext()
    @JvmField val CHAT

            = CounterID.getNext()
    @JvmField val CHATS

            = CounterID.getNext()
    @JvmField val SAVE_SEARCH_OPTION = CounterID.getNext()
    @JvmField val RELEVANT_WIDGET = CounterID.getNext()
    @JvmField val POPULAR_CATEGORIES = CounterID.getNext()

    @JvmField val VAS_SWITCH = CounterID.getNext()
    @JvmField val VAS_PROMOTION = CounterID.getNext()
    @JvmField val VAS_PROMOTION_CARD = CounterID.getNext()
    @JvmField val VAS_OFFERT = CounterID.getNext()
    @JvmField val VAS_OFFERT_MY_TARGET = CounterID.getNext()
    @JvmField val VAS_BANNER = CounterID.getNext()
    @JvmField val VAS_DETAIL_ABOUT_TARIFF = CounterID.getNext()
    // @formatter:on

    const val PRODUCT_TILE = -900
    const val PRODUCT_LIST = -901
    const val PRODUCT_BLOCK = -902

    const val PROMOTED_SUPER_PRODUCT_LIST = -907
    const val PROMOTED_SUPER_PRODUCT_TILE = -906
    const val PROMOTED_SUPER_PRODUCT_BLOCK = -908

    const val PRODUCT_BLOCK_AD = -903
    const val PRODUCT_TILE_AD = -904
    const val PRODUCT_LIST_AD = -905

    /**
     * Grows only, so a class keeps the index it got when it was first seen for the life of the
     * process.
     */
    private val knownClasses = linkedSetOf<Class<*>>()

    /**
     * The Int groupId times a Long literal is computed in Long. Offsetting instanceId by
     * 5_000_000_000 maps any Int into a positive range below 10_000_000_000, so groups never
     * overlap. Example: group 2, instance -1 gives 20_000_000_000 + 4_999_999_999 =
     * 24_999_999_999.
     */
    private fun stableIdFor(groupId: Int, instanceId: Int): Long = groupId * 10_000_000_000 + (instanceId + 5_000_000_000L)

    /**
     * The contains/add/indexOf sequence changes the shared set, so it runs under the object's lock
     * to keep each class's index consistent.
     */
    @JvmOverloads
    @Synchronized
    fun generateStableId(item: AdapterItem, uniqueValue: Int? = null): Long {
        val clazz = item::class.java
        val index = knownClasses.run {
            if (!this.contains(clazz)) {
                add(clazz)
            }
            // indexOf walks the linked set in insertion order, so the result is the class's
            // first-seen position.
            indexOf(clazz)
        }
        // Without uniqueValue the item's hashCode is used, so two items of the same class with
        // equal hash codes get the same ID.
        return stableIdFor(index, uniqueValue ?: item.hashCode())
    }
}
