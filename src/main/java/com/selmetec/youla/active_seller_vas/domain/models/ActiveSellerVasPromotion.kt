/*
 * Domain model pairing the offered promotion types with used, available and original benefit
 * amounts.
 */
package com.selmetec.youla.active_seller_vas.domain.models

import com.selmetec.youla.models.dto.PromotionType

class ActiveSellerVasPromotion(
    val promotions: List<PromotionType>,
    val benefitData: BenefitData
) {
    data class BenefitData(
        val amountUsed: Int,
        val amountAvailable: Int,
        val amountOriginal: Int
    )
}
