/*
 * Persists the user's theme mode in SharedPreferences and works out whether night theme is in
 * effect. The mode is read into memory once, when the object is built, and setThemeMode writes to
 * both memory and storage. isThemeChanged compares the current night state with the last state it
 * saved and then stores the new one, so each switch is reported once.
 */
package com.selmetec.youla.core.impl.presentation

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.presentation.provider.ThemeStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThemeStorageImpl @Inject constructor(
    @DefaultSharedPreferences
    private val sharedPreferences: SharedPreferences,
    @ApplicationContext
    private val context: Context,
) : ThemeStorage {
    /**
     * -1 is returned when nothing has been saved yet, which means follow the system.
     */
    private var themeMode: Int = loadThemeMode()
    private fun loadThemeMode(): Int {
        return sharedPreferences.getInt(THEME_MODE_PREF_KEY, -1)
    }

    private fun loadNightModePref(): Boolean {
        return sharedPreferences.getBoolean(THEME_IS_NIGHT_MODE_PREF_KEY, false)
    }

    private fun saveNightModePref(value: Boolean) {
        sharedPreferences.edit { putBoolean(THEME_IS_NIGHT_MODE_PREF_KEY, value) }
    }

    private fun saveThemeMode(value: Int) {
        sharedPreferences.edit { putInt(THEME_MODE_PREF_KEY, value) }
    }

    override fun getThemeMode(): Int {
        return themeMode
    }

    override fun isNightTheme(): Boolean {
        val themeMode = getThemeMode()
        // -1 means "follow the system", 2 means night
        return if (themeMode != -1) {
            themeMode == 2
        } else {
            // Example: a system in dark mode has UI_MODE_NIGHT_YES in the masked uiMode bits, so
            // the result is true.
            context.resources.configuration.uiMode
                .and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    override fun isThemeChanged(): Boolean {
        val isNightTheme = isNightTheme()

        // Example: saved false, now night. The xor gives true and true is saved, so the next call
        // returns false. On first use the saved value defaults to false, so a day theme reports no
        // change.
        val changed = loadNightModePref().xor(isNightTheme)
        if (changed) {
            saveNightModePref(isNightTheme)
        }

        return changed
    }

    override fun setThemeMode(value: Int) {
        themeMode = value
        saveThemeMode(value)
    }

    companion object {
        private const val THEME_MODE_PREF_KEY = "THEME_MODE_PREF_KEY"
        private const val THEME_IS_NIGHT_MODE_PREF_KEY = "THEME_IS_NIGHT_MODE_PREF_KEY"
    }
}
