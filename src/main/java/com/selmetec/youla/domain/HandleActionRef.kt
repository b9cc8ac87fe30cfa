/*
 * Wraps VasFlowInteractor.handleAction as a function value that takes a HandleWaitingPhonePush
 * event and forwards it unchanged.
 */
package com.selmetec.youla.domain

internal class HandleActionRef(private val receiver: VasFlowInteractor) :
    (PromotionServiceEvents.HandleWaitingPhonePush) -> Unit {
    override fun invoke(event: PromotionServiceEvents.HandleWaitingPhonePush) =
        receiver.handleAction(event)
}
