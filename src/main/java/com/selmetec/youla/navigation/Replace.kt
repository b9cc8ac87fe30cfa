/*
 * Action holding one required screen plus any number of extra ones, so it never has zero screens.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.screen.Screen

class Replace(
    val screen: Screen,
    vararg val screens: Screen,
) : NavigationAction
