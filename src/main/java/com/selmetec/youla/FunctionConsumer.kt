/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, discarding the function's result.
 */
package com.selmetec.youla

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
