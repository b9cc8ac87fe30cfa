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
     * Null default means "no scaffold above"; provideState depends on this to detect nesting, and
     * currentState depends on it to detect a missing scaffold.
     */
    private val localState = compositionLocalOf<ComposeScaffoldState?> { return@compositionLocalOf null }

    /**
     * Read-only because it only reads the local and builds a ProvidedValue; the caller must
     * install that value, for example through CompositionLocalProvider.
     */
    @Composable
    @ReadOnlyComposable
    internal fun provideState(state: ComposeScaffoldState): ProvidedValue<ComposeScaffoldState?> {
        // Nested scaffolds are not allowed
        check(localState.current == null) { "Already in ComposeScaffold context" }
        // Throws on a second scaffold anywhere above, so each screen holds exactly one scaffold
        // state.
        return localState.provides(state)
    }

    /**
     * The lint rule expects a parameter named modifier. The onNavigationClick default reads icon,
     * so icon must stay declared before it.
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
        dividerColor: Long = AppTheme.appBar.defaultDividerColor,
        windowInsets: WindowInsets = AppTheme.appBar.windowInsets,
        bottomContent: (@Composable () -> Unit)? = {},
        content: @Composable BoxScope.() -> Unit
    ) = ComposeScaffoldFrame(
        state = state,
        topContent = {
            ComposeAppBarComponent(
                title = title,
                modifier = appBarModifier,
                contentPaddings = contentPaddings,
                icon = icon,
                onNavigationClick = onNavigationClick,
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
     * Never returns null: outside any scaffold it throws instead, so read it only inside AppBar or
     * Frame content.
     */
    val currentState @Composable @ReadOnlyComposable get() = localState.current
        ?: error("ComposeScaffold not installed! Use one of ComposeScaffold variations in the root of your screen")
}
