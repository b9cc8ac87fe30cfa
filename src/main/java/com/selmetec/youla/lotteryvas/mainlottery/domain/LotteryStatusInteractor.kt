/*
 * Supplies the extended lottery status, asking the API only when the A/B config enables the
 * lottery and otherwise returning a fixed status built from false and three zeros, with no network
 * call.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.lotteryvas.mainlottery.data.api.LotteryApi
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus
import com.selmetec.youla.network.AbConfigProvider
import io.reactivex.Single
import javax.inject.Inject

class LotteryStatusInteractor @Inject constructor(
    private val lotteryApi: LotteryApi,
    private val abConfigProvider: AbConfigProvider
) {
    private fun createStatusSingle(): Single<ExtendedLotteryStatus> {
        return if (abConfigProvider.provideAbTestConfig().tests.lotteryVasEnabled) {
            lotteryApi.getLotteryStatus()
                .map(LotteryStatusDtoMapper)
        } else {
            Single.just(
                ExtendedLotteryStatus(
                    false,
                    0,
                    0,
                    0
                )
            )
        }
    }

    fun getLotteryStatus(): Single<ExtendedLotteryStatus> {
        // defer reads the A/B flag at each subscription rather than when this method is called, so
        // a config change applies to later subscriptions.
        return Single.defer(this::createStatusSingle)
    }
}
