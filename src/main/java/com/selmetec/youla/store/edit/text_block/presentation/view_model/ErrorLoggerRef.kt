/*
 * Wraps a bound receiver as a one-argument function that passes a throwable, which may be null, to
 * Timber's error logging.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/** Bound reference to Timber's error logging. */
@Suppress("FunctionName")
internal class ErrorLoggerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Timber.Forest::class.java, "e", "e(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable?, Any?> {
    /**
     * A receiver that is not a Timber.Forest fails the cast here.
     */
    override fun invoke(p1: Throwable?) {
        (receiver as Timber.Forest).e(p1)
    }
}
