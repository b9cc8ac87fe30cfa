package com.selmetec.youla.navigation.state

import com.selmetec.youla.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

/**
 * Example:
 *
 * Let's say we have a multi-tabbed activity.
 * Each tab keeps a its own screens stack.
 * MultiStackNavState here would represent laying out of all these stacks.
 * [stacks] - mapping between each tab and its associated screens stack
 * [selectedStack] - currently selected tab
 *
 * @see [StackNavState]
 * */
@Parcelize
data class MultiStackNavState(val stacks: Map<Int, StackNavState>, val selectedStack: Int) : NavigationState {
	/**
	 * Evaluated once at construction; a selectedStack missing from stacks gives an empty chain
	 * instead of failing.
	 */
	override val chain: List<Screen> = stacks[selectedStack]?.chain ?: emptyList()
}
