/*
 * Read-only injector used after initialization: invoke forces the wrapped Lazy, and both inject
 * methods fail with IllegalStateException through error.
 */
package ru.am.communications

internal class InjectorProvider<T>(private val provider: Lazy<T>) : Injector<T> {
    override val lazy = provider

    override fun inject(obj: T) {
        error("Not an initialisation mode")
    }

    override fun injectLazy(provider: () -> T) {
        error("Not an initialisation mode")
    }

    override fun invoke(): T {
        return provider.value
    }

    override val isInitialised: Boolean
        get() = true
}
