/*
 * Write-once injector used during init mode: inject or injectLazy stores a Lazy, and invoke
 * refuses to run, so values are reached only through lazy.
 */
package ru.am.communications

internal class InjectorInitializer<T> : Injector<T> {
    private var provider: Lazy<T>? = null

    override val lazy: Lazy<T>
        get() = provider!!

    @Synchronized
    override fun inject(obj: T) {
        injectLazy { obj }
    }

    @Synchronized
    override fun injectLazy(provider: () -> T) {
        // A second inject or injectLazy on the same initializer throws IllegalStateException.
        check(this.provider == null) {
            "Provider already has been initialised"
        }
        this.provider = lazy(provider)
    }

    override fun invoke(): Nothing {
        throw IllegalStateException("Initialization mode. Use lazy")
    }

    @get:Synchronized
    override val isInitialised: Boolean
        get() = provider != null
}
