/*
 * Lazy shortcuts: PUBLICATION lets racing threads initialize and the first result wins, while NONE
 * skips synchronization.
 */
package com.selmetec.youla.utils.ktx

fun <T> lazyPublication(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
}

fun <T> lazyNone(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
