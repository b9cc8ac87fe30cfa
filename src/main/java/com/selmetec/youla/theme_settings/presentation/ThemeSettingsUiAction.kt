/*
 * Events the theme settings screen sends its view model; only ToggleSwitch carries data, the
 * switch's checked state.
 */
package com.selmetec.youla.theme_settings.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class ThemeSettingsUiAction: UIEvent {
    class SelectLightTheme: ThemeSettingsUiAction()
    class SelectDarkTheme: ThemeSettingsUiAction()
    class Init: ThemeSettingsUiAction()
    class ToggleSwitch(val isChecked: Boolean): ThemeSettingsUiAction()
}
