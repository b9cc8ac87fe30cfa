package com.selmetec.youla.presentation.provider

/**
 * Единая точка доступа ко всем настройкам темы
 */
interface ThemeStorage {

    /**
     * Theme settings are read and written only through this interface.
     */
    fun isNightTheme(): Boolean

    fun isThemeChanged(): Boolean

    /**
     * Установить переданный режим
     */
    fun setThemeMode(newThemeMode: Int)

    /**
     * Получить сохраненный mode настоящей темы
     */
    fun getThemeMode(): Int
}
