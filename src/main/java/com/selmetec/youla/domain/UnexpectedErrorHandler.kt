/*
 * Turns VasFlowInteractor.catchUnexpectedError into a (Throwable) -> Unit callback. The interactor
 * is kept as the reference's receiver and cast back on each invoke.
 */
package com.selmetec.youla.domain

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnexpectedErrorHandler(interactor: VasFlowInteractor) :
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
