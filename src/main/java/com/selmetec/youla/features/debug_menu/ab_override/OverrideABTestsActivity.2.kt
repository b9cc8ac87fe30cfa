package com.selmetec.youla.features.debug_menu.ab_override

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * A click anywhere on the row calls onClick; only the switch calls onToggle.
 */
@Composable
internal fun OverrideABItemView(
    item: OverrideABItem,
    onClick: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The check mark follows isEnabled, not the switch, so it shows whether the override is
    // active.
    val checkMark = if (item.isEnabled) R.drawable.ic_checkbox else R.drawable.ic_check_grey

    // The caller's modifier is chained after the clickable and the 10.dp padding. It therefore
    // applies inside the padded area, and the ripple and click target always cover the whole row,
    // padding included.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            )
            .padding(10.dp)
            .then(modifier)
    ) {
        Image(
            painter = painterResource(id = checkMark),
            modifier = Modifier.size(24.dp),
            contentDescription = "override enabled check mark"
        )

        // weight(1f) lets the text column take the leftover width, which pushes the switch to the
        // row's end. maxLines = 1 keeps a long serializedName from growing the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ComposeTextComponent(
                text = item.serializedName,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.text.primary,
                maxLines = 1,
            )

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                ComposeTextComponent(
                    text = "override ",
                    style = AppTheme.typography.tiny1,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 1,
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The new text slides in from one full height below and the old one leaves one
                    // height upward, giving a vertical roll. The value text below uses the same
                    // transition.
                    AnimatedContent(
                        targetState = item.isEnabled,
                        content = {
                            ComposeTextComponent(
                                text = "$it",
                                style = AppTheme.typography.tiny1,
                                color = AppTheme.colors.text.secondary,
                                maxLines = 1,
                            )
                        },
                        transitionSpec = {
                            ContentTransform(
                                fadeIn() + slideIn(
                                    initialOffset = {
                                        IntOffset(
                                            0,
                                            it.height
                                        )
                                    },
                                ),
                                fadeOut() + slideOut(
                                    targetOffset = {
                                        IntOffset(
                                            0,
                                            -it.height
                                        )
                                    },
                                )
                            )
                        })

                    ComposeTextComponent(
                        text = ", value:",
                        style = AppTheme.typography.tiny1,
                        color = AppTheme.colors.text.secondary,
                        maxLines = 1,
                    )

                    // When the override is enabled this shows overrideValue, otherwise
                    // actualValue. Flipping isEnabled therefore also animates this text whenever
                    // the two values differ.
                    AnimatedContent(
                        targetState = if (item.isEnabled) item.overrideValue else item.actualValue,
                        content = {
                            ComposeTextComponent(
                                text = "$it",
                                style = AppTheme.typography.tiny1,
                                color = AppTheme.colors.text.secondary,
                                maxLines = 1,
                            )
                        },
                        transitionSpec = {
                            ContentTransform(
                                fadeIn() + slideIn(
                                    initialOffset = { IntOffset(0, it.height) },
                                ),
                                fadeOut() + slideOut(
                                    targetOffset = { IntOffset(0, -it.height) },
                                )
                            )
                        })
                }
            }
        }

        // The switch shows overrideValue and is disabled while the override is off. The new
        // checked value is dropped: the switch only moves once the caller updates item after
        // onToggle.
        Switch(checked = item.overrideValue, enabled = item.isEnabled, onCheckedChange = { onToggle() })
    }
}
