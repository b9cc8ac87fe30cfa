/*
 * Builds a lottery action for inputs whose params name screen 45. When the input asks for loading,
 * it fetches info through a freshly provided LotteryLoadInteractor; otherwise it reuses the info
 * already attached. The extended status is reduced to a LotteryStatus, and both statuses are
 * wrapped with the input source into LotteryAppAction. Any other kind of info yields a
 * DefaultAction.
 */
package com.selmetec.youla.lotteryvas.appaction

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.DefaultAction
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus

import javax.inject.Inject
import javax.inject.Provider

class LotteryActionFactory @Inject internal constructor(
    private val lotteryLoadInteractorProvider: Provider<LotteryLoadInteractor>
) : ActionFactory {

    override fun canHandle(input: ActionFactory.Input): Boolean =
        input.params.hasScreen && input.params.screen == 45

    override fun get(input: ActionFactory.Input): Action {
        val additionalInfo = if (input.shouldLoadInfo) {
            lotteryLoadInteractorProvider.get().loadAdditionalInfo(
                ActionLoadInteractor.Input(
                    input.params,
                    input.isValid
                )
            ).info
        } else {
            input.additionalInfo
        }
        // Null info, or info of another type, falls back to DefaultAction. A null status inside
        // LotteryActionAdditionInfo still yields a lottery action, marked NOT_VALID.
        return if (additionalInfo is LotteryActionAdditionInfo) {
            val lotteryStatus = additionalInfo.extendedLotteryStatus.toLotteryStatus()
            LotteryAppAction(
                wrappedLotteryStatus = WrappedLotteryStatus(
                    lotteryStatus,
                    additionalInfo.extendedLotteryStatus
                ),
                prevSource = input.source
            )
        } else {
            DefaultAction()
        }
    }

    /**
     * The order of the checks matters: an inactive lottery is NOT_VALID even when it has available
     * products. An active one with no available product but an active product gets NEED_BUY_VAS.
     */
    private fun ExtendedLotteryStatus?.toLotteryStatus(): LotteryStatus = when {
        this == null -> LotteryStatus.NOT_VALID
        !this.isLotteryActive -> LotteryStatus.NOT_VALID
        this.hasAvailableProduct -> LotteryStatus.ACTIVE
        this.hasActiveProduct -> LotteryStatus.NEED_BUY_VAS
        else -> LotteryStatus.NEED_CREATE_PRODUCT
    }
}
