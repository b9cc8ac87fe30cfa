/*
 * Never caches: findValue runs the initializer on every read, so each access of value yields a new
 * object.
 */
package com.vk.di.dependency

internal class NewInstanceDependency<Dep : Any>(
    initializer: () -> Dep
) : CachedDependency<Dep, Dep>(initializer) {

    override fun findValue(): Dep {
        return getInitializer()()
    }

    override fun createHolder(dep: Dep): Dep {
        return getInitializer()()
    }
}
