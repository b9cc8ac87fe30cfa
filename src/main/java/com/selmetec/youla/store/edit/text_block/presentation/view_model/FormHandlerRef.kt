package com.selmetec.youla.store.edit.text_block.presentation.view_model

import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's onFormLoaded. */
@Suppress("FunctionName")
internal class FormHandlerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, StoreEditTexBlockViewModel::class.java, "onFormLoaded", "onFormLoaded(Lcom/selmetec/youla/store/common/domain/interactor/StoreEditForm;)V", 0),
    Function1<StoreEditForm, Any?> {
    /**
     * Forwards the form untouched. Keep the name and signature above matching onFormLoaded, or this
     * reference describes another method.
     */
    override fun invoke(p1: StoreEditForm) {
        (receiver as StoreEditTexBlockViewModel).onFormLoaded(p1)
    }
}
