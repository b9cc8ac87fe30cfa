/*
 * Wraps a product payload together with the screen it happened on, and marks the event as a
 * product event. The type getter classifies the payload into one of four product types.
 */
package com.vk.stat.model

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ProductStatEvent(
    val screen: MobileOfficialAppsCoreNavStat.EventScreen,
    val event: SchemeStat.EventProductMain.Payload,
    storeImmediately: Boolean = false
) : VKStatEvent() {

    /**
     * Passes the constructor flag, which is false unless given, to the base class setter.
     */
    init {
        setStoreImmediately(storeImmediately)
    }

    override val isProductStatEvent: Boolean = true

    /**
     * Recomputed on each read. A payload of any other class throws IllegalArgumentException naming
     * that class every time type is read.
     */
    val type: SchemeStat.EventProductMain.Type
        get() = when (event) {
            is SchemeStat.TypeNavgo -> SchemeStat.EventProductMain.Type.TYPE_NAVGO
            is SchemeStat.TypeView -> SchemeStat.EventProductMain.Type.TYPE_VIEW
            is SchemeStat.TypeClick -> SchemeStat.EventProductMain.Type.TYPE_CLICK
            is SchemeStat.TypeAction -> SchemeStat.EventProductMain.Type.TYPE_ACTION
            else -> throw IllegalArgumentException(
                "Type of ${event::class.java.simpleName} is unknown"
            )
        }
}
