/*
 * Joins navigation provision and scroll-event handling in one interface, redeclaring both
 * inherited methods.
 */
package ru.albenix.amru.service

import ru.am.navigation.Navigation
import ru.am.navigation.NavigationProvider

interface ScrollEventHandler : NavigationProvider, ru.am.ScrollEventHandler {
    override fun handleScrollEvent(oldX: Int, oldY: Int)

    override fun provideNavigation(): Navigation
}
