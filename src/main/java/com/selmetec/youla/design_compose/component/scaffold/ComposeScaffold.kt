/*
 * Builds the root layout for Compose screens. The layout is a column with a top block, a weighted
 * middle area that holds the screen content and a snackbar host, and a bottom block, with a
 * full-screen loader host drawn over the column. Both AppBar and Frame forward to
 * ComposeScaffoldFrame, and AppBar fills the top block with ComposeAppBarComponent. The frame
 * attaches toast and dialog handlers to the state, then publishes that state through a composition
 * local that descendants read via currentState. Providing the state fails when a scaffold is
 * already above in the composition, so scaffolds cannot be nested.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.selmetec.youla.design_compose.component.scaffold

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeAppBarComponent
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.zIndex

/**
 * The constructors of this component are the usage base for any Compose-based screen.
 *
 * [AppBar] and [Frame] can be used for the drafts of various screens: containing AppBar or empty.
 *
 * **Usage Example:**
 *
 * ```kotlin:ignore
 * @Composable
 * fun RootStep.RootContent() {
 *     ComposeScaffold.AppBar { // or ComposeScaffold.Frame {
 *         ComposeActiveButton(
 *             text = "Repeat 1000 times",
 *             onClick = { repeat(1000) { println("Compose Rules!") } }
 *         )
 *     }
 * }
 * ```
 */
object ComposeScaffold {

    /**
     * The default factory yields null, so null means no scaffold is installed above; provideState
     * and currentState both depend on that.
     */
    private val localState = compositionLocalOf<ComposeScaffoldState?> { return@compositionLocalOf null }

    /**
     * Throws IllegalStateException when an enclosing scaffold has already provided a state, which
     * makes nesting fail at composition time rather than silently shadowing the outer state.
     */
    @Composable
    @ReadOnlyComposable
    internal fun provideState(state: ComposeScaffoldState): ProvidedValue<ComposeScaffoldState?> {
        // Nested scaffolds are not allowed
        check(localState.current == null) { "Already in ComposeScaffold context" }
        return localState.provides(state)
    }

    /**
     * The default for onNavigationClick is computed from the icon argument actually passed. An
     * explicit null makes the app bar receive an empty lambda. Both null and the default empty
     * lambda for bottomContent render nothing, but the bottom box is still laid out.
     */
    @SuppressLint("ModifierParameter")
    @Composable
    fun AppBar(
        title: String,
        contentPaddings: PaddingValues = PaddingValues(0.dp),
        state: ComposeScaffoldState? = rememberComposeScaffoldState(),
        appBarModifier: Modifier = Modifier,
        icon: AppBar.ActionIcon? = null,
        onNavigationClick: (() -> Unit)? = createDefaultNavigationButtonClickHandler(icon),
        color: Color = AppTheme.colors.ui.foreground,
        actions: (@Composable RowScope.() -> Unit)? = null,
        showDivider: Boolean = false,
        dividerColor: Color = AppTheme.appBar.defaultDividerColor,
        windowInsets: WindowInsets = AppTheme.appBar.windowInsets,
        bottomContent: (@Composable () -> Unit)? = {},
        content: @Composable BoxScope.() -> Unit
    ) = ComposeScaffoldFrame(
        state = state,
        topContent = {
            ComposeAppBarComponent(
                title = title,
                modifier = appBarModifier,
                values = contentPaddings,
                icon = icon,
                onNavigate = onNavigationClick ?: {},
                color = color,
                actions = actions,
                showDivider = showDivider,
                dividerColor = dividerColor,
                windowInsets = windowInsets
            )
        },
        bottomContent = bottomContent,
        content = content
    )

