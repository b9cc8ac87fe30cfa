@file:JvmName("ScreenKeys")

package com.selmetec.youla.navigation.compose

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the screens made in this process; NavigationState saves it with the graph so keys made
 * after a restore do not repeat restored ones.
 */
@PublishedApi
internal val screenCounterKey = AtomicInteger(0)

fun generateScreenKey(): ScreenKey = ScreenKey("screen_${screenCounterKey.incrementAndGet()}")

/**
 * Continues counting after [value]; a lower value than the current count is ignored.
 */
fun restoreScreenCounter(value: Int) {
    screenCounterKey.updateAndGet { current -> maxOf(current, value) }
}
