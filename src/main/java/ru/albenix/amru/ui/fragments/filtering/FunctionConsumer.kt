/*
 * Wraps a Kotlin function as an RxJava Consumer and drops its return value.
 */
package ru.albenix.amru.ui.fragments.filtering

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any?) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        function(o)
    }
}
