package com.selmetec.youla.navigation.state

import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.screen.ScreenParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * [chain] - list of screen backed by stack layout: last element in the list is placed at top
 * */
@Parcelize
@TypeParceler<Screen, ScreenParceler>()
data class StackNavState(override val chain: List<Screen>) : NavigationState {

	// Arguments go bottom to top, so the last argument becomes the top screen.
	constructor(vararg screensStack: Screen) : this(screensStack.toList())

	companion object {
		val EMPTY = StackNavState(emptyList())
	}
}
