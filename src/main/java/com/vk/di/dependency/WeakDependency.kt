/*
 * Holds the created object only through a WeakReference, so after garbage collection the next read
 * runs the initializer again.
 */
package com.vk.di.dependency

internal class WeakDependency<Dep : Any>(
    initializer: () -> Dep
) : CachedDependency<Dep, java.lang.ref.WeakReference<Dep>>(initializer) {

    override fun findValue(): Dep? {
        return getHolder()?.get()
    }

    override fun createHolder(dep: Dep): java.lang.ref.WeakReference<Dep> {
        return java.lang.ref.WeakReference(dep)
    }
}
