/*
 * Carries a possibly null extended lottery status as action additional info, from loading to
 * building the action.
 */
package com.selmetec.youla.lotteryvas.appaction

import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus

class LotteryActionAdditionInfo(
    val extendedLotteryStatus: ExtendedLotteryStatus?
) : ActionAdditionalInfo
