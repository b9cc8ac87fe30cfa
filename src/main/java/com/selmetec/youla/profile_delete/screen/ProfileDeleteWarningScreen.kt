/*
 * Renders the warning shown before profile deletion and forwards the events from its two click
 * targets, unchanged, to the shared profile-delete view model. The screen class takes the view
 * model from LocalProfileDeleteViewModel, reports WarningPresented on each resume, and passes
 * accept straight through as the content's event callback. ProfileDeleteWarningContent stacks a
 * caution-colored island above a red confirm button. The island holds bullet points, a
 * contact-support link and a titled card. BulletPointComponent and the three small text
 * composables supply the repeated pieces.
 */
package com.selmetec.youla.profile_delete.screen

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.design_compose.utils.OnLifecycleEvent
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profile_delete.LocalProfileDeleteViewModel
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import kotlinx.parcelize.Parcelize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.design_resources.R as dsR
import com.selmetec.youla.design_compose.component.ComposeButtonComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.profile_delete.R

@Parcelize
class ProfileDeleteWarningScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : ComposeScreen() {

    @Composable
    override fun Content() {
        // This is the same composition-local lookup as the reason screen, so both screens act on
        // one view model instance when one provider wraps them.
        val model = LocalProfileDeleteViewModel.current

        // Every lifecycle event goes to handleLifecycleEvent, which reacts to resumes only.
        OnLifecycleEvent { handleLifecycleEvent(model, it) }
        // The content builds complete UIEvent objects itself, so no mapping is needed here, unlike
        // the reason screen, which wraps a reason.
        ProfileDeleteWarningContent { model.onUiEvent(it) }
    }

    // Reports that the warning was shown each time the screen resumes
    private fun handleLifecycleEvent(
        model: ProfileDeleteViewModel,
        event: Lifecycle.Event
    ) {
        // This if has the same effect as the reason screen's when: only ON_RESUME sends an event.
        if (event == Lifecycle.Event.ON_RESUME) {
            model.accept(ProfileDeleteUiEvent.WarningPresented())
        }
    }

    /**
     * This is a pass-through: any UIEvent the content emits reaches accept as-is, so a new event
     * type added in the content needs no change here.
     */
    private fun ProfileDeleteViewModel.onUiEvent(event: UIEvent) {
        accept(event)
    }
}

/**
 * This composable is public and reused for both the top bullets and the card bullets, so changing
 * its padding or style changes both.
 */
@Composable
fun BulletPointComponent(
    text: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // In the top-aligned row, the 2.dp top padding shifts the 16.dp bullet down relative to
        // the first line of text.
        Image(
            painter = painterResource(dsR.drawable.ic_bulletpoint_16),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.icon.alternative),
        )

        // weight(1f) gives the text the width left after the bullet and the 8.dp gap, so long text
        // wraps beside the bullet.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            ComposeTextComponent(
                text = text,
                style = AppTheme.typography.body3,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

@Composable
fun ProfileDeleteWarningContent(
    onEvent: (UIEvent) -> Unit,
) {
    ComposeScaffold.AppBar(
        title = "",
        icon = AppBar.ActionIcon.Back,
    ) {
        // In a Column, weighted children are measured after unweighted ones, so the island takes
        // whatever height remains after the button, and the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.ui.foreground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike the reason screen, no insets are passed to the island; the button below
            // handles the navigation bar instead.
            ComposeIslandComponent(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 24.dp,
                    ),
                style = AppTheme.island.islandStyle().copy(backgroundColor = AppTheme.colors.ui.caution),
            ) {
                // These three items precede the startIsland/endIsland pair, so they are not part
                // of the grouped card.
                item { BulletPointComponent(stringResource(R.string.profile_delete_warning_bullet_point_1)) }
                item { BulletPointComponent(stringResource(R.string.profile_delete_warning_bullet_point_2)) }
                item {
                    // The pressed state is read from this remembered source to recolor the link,
                    // because indication is null and no ripple shows a press.
                    val interactionSource = remember { MutableInteractionSource() }
                    val isPressed by interactionSource.collectIsPressedAsState()

                    // padding precedes clickable, so only the text itself responds to taps, not
                    // its 16.dp and 24.dp margins.
                    ComposeTextComponent(
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                top = 16.dp,
                                end = 4.dp,
                                bottom = 24.dp,
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                            ) {
                                // A fresh WarningContactSupportClicked is created per tap; what
                                // follows is up to the view model.
                                onEvent(ProfileDeleteUiEvent.WarningContactSupportClicked())
                            },
                        text = stringResource(R.string.profile_delete_warning_contact_support),
                        style = AppTheme.typography.body4,
                        color = if (isPressed) AppTheme.colors.text.pressed else AppTheme.colors.text.link,
                    )
                }

                // The grouped part holds, in order: the title, the subtitle, a 12.dp spacer, the
                // card title and two card bullets.
                startIsland()
                item { WarningTitleComponent(titleRes = R.string.profile_delete_warning_title) }
                item { WarningSubtitleComponent(R.string.profile_delete_warning_subtitle) }
                item { Spacer(modifier = Modifier.height(12.dp)) }
                item { WarningCardTitleComponent(titleRes = R.string.profile_delete_warning_card_title) }
                item {
                    BulletPointComponent(stringResource(R.string.profile_delete_warning_card_bullet_point_1))
                }
                item {
                    BulletPointComponent(stringResource(R.string.profile_delete_warning_card_bullet_point_2))
                }
                endIsland()
            }

            // windowInsetsPadding comes first, so the button sits above the navigation bar and the
            // 12.dp padding is added inside that inset. Tapping emits a new
            // WarningAcknowledgedClicked through the same callback as the link.
            ComposeButtonComponent(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(all = 12.dp),
                text = stringResource(id = R.string.profile_delete_warning_confirm),
                buttonStyle = AppTheme.button.style.red,
                buttonSize = AppTheme.button.size.medium,
                onClick = {
                    onEvent(ProfileDeleteUiEvent.WarningAcknowledgedClicked())
                },
            )
        }
    }
}

/**
 * The header texts are inset 4.dp horizontally; the card title uses 16.dp, like the card texts.
 */
@Composable
private fun WarningTitleComponent(@StringRes titleRes: Int) {
    ComposeTextComponent(
        text = stringResource(id = titleRes),
        style = AppTheme.typography.header1,
        color = AppTheme.colors.text.primary,
        modifier = Modifier.padding(horizontal = 4.dp),
    )
}

/**
 * The 16.dp top padding separates the subtitle from the title, and its 4.dp sides match the
 * title's inset.
 */
@Composable
private fun WarningSubtitleComponent(@StringRes subtitleRes: Int) {
    ComposeTextComponent(
        text = stringResource(id = subtitleRes),
        style = AppTheme.typography.body3,
        color = AppTheme.colors.text.secondary,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp),
    )
}

/**
 * This uses the same header1 style as the main title; only the padding differs, with 12.dp on top.
 */
@Composable
private fun WarningCardTitleComponent(@StringRes titleRes: Int) {
    ComposeTextComponent(
        text = stringResource(id = titleRes),
        style = AppTheme.typography.header1,
        color = AppTheme.colors.text.primary,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
    )
}
