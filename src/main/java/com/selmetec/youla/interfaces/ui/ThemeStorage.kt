/*
 * Declares a contract with a read-write integer theme mode and three read-only theme flags.
 */
package com.selmetec.youla.interfaces.ui

interface ThemeStorage {
    var themeMode: Int
    val isNightTheme: Boolean
    val isNightThemeEnabled: Boolean
    val isThemeChanged: Boolean
}
