/*
 * Lazily creates a dependency and keeps it in a holder whose shape each subclass chooses; value
 * asks findValue without a lock, then asks again under this object's monitor before running the
 * initializer.
 */
package com.vk.di.dependency

import kotlin.reflect.KProperty

internal abstract class CachedDependency<Dep : Any, Holder>(
    private val initializer: () -> Dep
) : DiDependency<Dep> {

    /**
     * Volatile so a holder stored under the lock is seen by findValue calls in other threads that
     * take no lock.
     */
    @Volatile
    private var holder: Holder? = null

    protected fun getInitializer() = initializer

    protected fun getHolder() = holder

    protected abstract fun findValue(): Dep?

    protected abstract fun createHolder(dep: Dep): Holder

    final override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Dep {
        return value
    }

    final override val value: Dep
        get() {
            return findValue() ?: synchronized(this) {
                findValue() ?: run {
                    val dep = initializer()
                    holder = createHolder(dep)
                    dep
                }
            }
        }
}
