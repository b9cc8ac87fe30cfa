/*
 * Navigation actions that switch the main screen to a stack by integer id, either clearing it or
 * naming a root screen id.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.navigation.NavigationAction

sealed class MainSelectStack : NavigationAction {

    class SelectStack(
        val stackId: Int,
        val clearToLocalRoot: Boolean = false,
    ) : NavigationAction

    class SelectStackFromPrev(
        val stackId: Int,
        val rootScreenId: String? = null,
    ) : NavigationAction

}
