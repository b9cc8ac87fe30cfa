/*
 * Builds a MultiStackNavState from stacks keyed by integer id, each filled by its own
 * StackNavStateBuilder.
 */
package com.selmetec.youla.navigation.state

class MultiStackNavStateBuilder {
	private val stacks = hashMapOf<Int, StackNavState>()
	private var selectedId: Int? = null

	/**
	 * Only the first stack call sets the selection, and reusing an id replaces the stack stored
	 * under it.
	 */
	fun stack(id: Int, builder: StackNavStateBuilder.() -> Unit) {
		if (selectedId == null) {
			selectedId = id
		}
		stacks[id] = StackNavStateBuilder().apply(builder).build()
	}

	fun selectStack(id: Int) {
		selectedId = id
	}

	fun build(): MultiStackNavState {
		// checkNotNull throws IllegalStateException when neither stack nor selectStack was called
		// before build.
		return MultiStackNavState(stacks, checkNotNull(selectedId))
	}
}
