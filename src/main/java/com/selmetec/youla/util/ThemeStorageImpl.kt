/*
 * Keeps the user's AppCompat night mode in shared preferences and reports whether night colors are
 * showing, resolving FOLLOW_SYSTEM through the configuration's uiMode. isThemeChanged compares
 * that result with the last saved boolean and saves the new value, so each change is reported
 * once. During construction, if the A/B config turns the setting off, any stored mode other than
 * MODE_NIGHT_NO is reset and written back.
 */
package com.selmetec.youla.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.interfaces.ui.ThemeStorage
import com.selmetec.youla.network.AbConfigProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThemeStorageImpl @Inject constructor(
        @DefaultSharedPreferences private val preferences: SharedPreferences,
        @ApplicationContext private val context: Context,
        abConfigProvider: AbConfigProvider
) : ThemeStorage {

    /**
     * Read once from the cached A/B config during construction, so later config updates don't
     * affect this instance.
     */
    private val nightThemeEnabled = abConfigProvider.provideAbTestConfigCached().tests.darkThemeSettingAndroidEnabled

    /**
     * Declared before the init block, so it is already loaded when init checks it; assigning it
     * there also persists MODE_NIGHT_NO through the setter.
     */
    override var themeMode: Int = loadThemeMode()
        set(value) {
            field = value
            saveThemeMode(value)
        }

    private fun saveThemeMode(value: Int) = preferences.edit {
        putInt(THEME_MODE_PREF_KEY, value)
    }

    override val isNightTheme: Boolean
        get() {
            val themeMode = themeMode
            return if (themeMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                themeMode == AppCompatDelegate.MODE_NIGHT_YES
            } else {
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
        }

    override val isNightThemeEnabled: Boolean
        get() = nightThemeEnabled

    private fun loadThemeMode(): Int = preferences.getInt(THEME_MODE_PREF_KEY, AppCompatDelegate.MODE_NIGHT_NO)

    private fun loadNightTheme(): Boolean = preferences.getBoolean(THEME_IS_NIGHT_MODE_PREF_KEY, false)

    private fun saveNightTheme(isNightTheme: Boolean) = preferences.edit {
        putBoolean(THEME_IS_NIGHT_MODE_PREF_KEY, isNightTheme)
    }

    override fun isThemeChanged(): Boolean {
        val currentIsNightTheme = isNightTheme

        // True only when the resolved state differs from the saved one, for example saved false
        // and now night; saving it makes the next call false until the state changes again.
        return (loadNightTheme() != currentIsNightTheme).apply {
            if (this) saveNightTheme(currentIsNightTheme)
        }
    }

    init {
        //Выставляем мод по умолчанию, если тема неактивна и текущий мод не равен дефольному
        if (!isNightThemeEnabled && themeMode != AppCompatDelegate.MODE_NIGHT_NO) {
            themeMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }
}
