/*
 * Top-level helpers convert Boost, PromotionPlan and PromotionType pricing into CostData made of
 * discount, cost, original cost and bonus count. Each chooses between bonus and money pricing by
 * isBonusPayment and falls back through nulls to zero. The plan and type variants also have a
 * trial path driven by trialData.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.models.domain.CostData
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.models.dto.promotions.PromotionPlan

/**
 * Any tariffParams gives zero discount, cost and bonus; only the original price is kept.
 */
fun Boost.buildCostData(isBonusPayment: Boolean): CostData = if (tariffParams != null) {
    CostData(
        discount = 0,
        cost = 0,
        costOrigin = priceOrig,
        costBonus = 0
    )
} else {
    // Bonus cost is used only when bonus payment is requested and canUseBonus is true. For
    // example, bonus requested, canUseBonus false, discount 20, price 400 and priceOrig 500 give
    // cost 400, while discount still takes bonusPercent.
    CostData(
        discount = if (isBonusPayment) bonusPercent else discount,
        cost = getCost(isBonusPayment = isBonusPayment && canUseBonus, bonusCost = bonusCostFrom, discountCost = getCost(discount, price, priceOrig)),
        costOrigin = priceOrig,
        costBonus = getBonusCost(isBonusPayment, bonusCountFrom)
    )
}

/**
 * (true, 150) gives 150; (true, null) and (false, 150) give 0.
 */
fun getBonusCost(isBonusPayment: Boolean, bonusCount: Int?) = if (isBonusPayment && bonusCount != null) bonusCount else 0

fun getCost(
    isBonusPayment: Boolean,
    bonusCost: Long?,
    discountCost: Long?,
    originalCost: Long? = null
): Long {
    // Picks by mode, then falls back to originalCost, then 0: money mode with a null discountCost
    // and originalCost 500 returns 500.
    return (if (isBonusPayment) bonusCost else discountCost) ?: originalCost ?: 0L
}

/**
 * A positive discount takes price, or 0 if price is null; a discount of 0 or below takes
 * origPrice, so (0, 400, 500) gives 500.
 */
fun getCost(discount: Int, price: Long?, origPrice: Long): Long {
    return if(discount > 0) price.orValue(0L) else origPrice
}

/**
 * The trial branch needs both isTrial and trialData; otherwise regular pricing applies.
 */
fun PromotionPlan.buildCostData(isBonusPayment: Boolean, isTrial: Boolean = false): CostData = when {
    isTrial && trialData != null -> {
        CostData(
            discount = trialData.discountPercent,
            cost = trialData.cost.toLong(),
            costOrigin = originalCost.orValue(0L),
            costBonus = getBonusCost(isBonusPayment, bonusCount)
        )
    }
    else -> {
        CostData(
            discount = if (isBonusPayment) bonusPercent else discount,
            cost = getCost(isBonusPayment, bonusCost, cost, originalCost),
            costOrigin = originalCost.orValue(0L),
            costBonus = getBonusCost(isBonusPayment, bonusCount)
        )
    }
}

/**
 * Costs come from the type's minimum prices rather than from one plan.
 */
fun PromotionType.buildCostData(isBonusPayment: Boolean, isTrial: Boolean = false): CostData {
    return when {
        isTrial -> {
            // Takes the first plan that has trial data; if none has it, recomputes in non-trial
            // mode.
            plans.firstOrNull { it.trialData != null }
                ?.trialData
                ?.let { trialData ->
                    CostData(
                        discount = trialData.discountPercent,
                        cost = trialData.cost.toLong(),
                        costOrigin = originalPriceMin.orValue(0L),
                        costBonus = getBonusCost(isBonusPayment, bonusCountFrom)
                    )
                }
                ?: buildCostData(isBonusPayment, false)
        }
        else -> CostData(
            discount = if (isBonusPayment) bonusPercent.orValue(0) else discount,
            cost = getCost(isBonusPayment, bonusCostFrom, priceMin, originalPriceMin),
            costOrigin = originalPriceMin.orValue(0L),
            costBonus = getBonusCost(isBonusPayment, bonusCountFrom)
        )
    }
}
