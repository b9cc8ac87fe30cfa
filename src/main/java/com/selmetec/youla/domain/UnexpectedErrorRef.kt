/*
 * A (Throwable) -> Unit whose invoke passes each error to catchUnexpectedError on the stored
 * VasFlowInteractor receiver, with the same shape as UnexpectedErrorHandler.
 */
package com.selmetec.youla.domain

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnexpectedErrorRef(interactor: VasFlowInteractor) :
    (Throwable) -> Unit, FunctionReferenceImpl(
            1,
    interactor,
    VasFlowInteractor::class.java,
    "catchUnexpectedError",
    "catchUnexpectedError(Ljava/lang/Throwable;)V",
    0
) {
    override fun invoke(error: Throwable) = (receiver as VasFlowInteractor).catchUnexpectedError(error)
}
