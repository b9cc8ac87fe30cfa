/*
 * Property delegate behind each Locator field: during init mode it hands out one
 * InjectorInitializer per delegate, kept in the builder's map, and afterwards it returns the
 * provider set by swap.
 */
package ru.am.communications

import kotlin.reflect.KProperty

class InjectorDelegate<T> {
    private var providerCache: Injector<T>? = null

    operator fun getValue(
        thisRef: Locator,
        property: KProperty<*>
    ): Injector<T> {
        synchronized(this) {
            return if (thisRef.builder.initMode) {
                @Suppress("UNCHECKED_CAST")
                thisRef.builder.initializationContext.getOrPut(this) { InjectorInitializer<T>() } as Injector<T>
            } else {
                // Reading a property that got no provider at the end of initialization throws
                // here.
                providerCache ?: throw IllegalStateException("Property ${property.name} has not been initialized")
            }
        }
    }

    fun swap(injector: Injector<*>) {
        // Wraps the same Lazy object the initializer holds rather than a new one.
        @Suppress("UNCHECKED_CAST")
        providerCache = InjectorProvider(injector.lazy as Lazy<T>)
    }
}
