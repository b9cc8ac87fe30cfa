// Stand-in for the maker's stat SDK free-form event (com.vk.stat.model.StatDevNullEvent): wraps one dev-null item.
package com.vk.stat.model

import com.vk.stat.scheme.SchemeStat

data class StatDevNullEvent(
    val devnullItem: SchemeStat.TypeDevNullItem,
    private val storeAtOnce: Boolean = false
) : VKStatEvent() {
    init {
        setStoreImmediately(storeAtOnce)
    }

    val event: SchemeStat.TypeDevNullItem get() = devnullItem
}
