/*
 * Converts the GraphQL active seller into the domain `ActiveSeller` model, and an absent seller
 * stays absent. Each non-null benefit becomes a `BaseBenefit` or a `VasPackBenefit`, depending on
 * which fragment it matches; benefits matching neither are dropped. VAS pack buttons map their
 * action onto the domain enum, and any unlisted action becomes `UNKNOWN`.
 */
package com.selmetec.youla.activeseller.benefits.data

import com.selmetec.youla.ActiveSellerQuery
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSeller
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerActionButton
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerBenefit
import com.selmetec.youla.activeseller.benefits.domain.model.BaseBenefit
import com.selmetec.youla.activeseller.benefits.domain.model.VasPackBenefit
import com.selmetec.youla.type.VasPackActionButtonType
import com.selmetec.youla.type.VasType
import com.selmetec.youla.utils.rx.Optional

import java.util.UUID

import javax.inject.Inject

class ActiveSellerMapper @Inject constructor() {
    operator fun invoke(
        activeSellerOpt: Optional<ActiveSellerQuery.ActiveSeller>
    ): Optional<ActiveSeller> {
        val seller = activeSellerOpt.get()?.let {
            // Benefits are keyed by random UUIDs, so keys differ on every call and two mappings of
            // the same response share no keys; `associateBy` keeps the list order.
            ActiveSeller(
                isActive = it.isActive,
                activeProductsCount = it.activeProductsCount,
                requiredProductsCount = it.requiredProductsCount,
                benefits = it
                    .benefits
                    .mapNotNull(::mapBenefit)
                    .associateBy { UUID.randomUUID().toString() }
            )
        }

        return Optional(seller)
    }

    private fun mapBenefit(benefit: ActiveSellerQuery.Benefit?): ActiveSellerBenefit? {
        if (benefit == null) return null

        val baseBenefitFragment = benefit.asBaseBenefit
        val vasPackBenefit = benefit.asVasPackBenefit
        var result: ActiveSellerBenefit? = null

        // The base fragment is checked first, so a benefit exposing both fragments maps to a
        // `BaseBenefit`.
        if (baseBenefitFragment != null) {
            result = BaseBenefit(
                description = baseBenefitFragment.description,
            )
        } else if (vasPackBenefit != null) {
            // Transform only known types.
            val vasTypes = vasPackBenefit.vasTypes
                .filter { it != VasType.UNKNOWN__ }
                .map { it.rawValue }
            // `vasTypes` holds raw string values with `UNKNOWN__` entries removed, so a list of
            // only unknown types gives an empty list.
            result = VasPackBenefit(
                description = vasPackBenefit.description,
                categories = vasPackBenefit.categories,
                subCategories = vasPackBenefit.subCategories,
                vasTypes = vasTypes,
                actionButton = vasPackBenefit.button.mapButton
                )
        }

        // Null here means neither fragment matched, and `mapNotNull` then drops the benefit.
        return result
    }

    private val ActiveSellerQuery.Button?.mapButton get(): ActiveSellerActionButton? {
        // A missing button leaves `actionButton` null rather than producing a default button.
        if (this == null) return null
        return ActiveSellerActionButton(
            buttonText,
            when (this.action) {
                // Only `NEW_PRODUCT` and `FREE_PROMOTION_PRODUCTS` have domain counterparts; every
                // other schema value falls to `UNKNOWN`.
                VasPackActionButtonType.NEW_PRODUCT ->
                    com.selmetec.youla.activeseller.benefits.domain.model.VasPackActionButtonType.NEW_PRODUCT
                VasPackActionButtonType.FREE_PROMOTION_PRODUCTS ->
                    com.selmetec.youla.activeseller.benefits.domain.model.VasPackActionButtonType.FREE_PROMOTION_PRODUCTS
                else ->
                    com.selmetec.youla.activeseller.benefits.domain.model.VasPackActionButtonType.UNKNOWN
            }
        )
    }
}
