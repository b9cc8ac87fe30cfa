/*
 * Adapts a one-argument lambda to RxJava's Consumer; each value, null included, goes to the
 * lambda, and its result is dropped.
 */
package com.selmetec.youla.store.presentation.view_model

import io.reactivex.functions.Consumer

class StoreEditViewModelConsumerSamWrapper(private val function: (t: Any?) -> Any) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
