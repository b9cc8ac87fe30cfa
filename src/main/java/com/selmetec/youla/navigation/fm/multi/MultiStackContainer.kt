/*
 * Contract for a host of several navigation stacks: stack renderers register or unregister by
 * index, and whole multi-stack states are pushed in.
 */
package com.selmetec.youla.navigation.fm.multi

import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.state.MultiStackNavState

interface MultiStackContainer {

    fun setRender(
        index: Int,
        render: FragmentNavigationRenderer?
    )

    fun applyMultiState(multiStackNavState: MultiStackNavState)
}
