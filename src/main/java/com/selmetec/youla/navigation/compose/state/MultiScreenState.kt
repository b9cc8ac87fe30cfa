/*
 * Creates a multi-container navigation model and adds two dispatch helpers to its container; the
 * reducer then either changes the selected index or replaces the whole state.
 */
package com.selmetec.youla.navigation.compose.state

import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.compose.ContainerScreen
import com.selmetec.youla.navigation.compose.NavModel

/**
 * selected is stored as given and later read as an index into containers.
 */
fun MultiScreenNavModel(
    containers: List<ContainerScreen<*>>,
    selected: Int,
): NavModel<ComposeMultiScreenState> = NavModel(
    initialState = ComposeMultiScreenState(
        chain = containers,
        selected = selected
    )
)

fun NavigationContainer<ComposeMultiScreenState>.selectContainer(index: Int) {
    dispatch(SelectContainer(index))
}

fun NavigationContainer<ComposeMultiScreenState>.setContainers(state: ComposeMultiScreenState) {
    dispatch(SetContainers(state))
}
