/*
 * Each action passes through these in order: composite unwrapping, RootNavReducer, multi-stack
 * routing, then StackNavReducer.
 */
package com.selmetec.youla.navigation.reduce

import com.selmetec.youla.navigation.state.StackNavState

fun DefaultNavReducer(): NavigationReducer<StackNavState> {
    return CompositeActionReducer(
        RootNavReducer(
            MultiStackNavReducer(
                StackNavReducer()
            )
        )
    )
}
