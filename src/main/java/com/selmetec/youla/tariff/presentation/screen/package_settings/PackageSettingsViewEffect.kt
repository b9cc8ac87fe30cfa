/*
 * One-shot effects for the package settings screen: the toolbar setup sent from init, and a hint
 * request that carries its top offset.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings

import androidx.annotation.MenuRes
import androidx.annotation.StringRes

sealed class PackageSettingsViewEffect {
    /**
     * menuRes is 0 when the view model decides the toolbar gets no menu.
     */
    class InitToolbar(
        val title: String,
        @StringRes val actionBtnTitle: Int,
        @MenuRes val menuRes: Int
    ) : PackageSettingsViewEffect()

    class ShowHint(val topPadding: Int) : PackageSettingsViewEffect()
}
