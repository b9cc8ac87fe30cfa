/*
 * This is the same lambda-to-Consumer adapter, but it is private, so only code in this file can
 * create it.
 */
package com.selmetec.youla.store.presentation.view_model

import io.reactivex.functions.Consumer

private class StoreEditViewModelPrivateConsumerSamWrapper(private val function: (t: Any?) -> Any) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
