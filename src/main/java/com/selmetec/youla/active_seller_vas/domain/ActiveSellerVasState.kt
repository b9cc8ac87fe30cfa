/*
 * Immutable state of the active-seller VAS screen, which the reducer replaces as a whole through
 * copy.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.actions.Action
import com.selmetec.youla.active_seller_vas.domain.models.ActiveSellerVasPromotion
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.VasProduct
import com.selmetec.youla.texts.api.data.model.PromotionsTexts

/**
 * The defaults describe a screen not yet initialised: no promotions, the shared empty product,
 * alias "full", and no loading or error. A non-null isLoadingError means the last load failed.
 */
data class ActiveSellerVasState(
        val promotions: List<PromotionType> = emptyList(),
        val product: VasProduct = emptyProduct,
        val benefitData: ActiveSellerVasPromotion.BenefitData? = null,
        val promotionsTexts: PromotionsTexts = PromotionsTexts(),
        val nextAction: Action? = null,
        val selectedAlias: String = "full",
        val isLoading: Boolean = false,
        val isLoadingError: Throwable? = null,
        val bannerText: String? = null,
        val from: String = ""
)
