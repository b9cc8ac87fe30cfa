/*
 * Immutable action that holds exactly one screen and no other data.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.screen.Screen

class ExternalForwardSingleTop(
    val screen: Screen,
) : NavigationAction
