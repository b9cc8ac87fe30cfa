package com.selmetec.youla.design_compose.component.scaffold

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope

/**
 * Состояние [com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldFrame].
 *
 * Делегирует [ComposeToastDelegate], [ComposeSnackbarDelegate],
 * [ComposeAndroidDialogDelegate], [ComposeLoaderDelegate] соответствующим
 * реализациям.
 */
@Stable
class ComposeScaffoldState(
    context: Context,
    scope: CoroutineScope,
    internal val toastStreamState: ComposeToastStreamState = ComposeToastStreamState(),
    internal val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    internal val dialogBridgeState: ComposeAndroidDialogBridgeState = ComposeAndroidDialogBridgeState(context),
    internal val loaderState: ComposeLoaderState = ComposeLoaderState(),
) : ComposeToastDelegate by toastStreamState,
    ComposeSnackbarDelegate by ComposeSnackbarDelegate.bridge(scope, snackbarHostState),
    ComposeAndroidDialogDelegate by dialogBridgeState,
    ComposeLoaderDelegate by loaderState
