/*
 * Holds the data for switching a tariff pack as one of two parcelable variants, so it can travel
 * as onboarding feature metadata and be matched with when.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockCancel
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockMigrate
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it only needs the two nested cases and no else branch.
 */
sealed class TariffPackSwitchData : OnboardingFeatureMetaData {

    @Parcelize
    data class TariffPackSwitchPaidFeatureData(
        val slug: String,
        val optionSlug: String,
        val isExistsFeature: Boolean,
        val migrate: TariffSwitchBlockMigrate?,
        val cancel: TariffSwitchBlockCancel?
    ) : Parcelable, TariffPackSwitchData()

    @Parcelize
    data class TariffPackSwitchPaidOptionData(
        val slug: String,
        val optionSlug: String,
        val isTrial: Boolean,
        val migrate: TariffSwitchBlockMigrate?,
        val change: TariffSwitchBlockCancel?
    ) : Parcelable, TariffPackSwitchData()
}
