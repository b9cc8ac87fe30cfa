/*
 * Receives each SearchOptions from an RxJava stream and stores it with SearchOptionsSource.save,
 * as one shared object.
 */
package ru.albenix.amru.net.clear

import io.reactivex.functions.Consumer

import ru.albenix.amru.model.SearchOptions
import ru.albenix.amru.model.SearchOptionsSource

object RegistrySearchOptionsConsumer : Consumer<SearchOptions> {
    override fun accept(options: SearchOptions) {
        SearchOptionsSource.save(options)
    }
}
