/*
 * Selection flags for the three theme options; each constant below sets exactly one flag true, and
 * the view model only posts these constants, never the all-false default.
 */
package com.selmetec.youla.theme_settings.presentation

import com.selmetec.youla.presentation.model.ViewState

data class ThemeSettingsViewState(
    val systemThemeSelected: Boolean = false,
    val darkThemeSelected: Boolean = false,
    val lightThemeSelected: Boolean = false
): ViewState

val SYSTEM_THEME_SELECTED = ThemeSettingsViewState(systemThemeSelected = true)
val LIGHT_THEME_SELECTED = ThemeSettingsViewState(lightThemeSelected = true)
val DARK_THEME_SELECTED = ThemeSettingsViewState(darkThemeSelected = true)
