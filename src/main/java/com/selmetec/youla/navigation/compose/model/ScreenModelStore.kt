package com.selmetec.youla.navigation.compose.model

import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import java.util.concurrent.ConcurrentHashMap

/**
 * Objects that live as long as a screen stays in the navigation graph, by screen key; the
 * renderer removes them when the screen leaves the graph (closing those that are AutoCloseable).
 */
object ScreenModelStore {

    private val models = ConcurrentHashMap<ScreenKey, MutableMap<String, Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrPut(screen: ComposeScreen, tag: String, factory: () -> T): T =
        models.getOrPut(screen.screenKey) { ConcurrentHashMap() }.getOrPut(tag, factory) as T

    fun remove(screen: ComposeScreen) {
        models.remove(screen.screenKey)?.values?.forEach { (it as? AutoCloseable)?.close() }
    }
}
