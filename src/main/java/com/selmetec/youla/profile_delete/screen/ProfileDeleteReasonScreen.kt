/*
 * Renders the profile-deletion reason picker and turns a tapped reason into a ReasonClicked event
 * on the shared profile-delete view model. The screen class reads the view model from
 * LocalProfileDeleteViewModel, reports ReasonsPresented on every resume, and gives
 * ProfileDeleteReasonContent a callback that wraps the chosen reason. ProfileDeleteReasonContent
 * never touches the view model. It lays out a header, six primary reasons in one island, a
 * separately captioned Other reason in a second island, and a legal note. Each ReasonComponent row
 * only invokes its onClick.
 */
package com.selmetec.youla.profile_delete.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.design_compose.utils.OnLifecycleEvent
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.profile_delete.LocalProfileDeleteViewModel
import com.selmetec.youla.profile_delete.ProfileDeleteReason
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import kotlinx.parcelize.Parcelize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.profile_delete.R

@Parcelize
class ProfileDeleteReasonScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : ComposeScreen() {

    @Composable
    override fun Content() {
        // The view model comes from a composition local, so this screen shares whatever instance
        // the surrounding provider supplies instead of creating its own.
        val model = LocalProfileDeleteViewModel.current

        // Every lifecycle event reaches handleLifecycleEvent, which does the filtering, so each
        // resume reports ReasonsPresented again, not only the first.
        OnLifecycleEvent { handleLifecycleEvent(model, it) }
        // The content only yields a ProfileDeleteReason; it is wrapped into ReasonClicked here,
        // which keeps the composable independent of the view model.
        ProfileDeleteReasonContent { model.onReasonClicked(it) }
    }

    // Reports that the reasons list was shown each time the screen resumes
    private fun handleLifecycleEvent(
        model: ProfileDeleteViewModel,
        event: Lifecycle.Event
    ) {
        // Only ON_RESUME produces an event; ON_CREATE, ON_START, ON_PAUSE and the rest fall
        // through to Unit.
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.accept(ProfileDeleteUiEvent.ReasonsPresented())
            else -> Unit
        }
    }

    /**
     * As a private extension, the reason-to-event mapping is visible only inside this screen. A
     * new ReasonClicked is built per tap, so two taps on the same reason call accept twice.
     */
    private fun ProfileDeleteViewModel.onReasonClicked(
        reason: ProfileDeleteReason
    ) {
        accept(ProfileDeleteUiEvent.ReasonClicked(reason))
    }
}

@Composable
internal fun ProfileDeleteReasonContent(
    onSelect: (ProfileDeleteReason) -> Unit,
) {
    // The app bar gets an empty title and a back icon; the reason header is rendered as the first
    // list item instead.
    ComposeScaffold.AppBar(
        "",
        icon = AppBar.ActionIcon.Back,
    ) {
        // background is applied before padding, so the foreground color also fills the 12.dp side
        // margins. The island style keeps its defaults except for the card background, and
        // navigation-bar insets are passed in as PaddingValues.
        ComposeIslandComponent(
            modifier = Modifier
                .background(AppTheme.colors.ui.foreground)
                .padding(horizontal = 12.dp)
                .fillMaxSize(),
            style = AppTheme.island.islandStyle().copy(backgroundColor = AppTheme.colors.ui.card),
            values = WindowInsets.navigationBars.asPaddingValues(),
        ) {
            item {
                ComposeTextComponent(
                    text = stringResource(R.string.profile_delete_reason_header),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.text.primary,
                    modifier = Modifier
                        .padding(bottom = 12.dp, start = 8.dp),
                )
            }

            item {
                Text(
                    text = stringResource(R.string.profile_delete_reason_description),
                    modifier = Modifier
                        .padding(bottom = 16.dp, start = 16.dp, end = 16.dp),
                    style = AppTheme.typography.caption2,
                    color = AppTheme.colors.text.secondary,
                )
            }

            // startIsland() and endIsland() bracket the six primary reasons; the header and
            // description above stay outside that group.
            startIsland()

            // Rows follow the fixed order PhoneChanged, EncounteredScam, AccountHacked,
            // DuplicateProfile, NotUsingApp, Spam. Adding a reason means adding an item plus a
            // separator between it and its neighbour.
            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_phone_changed),
                    onClick = { onSelect(ProfileDeleteReason.PhoneChanged) }
                )
            }

            // A separator sits only between adjacent rows: five for six reasons, none before the
            // first or after the last.
            separator()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_scam),
                    onClick = { onSelect(ProfileDeleteReason.EncounteredScam) }
                )
            }

            separator()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_hack),
                    onClick = { onSelect(ProfileDeleteReason.AccountHacked) }
                )
            }

            separator()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_duplicate_profile),
                    onClick = { onSelect(ProfileDeleteReason.DuplicateProfile) }
                )
            }

            separator()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_not_user),
                    onClick = { onSelect(ProfileDeleteReason.NotUsingApp) }
                )
            }

            separator()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_spam),
                    onClick = { onSelect(ProfileDeleteReason.Spam) }
                )
            }

            endIsland()

            // This caption sits between the two groups, outside both islands, and introduces the
            // Other choice.
            item {
                Text(
                    text = stringResource(R.string.profile_delete_reason_islands_other),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .padding(top = 12.dp, bottom = 12.dp),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.text.primary,
                )
            }

            // The second group holds only the Other reason, so it needs no separator.
            startIsland()

            item {
                ReasonComponent(
                    text = stringResource(R.string.profile_delete_reason_other),
                    onClick = { onSelect(ProfileDeleteReason.Other) }
                )
            }

            endIsland()

            item {
                ComposeTextComponent(
                    text = stringResource(R.string.profile_delete_reason_legal_description),
                    style = AppTheme.typography.caption2,
                    color = AppTheme.colors.text.secondary,
                    modifier = Modifier
                        .padding(bottom = 12.dp, start = 16.dp, end = 16.dp)
                        .wrapContentHeight(),
                )
            }
        }
    }
}

/**
 * Builds one tappable reason row: the full row width is the touch target, and a click only runs
 * the supplied callback.
 */
@Composable
private fun ReasonComponent(text: String, onClick: () -> Unit) {
    Row(
        Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ui.accent),
                onClick = onClick,
            )
            .fillMaxWidth()
            .padding(PaddingValues(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the icon and the spacedBy gap, so
        // long reasons wrap instead of pushing the icon off the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,

            ) {
            ComposeTextComponent(
                text = text,
                style = AppTheme.typography.title1,
                color = AppTheme.colors.text.primary,
            )
        }
        // The trailing icon is decorative: contentDescription is null and it is tinted with the
        // hint color.
        Image(
            painter = painterResource(com.selmetec.youla.base.design_resources.R.drawable.ic_link_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.icon.hint)
        )
    }
}
