/*
 * Turns the active-seller response into a LandingScreen. Titles, rules, description and button
 * come from the first texts entry, while categories, subcategories and VAS types come from the
 * first benefit that is a VAS pack. No active seller or no texts gives an empty Optional, and a
 * missing button falls back to a localized close button.
 */
package com.selmetec.youla.activeseller.landing.data

import com.selmetec.youla.ActiveSellerBottomSheetQuery
import com.selmetec.youla.activeseller.landing.domain.model.LandingActionButton
import com.selmetec.youla.activeseller.landing.domain.model.LandingActionButtonType
import com.selmetec.youla.activeseller.landing.domain.model.LandingScreen
import com.selmetec.youla.base.resources.R
import com.selmetec.youla.type.ActiveSellerScreenButtonAction
import com.selmetec.youla.type.VasType
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.Optional
import javax.inject.Inject

class ActiveSellerMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun invoke(activeSellerOpt: Optional<ActiveSellerBottomSheetQuery.ActiveSeller>): Optional<LandingScreen> {
        // An empty texts list makes firstOrNull null and so the whole result empty, even when
        // benefits are present.
        val landingScreen = activeSellerOpt.get()?.let { activeSeller ->
            activeSeller.texts?.firstOrNull()?.let { text ->
                LandingScreen(
                    screenStatus = text.screenStatus,
                    title = text.title,
                    promoRules = text.text,
                    description = text.description,
                    button = text.button.run(::toActionButton),
                    categories = activeSeller.benefits.run(::benefitCategories),
                    subCategories = activeSeller.benefits.run(::benefitSubCategories),
                    vasTypes = activeSeller.benefits.run(::benefitVasTypeNames)
                )
            }
        }

        return Optional(landingScreen)
    }

    /**
     * A null button becomes a close-window button with the close label; a present button keeps its
     * own text even when its action is unknown.
     */
    private fun toActionButton(button: ActiveSellerBottomSheetQuery.Button?) : LandingActionButton {
        return button?.let {
            LandingActionButton(button.text, toButtonType(button.action))
        } ?: LandingActionButton(resourceProvider.getString(R.string.close), LandingActionButtonType.CLOSE_WINDOW)
    }

    /**
     * Only the two promo actions map through; null or any other value falls back to CLOSE_WINDOW.
     */
    private fun toButtonType(action: ActiveSellerScreenButtonAction?) : LandingActionButtonType {
        return when (action) {
            ActiveSellerScreenButtonAction.NEW_PRODUCT_IN_PROMO_CATEGORIES -> LandingActionButtonType.NEW_PRODUCT_IN_PROMO_CATEGORIES
            ActiveSellerScreenButtonAction.FREE_PROMOTION_PRODUCTS -> LandingActionButtonType.FREE_PROMOTION_PRODUCTS
            else -> LandingActionButtonType.CLOSE_WINDOW
        }
    }

    /**
     * Each benefit helper separately finds the first non-null VAS pack benefit, so all three read
     * the same entry and ignore later packs; with none, the list is empty.
     */
    private fun benefitCategories(benefits: List<ActiveSellerBottomSheetQuery.Benefit?>) : List<Int> {
        val asVasPackBenefit = benefits.firstNotNullOfOrNull { it?.asVasPackBenefit }

        return asVasPackBenefit?.categories ?: emptyList()
    }

    private fun benefitSubCategories(benefits: List<ActiveSellerBottomSheetQuery.Benefit?>) : List<Int> {
        val asVasPackBenefit = benefits.firstNotNullOfOrNull { it?.asVasPackBenefit }

        return asVasPackBenefit?.subCategories ?: emptyList()
    }

    private fun benefitVasTypeNames(benefits: List<ActiveSellerBottomSheetQuery.Benefit?>) : List<String> {
        val asVasPackBenefit = benefits.firstNotNullOfOrNull { it?.asVasPackBenefit }

        return asVasPackBenefit?.vasTypes
            ?.filter { it != VasType.UNKNOWN__ }
            ?.map { it.rawValue }
            ?: emptyList()
    }
}
