package com.selmetec.youla.design_compose.component.scaffold

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.zIndex
import com.selmetec.youla.design_compose.theme.AppBar

/**
 * Composable-фреймворк скаффолда.
 *
 * [content] рендерится в верхнем блоке колонки,
 * [scopeContent] — внутри [androidx.compose.foundation.layout.BoxScope]
 * основной области (вместе с нижним [SnackbarHost]),
 * [overlay] — в нижнем блоке колонки.
 *
 * Структура: [Column] с тремя блоками — верхний (z-index 1) для [content],
 * средний, занимающий оставшуюся высоту, для [scopeContent] и нижний
 * (z-index 1) для [overlay]; поверх колонки — хост полноэкранного лоадера.
 */
@Composable
internal fun ComposeScaffoldFrame(
    state: ComposeScaffoldState,
    content: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
    scopeContent: @Composable BoxScope.() -> Unit,
) {
    HandleToastStream(state.toastStreamState)
    HandleAndroidDialogBridging(state.dialogBridgeState)

    CompositionLocalProvider(ComposeScaffold.provideState(state)) {
        Column(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // zIndex 1 draws this block over the middle area, which comes later and would
            // otherwise cover anything drawn past this block's bounds.
            Box(
                modifier = Modifier.zIndex(1F),
                contentAlignment = Alignment.TopStart,
            ) { content() }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                contentAlignment = Alignment.TopStart,
            ) {
                scopeContent()
                // Declared after scopeContent so snackbars draw above it, pinned to the bottom of
                // the middle area rather than the screen.
                SnackbarHost(
                    hostState = state.snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }

            Box(
                modifier = Modifier.zIndex(1F),
                contentAlignment = Alignment.TopStart,
            ) { overlay() }
        }
        // Declared after the Column, so the loader draws above all three blocks; zIndex only
        // orders siblings inside the Column.
        ComposeFullScreenLoaderHost(state.loaderState)
    }
}

@Composable
internal fun createDefaultNavigationButtonClickHandler(icon: AppBar.ActionIcon?): () -> Unit =
    if (icon == AppBar.ActionIcon.Back || icon == AppBar.ActionIcon.Close) {
        // With no dispatcher owner, Back and Close icons do nothing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        if (dispatcher != null) {
            { dispatcher.onBackPressed() }
        } else {
            { /* no-op */ }
        }
    } else {
        { /* no-op */ }
    }

@Composable
fun rememberComposeScaffoldState(): ComposeScaffoldState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // No keys are passed, so the state is built once per composition; a later context or scope
    // never reaches the dialog bridge or the snackbar delegate.
    return remember {
        ComposeScaffoldState(context = context, scope = scope)
    }
}
