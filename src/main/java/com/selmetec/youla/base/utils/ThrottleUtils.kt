/*
 * Wraps actions so that all of them share one timestamp: any call within delayMills of the last
 * run of any wrapped action is dropped.
 */
package com.selmetec.youla.base.utils

@PublishedApi
internal var latest = 0L

inline fun throttleGlobal(delayMills: Long = 300, crossinline action: () -> Unit): () -> Unit {
    return {
        val cur = System.currentTimeMillis()
        if (cur - latest > delayMills) {
            latest = cur
            action.invoke()
        }
    }
}
