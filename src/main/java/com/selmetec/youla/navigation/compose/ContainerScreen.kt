/*
 * Builds a Compose screen that is also a navigation container by delegating state, dispatch and
 * renderer to a NavModel. Construction copies the model's screenKey and hands the model a reducer
 * provider and a ComposeRenderer bound to this screen. InternalContent then draws child screens
 * through that renderer, and LocalContainerScreen exposes the enclosing container to content.
 */
package com.selmetec.youla.navigation.compose

import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.NavigationRenderer
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.state.NavigationState
import androidx.compose.runtime.staticCompositionLocalOf

abstract class ContainerScreen<State : NavigationState>(
    private val navModel: NavModel<State>
) : ComposeScreen(), NavigationContainer<State> {

    final override val screenKey: ScreenKey

    override fun toString(): String {
        return screenKey.value
    }

    init {
        screenKey = navModel.screenKey
        // ::reducer is passed as a provider because reducer is abstract and subclass properties
        // are not yet initialized while this init block runs.
        navModel.init(
            reducerProvider = ::reducer,
            renderer = ComposeRenderer(containerScreen = this)
        )
    }

    abstract val reducer: NavigationReducer<State>

    override var render: NavigationRenderer<State>?
        get() = navModel.render
        set(value) {
            navModel.render = value
        }

    override val state: State
        get() = navModel.state

    override fun dispatch(action: NavigationAction) {
        navModel.dispatch(action)
    }

    internal val renderer: NavigationRenderer<State>?
        get() = navModel.render

    @Composable
    protected fun InternalContent(
        screen: ComposeScreen,
        content: @Composable (ComposeRendererScope<State>.() -> Unit) = defaultRendererContent
    ) {
        (renderer as ComposeRenderer<State>).Content(screen = screen, content = content)
    }
}

val LocalContainerScreen = staticCompositionLocalOf<ContainerScreen<*>> { error("no screen provided") }
