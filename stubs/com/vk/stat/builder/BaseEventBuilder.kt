// Stand-in for the maker's stat SDK builder base (com.vk.stat.builder.BaseEventBuilder): builds one stat event and hands it to the Stat that stores it.
package com.vk.stat.builder

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.StatEvent

abstract class BaseEventBuilder<E : StatEvent>(
    protected val stat: Stat = StatProvider.getInstance()
) {
    private var important: Boolean = false

    abstract fun build(): E?

    /** Marks the events of this builder as important, so the storage keeps them first. */
    fun isImportant(important: Boolean) = apply { this.important = important }

    /** Builds the event and saves it; returns it, or null when nothing was built. */
    open fun buildAndSend(): E? = build()?.also { stat.save(it, important = important) }
}
