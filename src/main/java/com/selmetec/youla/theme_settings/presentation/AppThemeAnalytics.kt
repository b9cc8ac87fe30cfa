/*
 * Analytics hooks for theme changes made from the settings screen.
 */
package com.selmetec.youla.theme_settings.presentation

interface AppThemeAnalytics {
    fun sendChangeThemeFromSettings(theme: String)
    fun sendChangeThemeIfNeeded()
}
