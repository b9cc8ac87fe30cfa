/*
 * Holds top-level composable lambdas that serve as slot content for footer-button previews, along
 * with the preview itself. footerContent places ComposeFooterButtonComponent in a Box with the
 * divider shown, small padding and the page background. It feeds footerBoxLambda as
 * additionalContent and footerButtonLambda as buttonContent. The slot lambdas have ColumnScope or
 * AnimatedVisibilityScope receivers, so each can only be invoked where that scope exists. Each
 * lambda just forwards to a private composable, passing the Modifier argument where its type takes
 * one, and three of them draw nothing at all.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * Both empty ColumnScope slots have the same type and draw nothing; they differ only in which
 * private function they forward to.
 */
internal val emptyFooterColumnLambda: @Composable ColumnScope.() -> Unit = { emptyFooterColumnContent() }

internal val emptyFooterColumnAltLambda: @Composable ColumnScope.() -> Unit = { emptyFooterContent() }

/**
 * Takes a Modifier but draws nothing, because footerModifierContent has an empty body.
 */
internal val footerModifierLambda: @Composable ColumnScope.(Modifier) -> Unit = { modifier -> footerModifierContent(modifier) }

/**
 * The AnimatedVisibilityScope receiver means it must run inside animated-visibility content; the
 * test tag footer_divider lets UI tests find the divider.
 */
internal val footerDividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = { footerDividerContent() }

internal val footerBoxLambda: @Composable ColumnScope.() -> Unit = { footerBoxContent() }

/**
 * The caller's Modifier is passed straight to the button, so its size and placement come from the
 * host component.
 */
internal val footerButtonLambda: @Composable ColumnScope.(Modifier) -> Unit = { modifier -> footerButtonContent(modifier) }

internal val footerContentLambda: @Composable () -> Unit = { footerContent() }

@Composable
private fun ColumnScope.footerBoxContent() {
    // A full-width 100.dp strip in the error color makes the additional-content slot easy to spot
    // in the preview.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.ui.error)
            .height(100.dp),
    )
}

@Composable
private fun ColumnScope.footerModifierContent(modifier: Modifier) {
        // Пустой контент
}

@Composable
private fun AnimatedVisibilityScope.footerDividerContent() {
        ComposeHorizontalDivider(modifier = Modifier.testTag("footer_divider"))
}

@Composable
private fun ColumnScope.emptyFooterContent() {
        // Пустой контент
}

@Composable
private fun ColumnScope.emptyFooterColumnContent() {
        // Пустой контент
}

@Composable
private fun ColumnScope.footerButtonContent(modifier: Modifier) {
        // Fixed primary style, large size, not loading and enabled, so the preview shows the
        // button's ordinary clickable state; onClick does nothing.
        ComposeButtonComponent(
            text = "Footer Button Component",
            style = AppTheme.button.style.primary,
            size = AppTheme.button.size.large,
            modifier = modifier,
            isLoading = false,
            isEnabled = true,
            onClick = { },
        )
}

@Composable
private fun footerContent() {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Passes the shared top-level lambdas rather than inline ones, so both slots receive the
        // same instances on every recomposition.
        ComposeFooterButtonComponent(
            padding = AppTheme.button.footer.padding.small,
            footerBackgroundColor = AppTheme.button.footer.background.page,
            isDividerVisible = true,
            additionalContent = footerBoxLambda,
            buttonContent = footerButtonLambda,
        )
    }
}
