/*
 * Decides which lottery-related elements to show for paid services, and each check first requires
 * an A/B config flag. The banner check looks at the boost and promotion aliases in a VasList. The
 * bonus and prize checks compare a final cost against a zero threshold, so for any one cost at
 * most one of them can be true.
 */
package com.selmetec.youla.domain.delegates

import com.selmetec.youla.VasContract
import com.selmetec.youla.models.dto.VasList
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.network.AbConfigProvider
import javax.inject.Inject

class LotteryVasEnableDelegate @Inject constructor(
    private val abConfigProvider: AbConfigProvider
){
    /**
     * A cost of 0 or less passes the bonus check's <= test, and a cost of 1 or more passes the
     * prize check's > test.
     */
    private val costThreshold: Long = 0

    fun isNeedShowLotteryBanner(vasList: VasList): Boolean {
        val hasPaidBoost = vasList.boosts.any { VasContract.ALIAS.isPaidBoost(it.alias) }
        val hasSinglePromotion = vasList.promotions.any { VasContract.ALIAS.isSinglePromotion(it.alias) }
        return isLotteryVasEnabled() && (hasSinglePromotion || hasPaidBoost)
    }

    fun isNeedShowTurnOffBonuses(vasFinalCost: Long, meta: VasPromotionItemMeta): Boolean {
        val isLessThanThreshold = vasFinalCost <= costThreshold
        return isLotteryVasEnabled()
                && !meta.useTariffForPayment
                && !meta.isTariffPayment
                && isLessThanThreshold
    }

    fun isNeedShowGetPrizeButton(vasFinalCost: Long): Boolean {
        val isHigherThanThreshold = vasFinalCost > costThreshold
        return isLotteryVasEnabled() && isHigherThanThreshold
    }

    /**
     * Reads the provider's config on each call, since nothing here caches the flag.
     */
    private fun isLotteryVasEnabled() = abConfigProvider
        .provideAbTestConfig()
        .tests
        .lotteryVasEnabled
}
