/*
 * Bridges navigation state changes to Compose. render records screens that left the chain and
 * stores each new state in an observable holder; Content then recomposes with the old and new
 * states in a ComposeRendererScope. When the state changes or Content leaves composition, a
 * DisposableEffect clears the recorded screens, dropping their screen models and saved state and
 * recursing into nested containers' renderers. removedScreens is filled by render and emptied by
 * disposeScreens.
 */
package com.selmetec.youla.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.selmetec.youla.navigation.NavigationRenderer
import com.selmetec.youla.navigation.compose.model.ScreenModelStore
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.NavigationState

internal class ComposeRenderer<State : NavigationState>(
    private val containerScreen: ContainerScreen<*>,
) : NavigationRenderer<State> {

    /**
     * neverEqualPolicy makes every render trigger recomposition, even when the new state equals
     * the previous one.
     */
    private val stateStore = mutableStateOf<State?>(null, neverEqualPolicy())
    private val removedScreens = mutableSetOf<Screen>()
    private var previousState: State? = null

    val state: State? get() = stateStore.value

    @Composable
    fun Content(
        screen: ComposeScreen,
        content: @Composable ComposeRendererScope<State>.() -> Unit = defaultRendererContent,
    ) {
        // Reuses an outer holder when one is provided, so nested containers share it;
        // providesDefault below keeps that outer value rather than overriding it.
        val saveableStateHolder = localSaveableStateHolder.current ?: rememberSaveableStateHolder()

        // Keyed on state: when state changes, the previous effect's dispose runs and clears
        // screens removed by the last render, while disposeCurrentChain false keeps the visible
        // chain's state.
        DisposableEffect(state) {
            object : DisposableEffectResult {
                override fun dispose() {
                    disposeScreens(saveableStateHolder, false)
                }
            }
        }

        CompositionLocalProvider(
            localSaveableStateHolder providesDefault saveableStateHolder,
            LocalContainerScreen provides containerScreen,
        ) {
            ComposeRendererScope(
                oldState = previousState,
                newState = state,
                screen = screen
            ).content()
        }
    }

    private fun NavigationState.findRemovedScreens(
        oldState: NavigationState,
    ): List<Screen> {
        val newChain = chain
        // Example: old chain [A, B, C] and new chain [A, C] give [B] when B is a ComposeScreen.
        return oldState.chain.filter { screen -> screen !in newChain && screen is ComposeScreen }
    }

    /**
     * Remove states of screens which has been removed from stack
     */
    fun disposeScreens(
        saveableStateHolder: SaveableStateHolder,
        disposeCurrentChain: Boolean,
    ) {
        if (disposeCurrentChain) {
            state?.chain?.also { clearScreenStates(it, saveableStateHolder) }
        }
        clearScreenStates(removedScreens, saveableStateHolder)
        if (removedScreens.isNotEmpty()) {
            removedScreens.clear()
        }
    }

    private fun clearScreenStates(
        screens: Iterable<Screen>,
        saveableStateHolder: SaveableStateHolder,
    ) {
        screens.forEach { screen ->
            if (screen is ComposeScreen) {
                ScreenModelStore.remove(screen)
                saveableStateHolder.removeState(screen.screenKey)
                (screen as? ContainerScreen<*>)
                    ?.renderer
                    ?.let { it as? ComposeRenderer<*> }
                    ?.disposeScreens(
                        saveableStateHolder,
                        disposeCurrentChain = true,
                    )
            }
        }
    }

    private fun setState(state: State?) {
        stateStore.value = state
    }

    override fun render(state: State) {
        // Removed screens accumulate across renders until the next dispose, so renders made
        // between compositions are all cleared.
        this.state?.also { oldState ->
            removedScreens += state.findRemovedScreens(oldState = oldState)
        }
        previousState = this.state
        setState(state)
    }
}
