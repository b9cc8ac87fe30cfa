/*
 * Lays out a footer pinned to the bottom: a background column holding an animated block and a
 * caller-supplied button, followed by a spacer sized to the bottom system-bar or keyboard inset.
 * The general overload takes the button as a slot and passes it a prepared modifier that caps its
 * width and adds padding. The text overload fills that slot with ComposeButtonComponent and
 * forwards its other layout arguments. The background's brush paints the column and its
 * bottomColor paints the inset spacer, so the two parts read as one surface under the button.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
fun ComposeFooterButtonComponent(
    modifier: Modifier = Modifier,
    padding: Dp = AppTheme.button.footer.padding.medium,
    background: FooterButtonBackground = AppTheme.button.footer.background.transparent,
    footerVisible: Boolean = false,
    buttonVisible: Boolean = false,
    footerBox: @Composable ColumnScope.() -> Unit = { },
    footerButton: @Composable ColumnScope.(buttonModifier: Modifier) -> Unit = { }
) {

    val styleFooter = tween<Float>(200, easing = LinearEasing)

    // The fade and size tweens both run 300 ms with the same easing and no delay, so the animated
    // block's opacity and height start and finish together.
    val stylePositionFooter = tween<Float>(300, 0, FastOutSlowInEasing)
    val styleSizeFooter = tween<IntSize>(300, 0, FastOutSlowInEasing)

    // Arrangement.Bottom keeps the footer at the bottom when the caller's modifier gives this
    // column more height than its children need.
    Column(
        modifier = modifier
            .testTag("footer_container")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(background.brush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AnimatedVisibility(
                visible = footerVisible,
                enter = fadeIn(styleFooter),
                exit = fadeOut(styleFooter),
                content = { }
            )
            // The block shown and hidden here is footerBox, driven by buttonVisible. Expanding and
            // shrinking from Alignment.Top keeps its top edge fixed while the height animates, so
            // the button below it slides down or up.
            AnimatedVisibility(
                modifier = Modifier
                    .testTag("footer_button"),
                visible = buttonVisible,
                enter = fadeIn(stylePositionFooter) + expandVertically(styleSizeFooter, Alignment.Top),
                exit = fadeOut(stylePositionFooter) + shrinkVertically(styleSizeFooter, Alignment.Top),
                content = {
                    footerBox()
                }
            )
            // widthIn comes before fillMaxWidth, so the button fills the width only up to 512 dp:
            // 360 dp on a 360 dp screen, but 512 dp on an 800 dp one. The padding is then applied
            // inside that width.
            footerButton(
                Modifier
                    .widthIn(min = 0.dp, max = 512.dp)
                    .fillMaxWidth()
                    .padding(padding)
            )
        }
        // union takes the larger inset on each side. The spacer is therefore as tall as the
        // keyboard when it is open (say 300 dp over a 48 dp navigation bar) and as tall as the
        // navigation bar otherwise.
        Spacer(
            modifier = Modifier.fillMaxWidth()
                .background(background.bottomColor)
                .height(
                    WindowInsets.systemBars.union(WindowInsets.ime)
                        .asPaddingValues()
                        .calculateBottomPadding()
                )

        )
    }
}

@Composable
fun ComposeFooterButtonComponent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonComponentStyle = AppTheme.button.style.primary,
    size: ButtonComponentSize = AppTheme.button.size.large,
    enabled: Boolean = true,
    loading: Boolean = false,
    padding: Dp = AppTheme.button.footer.padding.medium,
    background: FooterButtonBackground = AppTheme.button.footer.background.transparent,
    footerVisible: Boolean = false,
    footerBox: @Composable ColumnScope.() -> Unit = { }
) {
    // The trailing lambda fills the footerButton slot. It receives the prepared modifier and hands
    // it to the button so the width cap and padding apply. buttonVisible is not passed here, so it
    // keeps its default.
    ComposeFooterButtonComponent(
        modifier,
        padding = padding,
        background = background,
        footerVisible = footerVisible,
        footerBox = footerBox
        ) { modifier ->
        ComposeButtonComponent(
            text = text,
            buttonStyle = style,
            buttonSize = size,
            modifier = modifier,
            loading = loading,
            enabled = enabled,
            onClick = onClick
        )
    }
}
