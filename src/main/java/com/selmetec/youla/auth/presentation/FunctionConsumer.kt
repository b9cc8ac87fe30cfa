/*
 * Adapts a Kotlin function to an RxJava Consumer, calling it on each value and discarding its
 * result.
 */
package com.selmetec.youla.auth.presentation

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
    private val function: (Any) -> Any
) : Consumer<Any> {

    override fun accept(t: Any) {
       function.invoke(t)
    }
}
