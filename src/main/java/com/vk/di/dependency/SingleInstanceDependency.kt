/*
 * Keeps the first created object itself as the holder, so every later read returns that same
 * instance.
 */
package com.vk.di.dependency

internal class SingleInstanceDependency<Dep : Any>(
    initializer: () -> Dep
) : CachedDependency<Dep, Dep>(initializer) {

    override fun findValue(): Dep? {
        return getHolder()
    }

    override fun createHolder(dep: Dep): Dep {
        return dep
    }
}
