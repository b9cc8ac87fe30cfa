/*
 * Creates a PackageSettingsFragment whose arguments carry five boolean flags under fixed string
 * keys; onViewCreated hands this bundle to the view model's init.
 */
@file:JvmName("PackageSettingsFragmentKt")

package com.selmetec.youla.tariff.presentation.screen.package_settings

import android.os.Bundle

fun createPackageSettingsFragment(
    existsBenefit: Boolean,
    isDowngradeAvailable: Boolean,
    hasChanges: Boolean,
    hasBenefits: Boolean,
    enableChangeParams: Boolean,
): PackageSettingsFragment {

    return PackageSettingsFragment().apply {
        // Each key must match the key its reader looks up; a mismatched key means that flag is
        // simply absent from the bundle.
        val params = Bundle()
        params.putBoolean("y_extra_key_package_settings_benefit_exists", existsBenefit)
        params.putBoolean("y_extra_key_package_settings_is_downgrade_available", isDowngradeAvailable)
        params.putBoolean("y_extra_key_package_settings_has_changes", hasChanges)
        params.putBoolean("y_extra_key_package_settings_has_benefits", hasBenefits)
        params.putBoolean("y_extra_key_package_settings_enable_change_params", enableChangeParams)

        arguments = params
    }
}
