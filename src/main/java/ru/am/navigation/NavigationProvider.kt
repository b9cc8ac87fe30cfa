/*
 * Lets an activity hand NavigationFragment a Navigation other than itself.
 */
package ru.am.navigation

interface NavigationProvider {

    fun provideNavigation(): Navigation

}
