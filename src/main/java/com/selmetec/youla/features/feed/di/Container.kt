package com.selmetec.youla.features.feed.di

open class Container {

    val map = hashMapOf<Any, Any>()

    // Returns the instance stored under T's class, creating and caching it on first access.
    inline fun <reified T : Any> getOrPut(init: () -> T): T = map.getOrPut(T::class.java) {
        // Runs only on the first call for T; later calls ignore init.
        init()
    } as T
}
