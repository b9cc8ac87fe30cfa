/*
 * Saves and restores the root screen and a screen counter through a Bundle.
 */
package com.selmetec.youla.navigation.compose

import android.os.Bundle

object NavigationState {

    @PublishedApi
    internal const val NAV_STATE_SCREEN_COUNTER_KEY = "NAV_STATE_SCREEN_COUNTER_KEY"
    @PublishedApi
    internal const val NAV_STATE_GRAPH = "NAV_STATE_GRAPH"

    fun <T: ComposeScreen> init(
        savedState: Bundle?,
        inMemoryScreen: T?,
        rootScreenProvider: () -> T
    ): T {
        // A saved Bundle takes precedence, then the in-memory screen, then a new root; a Bundle
        // without the graph entry makes the !! throw.
        return savedState?.let {
            restoreScreenCounter(savedState.getInt(NAV_STATE_SCREEN_COUNTER_KEY))
            savedState.getParcelable<T>(NAV_STATE_GRAPH)!!
        } ?: inMemoryScreen ?: rootScreenProvider()
    }

    fun save(outState: Bundle, rootScreen: ComposeScreen?) {
        outState.putInt(NAV_STATE_SCREEN_COUNTER_KEY, screenCounterKey.get())
        outState.putParcelable(NAV_STATE_GRAPH, rootScreen)
    }
}
