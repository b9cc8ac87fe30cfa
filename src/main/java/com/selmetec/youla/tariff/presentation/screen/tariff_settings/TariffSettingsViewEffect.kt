/*
 * One-shot effects for the tariff settings screen: toolbar setup with resource ids, and a hint
 * trigger that carries no data.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings

import androidx.annotation.MenuRes
import androidx.annotation.StringRes

sealed class TariffSettingsViewEffect {
    class InitToolbar(@StringRes val title: Int, @MenuRes val menuRes: Int) : TariffSettingsViewEffect()

    class ShowHint : TariffSettingsViewEffect()
}
