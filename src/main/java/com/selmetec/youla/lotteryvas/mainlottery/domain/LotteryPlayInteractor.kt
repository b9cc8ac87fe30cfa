/*
 * Plays a lottery round by delegating directly to the lottery API and returning its Single of the
 * play result unchanged, with no mapping or error handling added.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.lotteryvas.mainlottery.data.api.LotteryApi
import com.selmetec.youla.lotteryvas.mainlottery.data.dto.LotteryPlayResultDto
import io.reactivex.Single
import javax.inject.Inject

class LotteryPlayInteractor @Inject constructor(
    private val lotteryApi: LotteryApi
) {
    fun playLottery(): Single<LotteryPlayResultDto> {
        return lotteryApi.playLottery()
    }
}
