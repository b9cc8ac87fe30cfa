/*
 * Keeps the full-screen loader state in a StateFlow, starting Hidden, which
 * ComposeFullScreenLoaderHost collects. Each show or hide call replaces the value, so the most
 * recent call decides what is drawn.
 */
package com.selmetec.youla.design_compose.component.scaffold

import kotlinx.coroutines.flow.MutableStateFlow

class ComposeLoaderState : ComposeLoaderDelegate {
    private val stateFlow = MutableStateFlow<FullScreenLoaderState>(FullScreenLoaderState.Hidden)

    override fun showFullScreenLoading(backPressCancellable: Boolean) {
        stateFlow.value = FullScreenLoaderState.Visible(backPressCancellable)
    }

    override fun hideFullScreenLoading() {
        stateFlow.value = FullScreenLoaderState.Hidden
    }

    override fun isFullScreenLoadingVisible(): Boolean {
        val currentState = stateFlow.value

        return currentState is FullScreenLoaderState.Visible
    }

    internal val state: MutableStateFlow<FullScreenLoaderState> get() = stateFlow
}
