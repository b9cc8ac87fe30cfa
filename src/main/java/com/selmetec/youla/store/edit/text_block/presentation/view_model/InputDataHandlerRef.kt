/*
 * Binds a StoreEditTexBlockViewModel so that calling this function delivers a
 * StoreTextBlockWrapper to its onBlockLoaded, and the signature string names the nested class with
 * a dollar sign, as JVM names do.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's onBlockLoaded. */
@Suppress("FunctionName")
internal class InputDataHandlerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, StoreEditTexBlockViewModel::class.java, "onBlockLoaded", "onBlockLoaded(Lcom/selmetec/youla/store/edit/text_block/presentation/view_model/StoreEditTexBlockViewModel\$StoreTextBlockWrapper;)V", 0),
    Function1<StoreEditTexBlockViewModel.StoreTextBlockWrapper, Any?> {
    /**
     * Passes the wrapper through unchanged.
     */
    override fun invoke(p1: StoreEditTexBlockViewModel.StoreTextBlockWrapper) {
        (receiver as StoreEditTexBlockViewModel).onBlockLoaded(p1)
    }
}
