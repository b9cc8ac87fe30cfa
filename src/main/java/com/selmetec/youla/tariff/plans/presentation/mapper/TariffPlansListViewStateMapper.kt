/*
 * Assembles the tariff plans screen state from a TariffPlansEntity. It resolves which plan is
 * selected and builds one plan row per tariff plan. It also builds the detail list as a title row,
 * then the feature rows from TariffPlanFeaturesMapper, then a closing offer row with a clickable
 * rules link. The result is a copy of the current state carrying both lists, the selected plan's
 * action, the entity itself, loading switched off and a navigation icon.
 */
package com.selmetec.youla.tariff.plans.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity
import com.selmetec.youla.tariff.plans.presentation.TariffPlansListViewState
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanOfferItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanTitleItem
import javax.inject.Inject
import com.selmetec.youla.presentation.model.AdapterItem

class TariffPlansListViewStateMapper @Inject constructor(
    private val featuresMapper: TariffPlanFeaturesMapper,
    private val resourceProvider: ResourceProvider
) {

    private fun onLinkClick(link: String) {
        // Link clicks are not handled here.
    }

    fun map(
        from: TariffPlansEntity,
        currentState: TariffPlansListViewState
    ): TariffPlansListViewState {

        val listItems = arrayListOf<AdapterItem>()
        // Index of the first plan flagged isSelected, or -1 when no plan is.
        val activePlanPosition = from
            .tariffPlans
            .indexOfFirst(TariffPlanEntity::isSelected)
        // Computed over all plans, not only the selected one.
        val canBeClosed = from
            .tariffPlans
            .any { it.isActive || it.isDefer }

        // A selection already held in the state wins; otherwise the flagged plan is used, and with
        // neither, the first plan at index 0.
        val selectedPlanPosition = currentState.selectedPlanPosition
            ?: activePlanPosition.takeIf { it != -1 }
            ?: 0

        // Requires a non-empty tariffPlans list that holds this index, or the lookup throws.
        val activePlan = from.tariffPlans[selectedPlanPosition]
        val activeAction = activePlan.action

        from.tariffPlans.forEachIndexed { index, tariffPlan ->
            listItems.add(
                element = tariffPlan.toPlanItem(
                    isSelected = index == selectedPlanPosition
                )
            )
        }

        val features = arrayListOf<AdapterItem>().also {
            it.add(
                TariffPlanTitleItem(
                    title = from.title
                )
            )

            it.addAll(
                elements = featuresMapper.map(
                    from = from,
                    selectedPlanPosition = selectedPlanPosition
                )
            )

            // The link text comes from a string resource and points at offerUrl, which is also
            // stored as the row's url.
            it.add(
                element = TariffPlanOfferItem(
                    text = createClickableText(
                        isFirstClickable = false,
                        linkColor = resourceProvider.getColor(R.color.text_link),
                        consumer = ::onLinkClick,
                        prefixes = listOf(
                            resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_product_addition_offer)
                        ),
                        linkPairs = listOf(
                            resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_addition_offert_rules) to
                                    from.offerUrl
                        )
                    ),
                    url = from.offerUrl
                )
            )
        }

        return currentState.copy(
            plans = listItems,
            items = features,
            action = activeAction,
            entity = from,
            isLoading = false,
            navigationIconResId = when {
                // Close icon when any plan is active or deferred, and the back arrow otherwise.
                canBeClosed -> R.drawable.ic_close
                else -> R.drawable.ic_back_24_accent
            }
        )
    }
}
