/*
 * Holder of one dependency, read through lazy or through invoke.
 */
package ru.am.communications

interface Injector<T> {
    val lazy: Lazy<T>
    val isInitialised : Boolean

    fun inject(obj: T)
    fun injectLazy(provider: () -> T)
    operator fun invoke(): T
}
