/*
 * Builds the feature comparison rows. For each feature in the entity's feature list it picks a
 * background drawable from the row's position. It then builds one availability cell per tariff
 * plan, in plan order, by looking up the feature's slug in that plan's own features. Each cell
 * records the plan index, the plan id, the slug and whether that plan index equals the selected
 * position passed in. All cells for one feature are wrapped in a single TariffPlanFeatureItem.
 */
package com.selmetec.youla.tariff.plans.presentation.mapper

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureAvailabilityItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureItem
import javax.inject.Inject

/**
 * Mapper for transforming [com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity]
 * to a list of [com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureItem]
 */
class TariffPlanFeaturesMapper @Inject constructor(

) {

    /**
     * A lone row gets its own drawable; otherwise the first row, the last row and the middle rows
     * each get separate drawables, and parity chooses the foreground or card variant, so 4 rows
     * get rt8 foreground, card, foreground, then rb8 card.
     */
    @DrawableRes
    private fun getFeatureBackgroundRes(position: Int, featureCount: Int): Int = when {
        featureCount == 1 -> R.drawable.ripple_r8_accent_ui_foreground
        position == 0 -> R.drawable.ripple_rt8_accent_on_ui_foreground
        position == featureCount - 1 -> if (position % 2 == 0) {
            R.drawable.ripple_rb8_accent_on_ui_foreground
        } else {
            R.drawable.ripple_rb8_accent_on_ui_card
        }
        position % 2 == 0 -> R.drawable.ripple_accent_ui_foreground
        else -> R.drawable.ripple_accent_ui_card
    }

    private fun createAvailabilityItem(
        plan: TariffPlanEntity,
        featureInPlan: TariffPlanEntity.FeatureEntity?,
        planIndex: Int,
        featureSlug: String,
        isSelected: Boolean
    ): AdapterItem = when {
        // Checks run in order, so a plan feature with a count yields Count even when it is also
        // unlimited, and a null feature falls through to None.
        featureInPlan?.count != null -> TariffPlanFeatureAvailabilityItem.Count(
            value = featureInPlan.count.toString(),
            planPosition = planIndex,
            planId = plan.planId,
            featureSlug = featureSlug,
            isSelected = isSelected
        )
        featureInPlan?.isUnlimited ?: false -> TariffPlanFeatureAvailabilityItem.Infinity(
            planPosition = planIndex,
            planId = plan.planId,
            featureSlug = featureSlug,
            isSelected = isSelected
        )
        // The feature is present in the plan but has neither a count nor the unlimited flag.
        featureInPlan != null -> TariffPlanFeatureAvailabilityItem.Available(
            planPosition = planIndex,
            planId = plan.planId,
            featureSlug = featureSlug,
            isSelected = isSelected
        )
        else -> TariffPlanFeatureAvailabilityItem.None(
            planPosition = planIndex,
            planId = plan.planId,
            featureSlug = featureSlug,
            isSelected = isSelected
        )
    }

    fun map(
        from: TariffPlansEntity,
        selectedPlanPosition: Int
    ): List<AdapterItem> = arrayListOf<AdapterItem>().also {
        val features = from.features
        val tariffPlans = from.tariffPlans

        features.forEachIndexed { index, feature ->
            val backgroundRes = getFeatureBackgroundRes(
                position = index,
                featureCount = features.size
            )

            val slug = feature.slug
            // Cells follow tariffPlans order and match slugs exactly; if a plan lists the same
            // slug twice, find uses the first one.
            val availabilityItems = tariffPlans.mapIndexed { planIndex, tariffPlan ->
                val featureInTariff = tariffPlan.features.find {
                    slug == it.slug
                }

                createAvailabilityItem(
                    plan = tariffPlan,
                    featureInPlan = featureInTariff,
                    planIndex = planIndex,
                    featureSlug = slug,
                    isSelected = planIndex == selectedPlanPosition
                )
            }

            it.add(
                TariffPlanFeatureItem(
                    slug = slug,
                    title = feature.name,
                    backgroundResId = backgroundRes,
                    items = availabilityItems
                )
            )
        }
    }
}
