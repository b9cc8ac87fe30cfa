package com.selmetec.youla.navigation.compose.screen

import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.compose.ComposeRendererScope
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ContainerScreen
import com.selmetec.youla.navigation.compose.NavModel
import com.selmetec.youla.navigation.compose.defaultRendererContent
import com.selmetec.youla.navigation.state.StackNavState

/**
 * A container that shows the top screen of its stack.
 */
abstract class ComposeStackScreen(
    navModel: NavModel<StackNavState>
) : ContainerScreen<StackNavState>(navModel) {

    /**
     * Renders the screen on top of the stack through [content] (a transition, for example);
     * nothing while the stack is empty.
     */
    @Composable
    protected fun TopScreenContent(
        content: @Composable (ComposeRendererScope<StackNavState>.() -> Unit) = defaultRendererContent
    ) {
        val top = state.chain.lastOrNull() as? ComposeScreen ?: return
        InternalContent(screen = top, content = content)
    }
}
