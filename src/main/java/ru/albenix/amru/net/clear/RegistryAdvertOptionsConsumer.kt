/*
 * Receives each AdvertOptions pushed through an RxJava stream and stores it with
 * AdvertOptionsSource.save, as one shared object.
 */
package ru.albenix.amru.net.clear

import io.reactivex.functions.Consumer

import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource

object RegistryAdvertOptionsConsumer : Consumer<AdvertOptions> {
    override fun accept(options: AdvertOptions) {
        AdvertOptionsSource.save(options)
    }
}
