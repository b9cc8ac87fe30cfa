// Stand-in for the maker's stat SDK builder base (com.vk.stat.builder.BaseEventBuilder): builds one stat event and hands it to the Stat that stores it.
package com.vk.stat.builder

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.StatEvent

abstract class BaseEventBuilder<E : StatEvent>(
    protected val stat: Stat = StatProvider.getInstance()
) {
    abstract fun build(): E?

    /** Builds the event and saves it; returns it, or null when nothing was built. */
    open fun buildAndSend(): E? = build()?.also { stat.save(it, important = false) }
}
