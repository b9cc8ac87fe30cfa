/*
 * Factory functions for a new Collector and a new property delegate.
 */
@file:JvmName("LocatorInitializers")

package ru.am.communications

fun buildLocator(): Collector {
    return Collector()
}

fun <T> injector(): InjectorDelegate<T> {
    return InjectorDelegate()
}
