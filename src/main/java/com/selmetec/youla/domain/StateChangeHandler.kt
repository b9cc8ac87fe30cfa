/*
 * Adapts VasFlowInteractor.handleStateChange into a (State) -> Unit function. The
 * FunctionReferenceImpl base stores the interactor as receiver, along with the method's name and
 * JVM signature. invoke casts that receiver back to call the method.
 */
package com.selmetec.youla.domain

import com.selmetec.youla.domain.statemachine.State
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StateChangeHandler(
    vasFlowInteractor: VasFlowInteractor
) : (State) -> Unit, FunctionReferenceImpl(
    1,
    vasFlowInteractor,
    VasFlowInteractor::class.java,
    "handleStateChange",
    "handleStateChange(Lcom/selmetec/youla/domain/statemachine/State;)V",
    0
) {
    override fun invoke(state: State) = (receiver as VasFlowInteractor).handleStateChange(state)
}
