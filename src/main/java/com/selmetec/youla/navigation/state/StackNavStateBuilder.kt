/*
 * Accumulates screens in call order, last added on top, and copies them into a StackNavState.
 */
package com.selmetec.youla.navigation.state

import com.selmetec.youla.navigation.screen.Screen

class StackNavStateBuilder {
	private val chain: MutableList<Screen> = mutableListOf()

	fun screen(screen: Screen) {
		chain.add(screen)
	}

	fun build(): StackNavState {
		return StackNavState(chain.toList())
	}
}
