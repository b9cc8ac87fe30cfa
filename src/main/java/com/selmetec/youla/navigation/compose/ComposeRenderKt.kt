/*
 * Draws a ComposeScreen inside a SaveableStateProvider keyed by its screenKey, taking the holder
 * from localSaveableStateHolder, so state saved within Content lasts until that key is removed
 * from the holder.
 */
package com.selmetec.youla.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.selmetec.youla.navigation.compose.util.getCurrentOrThrow

val defaultRendererContent: @Composable ComposeRendererScope<*>.() -> Unit =
    {
        screen.SaveableContent()
    }

/**
 * Defaults to null so ComposeRenderer.Content can tell that no outer holder exists and create its
 * own.
 */
val localSaveableStateHolder = staticCompositionLocalOf<SaveableStateHolder?> {
    null
}

@Composable
fun ComposeScreen.SaveableContent() {
    val screen = this
    localSaveableStateHolder.getCurrentOrThrow()
        .SaveableStateProvider(key = screen.screenKey) {
            screen.Content()
        }
}
