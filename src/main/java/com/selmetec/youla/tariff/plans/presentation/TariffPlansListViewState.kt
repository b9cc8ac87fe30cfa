/*
 * Immutable state for the tariff plans screen: adapter item lists, the optional action, a loading
 * flag and a navigation icon, plus getters that derive the button look and the current plan.
 */
package com.selmetec.youla.tariff.plans.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionStyle
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity

data class TariffPlansListViewState(
    val plans: List<AdapterItem> = emptyList(),
    val items: List<AdapterItem> = emptyList(),
    val action: TariffActionEntity? = null,
    val selectedPlanPosition: Int? = null,
    val entity: TariffPlansEntity? = null,
    val isLoading: Boolean = false,
    @DrawableRes val navigationIconResId: Int? = null
) : ViewState {

    /**
     * With no action, the style falls back to BLUE_BUTTON and the text to an empty string.
     */
    val buttonStyle: ActionStyle
        get() = action?.style ?: ActionStyle.BLUE_BUTTON

    val buttonText: String
        get() = action?.title ?: ""

    val currentPlan: TariffPlanEntity?
        get() =
            entity?.tariffPlans?.run {
                // An explicit position wins over the isSelected flag and must lie inside
                // tariffPlans. A null entity or plan list yields null.
                if (selectedPlanPosition != null) {
                    get(selectedPlanPosition)
                } else {
                    firstOrNull { it.isSelected }
                }
            }
}
