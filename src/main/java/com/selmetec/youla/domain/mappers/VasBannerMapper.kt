/*
 * Builds the trial banner item from the trial banner title and description in the promotion texts,
 * plus the given icon url.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.presentation.VasBannerItem
import com.selmetec.youla.texts.api.data.model.PromotionsTexts
import javax.inject.Inject

class VasBannerMapper @Inject constructor() {

    fun map(texts: PromotionsTexts, iconUrl: String): VasBannerItem = VasBannerItem(
        iconUrl = iconUrl,
        title = texts.trialBannerTitle,
        description = texts.trialBannerDescription
    )
}
