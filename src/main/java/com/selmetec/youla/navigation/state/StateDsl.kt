/*
 * Entry points of the state DSL: each runs the lambda on a new builder and returns what it builds.
 */
package com.selmetec.youla.navigation.state

inline fun multiStackState(builder: MultiStackNavStateBuilder.() -> Unit): MultiStackNavState {
	return MultiStackNavStateBuilder().apply(builder).build()
}

inline fun stackState(builder: StackNavStateBuilder.() -> Unit): StackNavState {
	return StackNavStateBuilder().apply(builder).build()
}
