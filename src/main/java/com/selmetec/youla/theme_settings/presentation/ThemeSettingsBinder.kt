/*
 * Copies a ThemeSettingsViewState onto the light and dark setting views and the system-theme
 * switch each time applyState runs.
 */
package com.selmetec.youla.theme_settings.presentation

import android.view.View
import androidx.appcompat.widget.SwitchCompat

internal class ThemeSettingsBinder(
    val root: View,
    val statusBarSpacer: View,
    private val systemThemeToggle: SwitchCompat,
    private val lightThemeSettingView: ThemeSettingView,
    private val darkThemeSettingView: ThemeSettingView
) {

    fun applyState(state: ThemeSettingsViewState) = with(state) {
        lightThemeSettingView.setSelected(lightThemeSelected)
        darkThemeSettingView.setSelected(darkThemeSelected)
        // The switch is written only when its value differs, so applying the same state again
        // leaves it untouched.
        if (systemThemeToggle.isChecked != systemThemeSelected) {
            systemThemeToggle.isChecked = systemThemeSelected
        }
    }
}
