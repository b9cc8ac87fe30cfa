/*
 * Wraps a Kotlin Lazy as a dagger.Lazy whose get reads the Kotlin Lazy's value.
 */
package com.selmetec.youla.utils.dagger

private fun <T> Lazy<T>.unwrapLazy(): T {
    return this.value
}

fun <T> Lazy<T>.toDaggerLazy(): dagger.Lazy<T> {
    return dagger.Lazy { this.unwrapLazy() }
}
