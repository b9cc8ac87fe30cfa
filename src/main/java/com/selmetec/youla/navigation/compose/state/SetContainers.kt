/*
 * Action carrying a full multi-container state that the reducer returns as is.
 */
package com.selmetec.youla.navigation.compose.state

import com.selmetec.youla.navigation.NavigationAction

class SetContainers(val state: ComposeMultiScreenState) : NavigationAction
