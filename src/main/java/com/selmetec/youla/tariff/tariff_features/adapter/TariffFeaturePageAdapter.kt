/*
 * Builds the adapter for one tariff feature page, drawn by six delegates that each claim items by
 * a runtime type check on AdapterItem. The constructor's diffConfig goes to the base adapter and
 * also to TariffFeatureIncludingPlansDelegate. As a result, the holders that delegate creates
 * receive the same AsyncDifferConfig instance as this adapter.
 */
package com.selmetec.youla.tariff.tariff_features.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureImageDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureTitleDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.tariff_features.delegate.TariffFeatureAvailableStatusDelegate
import com.selmetec.youla.tariff.tariff_features.delegate.TariffFeatureDescriptionDelegate
import com.selmetec.youla.tariff.tariff_features.delegate.TariffFeatureIncludingPlanDelegate
import com.selmetec.youla.tariff.tariff_features.delegate.TariffFeatureIncludingPlansDelegate

class TariffFeaturePageAdapter(
        diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.plusAssign(OnboardingFeatureImageDelegate())
        delegatesManager.plusAssign(TariffFeatureIncludingPlanDelegate())
        // Only this delegate takes diffConfig, while the other five build their holders from a
        // layout alone.
        delegatesManager.plusAssign(TariffFeatureIncludingPlansDelegate(diffConfig))
        delegatesManager.plusAssign(OnboardingFeatureTitleDelegate())
        delegatesManager.plusAssign(TariffFeatureDescriptionDelegate())
        delegatesManager.plusAssign(TariffFeatureAvailableStatusDelegate())
    }
}
