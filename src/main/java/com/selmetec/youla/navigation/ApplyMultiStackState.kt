/*
 * Immutable action pairing a multi-stack state with a screen id, visible only inside this module.
 */
package com.selmetec.youla.navigation

import com.selmetec.youla.navigation.state.MultiStackNavState

internal class ApplyMultiStackState(
    val state: MultiStackNavState,
    val multiScreenId: String,
) : NavigationAction
