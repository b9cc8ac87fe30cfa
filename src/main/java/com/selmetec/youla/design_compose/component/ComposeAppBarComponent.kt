/*
 * Builds a top app bar in Compose through layered overloads. The title overload fills the main
 * content with single-line header text and delegates to the icon overload. The icon overload turns
 * an AppBar.ActionIcon into a navigation slot and delegates to the slot overload. The slot
 * overload picks container padding and lays out navigation, main content and actions in one row
 * inside ComposeAppBarComponentFrame. That frame draws the background, applies window insets and a
 * minimum height, and can add a bottom divider. The icon button overloads resolve resources into a
 * painter and a description, then size the button from theme values.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

/**
 * When icon is null, no navigation slot is passed on, so onNavigate is never called and the start
 * padding is not made dense.
 */
@Composable
fun ComposeAppBarComponent(
    modifier: Modifier = Modifier,
    icon: AppBar.ActionIcon? = null,
    onNavigate: () -> Unit = {},
    color: Color = AppTheme.colors.ui.foreground,
    actions: (@Composable RowScope.() -> Unit)? = null,
    showDivider: Boolean = false,
    dividerColor: Color = AppTheme.appBar.defaultDividerColor,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    windowInsets: WindowInsets = AppTheme.appBar.windowInsets,
    mainContent: @Composable BoxScope.() -> Unit
) {
    // Keyed on icon and onNavigate, so the slot lambda keeps its identity across recompositions.
    // It is rebuilt only when either changes, and a caller passing a fresh onNavigate lambda each
    // time rebuilds it every recomposition.
    val navigationIcon: (@Composable RowScope.() -> Unit)? = remember(icon, onNavigate) {
        icon?.let {
            {
                // The tag lets UI tests find the navigation button regardless of the icon used.
                ComposeAppBarIconButton(
                    onAction = onNavigate,
                    actionIcon = it,
                    modifier = Modifier.testConfig("toolbar_nav_icon")
                )
            }
        }
    }
    ComposeAppBarComponent(
        modifier = modifier,
        color = color,
        navigationIcon = navigationIcon,
        actions = actions,
        showDivider = showDivider,
        dividerColor = dividerColor,
        verticalAlignment = verticalAlignment,
        windowInsets = windowInsets,
        mainContent = mainContent
    )
}

@Composable
fun ComposeAppBarComponent(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.ui.foreground,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    showDivider: Boolean = false,
    dividerColor: Color = AppTheme.appBar.defaultDividerColor,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    windowInsets: WindowInsets = AppTheme.appBar.windowInsets,
    mainContent: @Composable BoxScope.() -> Unit
) {
    // Density follows slot presence: a bar with a navigation icon but no actions gets startDense
    // true and endDense false. A title-only bar gets both false.
    val containerPadding = AppTheme.appBar.containerPadding(
        startDense = navigationIcon != null,
        endDense = actions != null
    )

    // The padding's value becomes the inner row padding, so it sits inside the insets and
    // background rather than around them.
    ComposeAppBarComponentFrame(
        modifier = modifier,
        values = containerPadding.value,
        color = color,
        windowInsets = windowInsets,
        showDivider = showDivider,
        dividerColor = dividerColor,
        verticalAlignment = verticalAlignment
    ) {
        if (navigationIcon != null) {
            navigationIcon()
        }

        // Weight 1f gives the main content all width left after the navigation icon, the actions
        // and the theme spacing. This pushes the actions to the end edge even when the content is
        // narrow.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            mainContent()
        }

        if (actions != null) {
            // Actions are top-aligned within their own row, independent of the verticalAlignment
            // used for the outer row.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = actions
            )
        }
    }
}

/**
 * The values padding here wraps only the title text, not the container. Vertical alignment is
 * fixed to centered, so callers cannot change it through this overload.
 */
@Composable
fun ComposeAppBarComponent(
    title: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    icon: AppBar.ActionIcon? = null,
    onNavigate: () -> Unit = {},
    color: Color = AppTheme.colors.ui.foreground,
    actions: (@Composable RowScope.() -> Unit)? = null,
    showDivider: Boolean = false,
    dividerColor: Color = AppTheme.appBar.defaultDividerColor,
    windowInsets: WindowInsets = AppTheme.appBar.windowInsets
) {
    ComposeAppBarComponent(
        modifier = modifier,
        icon = icon,
        onNavigate = onNavigate,
        color = color,
        actions = actions,
        showDivider = showDivider,
        dividerColor = dividerColor,
        verticalAlignment = Alignment.CenterVertically,
        windowInsets = windowInsets
    ) {
        // A single line keeps a long title from growing the bar beyond its minimum height.
        ComposeTextComponent(
            text = title,
            style = AppTheme.typography.header1,
            color = AppTheme.colors.text.primary,
            modifier = Modifier
                .testTag("toolbar_title")
                .padding(values),
            maxLines = 1
        )
    }
}

/**
 * Shared container for every app bar overload; content is placed in a full-width row spaced by the
 * theme's between-item gap.
 */
@Composable
fun ComposeAppBarComponentFrame(
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.appBar.defaultContainerPadding,
    color: Color = AppTheme.colors.ui.foreground,
    windowInsets: WindowInsets = AppTheme.appBar.windowInsets,
    showDivider: Boolean = false,
    dividerColor: Color = AppTheme.appBar.defaultDividerColor,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit
) {
    // Modifier order matters. The background is applied before the insets padding, so the colour
    // also fills the inset area. The minimum height is measured inside the insets, so the visible
    // bar keeps it below a status bar.
    Box(
        modifier = modifier
            .background(color = color)
            .windowInsetsPadding(windowInsets)
            .clipToBounds()
            .defaultMinSize(minHeight = AppTheme.appBar.containerMinHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The row is centred in the box; when the box is taller than the row because of the
        // minimum height, the extra space splits above and below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(values)
                .align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.appBar.horizontalPaddingBetweenItems
            ),
            verticalAlignment = verticalAlignment,
            content = content
        )

        // Declared after the row, so the divider draws on top of the content along the bottom
        // edge.
        if (showDivider) {
            ComposeHorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = dividerColor
            )
        }
    }
}

@Composable
fun ComposeAppBarIconButton(
    onAction: () -> Unit,
    actionIcon: AppBar.ActionIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Resolves the icon's drawable and description resources during composition before delegating
    // to the painter overload.
    ComposeAppBarIconButton(
        actionIcon = painterResource(actionIcon.resId),
        onAction = onAction,
        modifier = modifier,
        contentDescription = stringResource(actionIcon.contentDescription),
        enabled = enabled
    )
}

@Composable
fun ComposeAppBarIconButton(
    actionIcon: Painter,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true
) {
    // The theme size is appended after the caller's modifier, and layerSize is set separately from
    // the button's outer size.
    ComposeIconButtonComponent(
        icon = actionIcon,
        onClick = onAction,
        modifier = modifier.size(
            size = AppTheme.appBar.actionIconSize
        ),
        contentDescription = contentDescription,
        enabled = enabled,
        layerSize = AppTheme.appBar.iconSize
    )
}
