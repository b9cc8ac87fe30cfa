/*
 * Action carrying the container index that the reducer copies into selected.
 */
package com.selmetec.youla.navigation.compose.state

import com.selmetec.youla.navigation.NavigationAction

class SelectContainer(val index: Int) : NavigationAction
