/*
 * Lets any one-argument Kotlin function serve as an RxJava Consumer, discarding the function's
 * result.
 */
package com.selmetec.youla.tariff.domain.interactors

import io.reactivex.functions.Consumer

internal class ConsumerFunctionAdapter(
    private val function: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
