/*
 * Holds the init-mode state shared by one Locator's delegates and, when init mode ends, moves the
 * injectors that hold a value into their delegates.
 */
package ru.am.communications

class LocatorBuilder {
    internal val initializationContext = mutableMapOf<InjectorDelegate<*>, Injector<*>>()

    internal var initMode = true
        set(value) {
            // Init mode can only be switched off; setting it back to true throws.
            if (value) throw IllegalStateException()
            field = value
            synchronized(this) {
                initializationContext.onEach { (injectorProvider, injector) ->
                    var isInitialised = false
                    try {
                        // Reading lazy checks whether anything was injected; an entry that throws
                        // the caught exception is not swapped.
                        injector.lazy
                        isInitialised = true
                    } catch (e: KotlinNullPointerException) {
                        // ignored
                    }
                    if (isInitialised) {
                        injectorProvider.swap(injector)
                    }
                }
            }
        }
}
