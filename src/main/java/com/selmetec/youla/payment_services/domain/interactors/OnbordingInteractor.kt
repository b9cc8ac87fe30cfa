/*
 * Contract for the onboarding flow. handleActionOnbording takes the chosen tariff action with its
 * choices, ids, current page and meta, and closeOnbording ends the flow.
 */
package com.selmetec.youla.payment_services.domain.interactors

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem

interface OnbordingInteractor {
    /**
     * The ids, page and meta are nullable, so a call may come without them, while
     * tariffDateActiveTo is always given.
     */
    fun handleActionOnbording(
        actionType: TariffActionType,
        choices: List<TariffActionChoice>,
        tariffId: String?,
        priceSetId: String?,
        currentPage: OnboardingPageItem?,
        meta: OnboardingFeatureMetaData?,
        tariffDateActiveTo: Long
    )

    fun closeOnbording()
}
