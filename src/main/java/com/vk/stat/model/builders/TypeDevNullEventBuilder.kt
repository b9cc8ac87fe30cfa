/*
 * Saves a dev-null item to Stat. devNullEvent() sets the item, and build() wraps it in a
 * StatDevNullEvent with the constructor's immediate-store and importance flags.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

class TypeDevNullEventBuilder(
    val important: Boolean = false,
    private val storeImmediately: Boolean = false
) {

    private lateinit var devNullEvent: SchemeStat.TypeDevNullItem

    fun devNullEvent(devNullEvent: SchemeStat.TypeDevNullItem) = apply {
        this.devNullEvent = devNullEvent
    }

    /**
     * Throws if devNullEvent() was not called first, because the field is lateinit.
     */
    fun build() {
        Stat.save(
            StatDevNullEvent(devNullEvent)
                .apply { setStoreImmediately(storeImmediately) },
            important = important
        )
    }
}