    /**
     * The top and bottom lambdas pass straight through, and null behaves like the empty default:
     * the surrounding boxes are always created, only left empty.
     */
    @Composable
    fun Frame(
        state: ComposeScaffoldState? = rememberComposeScaffoldState(),
        topContent: @Composable (() -> Unit)? = {},
        bottomContent: @Composable (() -> Unit)? = {},
        content: @Composable BoxScope.() -> Unit
    ) = ComposeScaffoldFrame(
        state = state,
        topContent = topContent,
        bottomContent = bottomContent,
        content = content
    )

    /**
     * Reading this outside any scaffold throws IllegalStateException via error.
     */
    val currentState @Composable @ReadOnlyComposable get() = localState.current
        ?: error("ComposeScaffold not installed! Use one of ComposeScaffold variations in the root of your screen")
}

/**
 * Composable-фреймворк скаффолда.
 *
 * [topContent] рендерится в верхнем блоке колонки,
 * [content] — внутри [androidx.compose.foundation.layout.BoxScope]
 * основной области (вместе с нижним [SnackbarHost]),
 * [bottomContent] — в нижнем блоке колонки.
 *
 * Структура: [Column] с тремя блоками — верхний (z-index 1) для [topContent],
 * средний, занимающий оставшуюся высоту, для [content] и нижний
 * (z-index 1) для [bottomContent]; поверх колонки — хост полноэкранного лоадера.
 * Без [state] берётся новое запомненное состояние.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ComposeScaffoldFrame(
    state: ComposeScaffoldState?,
    topContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    // Callers may pass null explicitly, so a fresh remembered state is created here and the
    // provided value is never null.
    val state = state ?: rememberComposeScaffoldState()
    // Both handlers run before the state is provided, so they receive it as an argument rather
    // than through currentState.
    HandleToastStream(state.toastStreamState)
    HandleAndroidDialogBridging(state.dialogBridgeState)

    // The check inside provideState runs here during composition, so an outer ComposeScaffold
    // anywhere above throws at this point.
    CompositionLocalProvider(ComposeScaffold.provideState(state)) {
        Column(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // zIndex 1 draws the top block above the middle box, which keeps the default 0, so
            // middle content that overflows upward is drawn beneath the bar.
            Box(
                modifier = Modifier.zIndex(1F),
                contentAlignment = Alignment.TopStart,
            ) { topContent?.invoke() }

            // weight(1F) gives this box the height left after the top and bottom blocks are
            // measured. For example, an 800dp column with a 56dp bar and an empty bottom block
            // leaves 744dp here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
                // Declared after content so snackbars draw above it, pinned to the bottom of
                // the middle area rather than the screen.
                SnackbarHost(
                    hostState = state.snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }

            // Also at zIndex 1, so the bottom block draws over any middle content that overflows
            // downward.
            Box(
                modifier = Modifier.zIndex(1F),
                contentAlignment = Alignment.TopStart,
            ) { bottomContent?.invoke() }
        }
        // Emitted after the Column in the same parent, so the loader draws over all three blocks,
        // including the app bar.
        ComposeFullScreenLoaderHost(state.loaderState)
    }
}

/**
 * Returns a back-press callback only for the Back or Close icon, and only when an
 * OnBackPressedDispatcherOwner is present. Every other case yields a no-op lambda, so the app bar
 * always gets a non-null handler.
 */
@Composable
internal fun createDefaultNavigationButtonClickHandler(icon: AppBar.ActionIcon?): () -> Unit =
    if (icon == AppBar.ActionIcon.Back || icon == AppBar.ActionIcon.Close) {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        if (dispatcher != null) {
            { dispatcher.onBackPressed() }
        } else {
            { /* no-op */ }
        }
    } else {
        { /* no-op */ }
    }

/**
 * remember has no keys, so the state is created once per call site and kept across recompositions.
 * It holds the context and coroutine scope from the first composition; the scope is cancelled when
 * this call leaves the composition.
 */
@Composable
fun rememberComposeScaffoldState(): ComposeScaffoldState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember {
        ComposeScaffoldState(context = context, scope = scope)
    }
}
