/*
 * Adapts a Kotlin lambda to RxJava's Action: run calls the lambda and discards its result.
 */
package com.selmetec.youla.store.presentation.view_model

import io.reactivex.functions.Action

class StoreEditViewModelActionSamWrapper(private val function: () -> Any) : Action {

    override fun run() {
        function()
    }
}
