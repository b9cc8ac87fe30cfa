/*
 * Supplies the StatusBarOwner that screens should use.
 */
package ru.am.navigation.statusbar

interface StatusBarProvider {

    fun provideStatusBarOwner(): StatusBarOwner
}
