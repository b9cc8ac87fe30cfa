// Stand-in for the maker's stat SDK free-form event builder base (com.vk.stat.model.builders.base.DevNullEventBuilder): holds one dev-null item and builds the event that carries it.
package com.vk.stat.model.builders.base

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

open class DevNullEventBuilder(
    stat: Stat = StatProvider.getInstance()
) : BaseEventBuilder<StatDevNullEvent>(stat) {

    private var item: SchemeStat.TypeDevNullItem? = null

    /** Sets the item to send; a later call replaces it. */
    fun event(item: SchemeStat.TypeDevNullItem?): DevNullEventBuilder = apply { this.item = item }

    /** Null while no item was set. */
    override fun build(): StatDevNullEvent? = item?.let { StatDevNullEvent(it) }
}
