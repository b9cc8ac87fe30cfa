package com.selmetec.youla.domain

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable that forwards HandleWaitingPhonePush events to handleAction. The signature string
 * must match that method's JVM descriptor, including the nested class name.
 */
internal class HandleActionRef(interactor: VasFlowInteractor) :
    (PromotionServiceEvents.HandleWaitingPhonePush) -> Unit, FunctionReferenceImpl(
            1,
    interactor,
    VasFlowInteractor::class.java,
    "handleAction",
    "handleAction(Lcom/selmetec/youla/domain/PromotionServiceEvents\$HandleWaitingPhonePush;)V",
    0
) {
    override fun invoke(event: PromotionServiceEvents.HandleWaitingPhonePush) =
        (receiver as VasFlowInteractor).handleAction(event)
}
