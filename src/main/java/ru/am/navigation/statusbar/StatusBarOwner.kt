/*
 * Access to the status bar's height, translucency and light mode.
 */
package ru.am.navigation.statusbar

interface StatusBarOwner {

    fun getStatusBarHeight(): Int

    fun isStatusBarTranslucent(): Boolean

    fun isStatusBarLight(): Boolean

    fun setStatusBarLight(light: Boolean)
}
