/*
 * Binds a StoreEditTexBlockViewModel so that calling this one-argument function reaches its
 * onLoadError with the given throwable.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's onLoadError. */
@Suppress("FunctionName")
internal class ExceptionHandlerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, StoreEditTexBlockViewModel::class.java, "onLoadError", "onLoadError(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Any?> {
    /**
     * The name and signature strings passed to the base must keep describing onLoadError.
     */
    override fun invoke(p1: Throwable) {
        (receiver as StoreEditTexBlockViewModel).onLoadError(p1)
    }
}
