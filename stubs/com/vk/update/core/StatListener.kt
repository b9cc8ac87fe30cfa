// Stand-in for the VK in-app update library's com.vk.update.core.StatListener (the maker's own SDK): told about update steps for statistics.
package com.vk.update.core

fun interface StatListener {
    fun onInAppUpdateEvent(engineId: String, statEvent: StatEvent)

    companion object {
        @JvmField
        val DEFAULT: StatListener = StatListener { _, _ -> }
    }
}
