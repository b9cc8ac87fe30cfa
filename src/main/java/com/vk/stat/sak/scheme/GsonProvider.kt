/*
 * Hands out two shared Gson instances, each created once on first access. Kotlin's default
 * synchronized lazy means concurrent first reads build each instance only once.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson

object GsonProvider {
    private val gsonLazy = lazy { createGson() }
    private val persistanceGsonLazy = lazy { createPersistanceGson() }

    private fun createGson(): Gson {
        return GsonCreator.create()
    }

    private fun createPersistanceGson(): Gson {
        return GsonCreatorPersistence.create()
    }

    val gson: Gson
        get() = gsonLazy.value
    val persistanceGson: Gson
        get() = persistanceGsonLazy.value
}
