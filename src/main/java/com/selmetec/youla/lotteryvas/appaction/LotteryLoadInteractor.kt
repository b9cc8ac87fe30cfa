/*
 * Loads the lottery status for action building by blocking on the status interactor. Invalid input
 * returns at once with a placeholder status and a false flag. A failed load is logged and gives a
 * null status with a false flag, so only a successful fetch reports true.
 */
package com.selmetec.youla.lotteryvas.appaction

import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.actions.domain.model.LoadResult
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryStatusInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus

import javax.inject.Inject

import timber.log.Timber

internal class LotteryLoadInteractor @Inject constructor(
    private val statusInteractor: LotteryStatusInteractor
) : ActionLoadInteractor {

    override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {
        if (!input.isValid) {
            return LoadResult(
                false,
                LotteryActionAdditionInfo(extendedLotteryStatus = ExtendedLotteryStatus(false, 0, 0, 0))
            )
        }
        val status = try {
            // blockingGet holds the calling thread until the status arrives or an error is thrown.
            statusInteractor.getLotteryStatus().blockingGet()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return LoadResult(
            status != null,
            LotteryActionAdditionInfo(extendedLotteryStatus = status)
        )
    }
}
