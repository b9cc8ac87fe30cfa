/*
 * Turns theme settings events into view states and applies the chosen night mode. Each choice
 * posts the matching state, saves the AppCompatDelegate mode to ThemeStorage, sets it as the app
 * default and reports it to analytics; Init only reads the stored mode back into a state.
 */
package com.selmetec.youla.theme_settings.presentation

import androidx.appcompat.app.AppCompatDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.provider.ThemeStorage
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class ThemeSettingsViewModel @Inject constructor(
    private val nightThemeStorage: ThemeStorage,
    private val appThemeAnalytics: AppThemeAnalytics
): BaseVm<ThemeSettingsViewState>() {

    private fun selectLightTheme() {
        postViewState(LIGHT_THEME_SELECTED)
        applyThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
        appThemeAnalytics.sendChangeThemeFromSettings("light")
    }

    private fun selectDarkTheme() {
        postViewState(DARK_THEME_SELECTED)
        applyThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
        appThemeAnalytics.sendChangeThemeFromSettings("dark")
    }

    private fun selectSystemTheme() {
        postViewState(SYSTEM_THEME_SELECTED)
        applyThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        appThemeAnalytics.sendChangeThemeFromSettings("system")
    }

    /**
     * Reads without applying: stored modes other than the three handled ones show as light while
     * the applied mode stays as stored.
     */
    private fun restoreThemeSelection() {
        val mode = nightThemeStorage.getThemeMode()
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> postViewState(LIGHT_THEME_SELECTED)
            AppCompatDelegate.MODE_NIGHT_YES -> postViewState(DARK_THEME_SELECTED)
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> postViewState(SYSTEM_THEME_SELECTED)
            else -> postViewState(LIGHT_THEME_SELECTED)
        }
    }

    private fun applyThemeMode(mode: Int) {
        nightThemeStorage.setThemeMode(mode)
        // setDefaultNightMode makes AppCompat re-evaluate night mode for its running activities,
        // so the open screen switches too.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    override fun accept(event: UIEvent?) {
        // Null and unlisted events are ignored; turning the system switch off always selects
        // light, not the theme shown before.
        when (event) {
            is ThemeSettingsUiAction.Init -> restoreThemeSelection()
            is ThemeSettingsUiAction.SelectLightTheme -> selectLightTheme()
            is ThemeSettingsUiAction.SelectDarkTheme -> selectDarkTheme()
            is ThemeSettingsUiAction.ToggleSwitch -> if (event.isChecked) selectSystemTheme() else selectLightTheme()
        }
    }
}
