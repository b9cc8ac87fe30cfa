/*
 * Renders the user list screen in Compose and wires it to its view model and router.
 * UserListScreen collects the view state and shows errors and loading from service events on the
 * scaffold. It passes route events to the router, sends the router's results back to the view
 * model, and forwards back presses there too. UserListContent chooses what to draw from the state
 * variant and adds pull to refresh. UserItemsList draws the rows and asks for more pages, while
 * UserItem and ItemActions draw one user and its subscribe button, and every user action leaves
 * through one UIEvent listener.
 */
package com.selmetec.youla.user_list.presentation

import androidx.compose.runtime.Composable
import com.selmetec.youla.design_compose.component.image.ComposeImageAsViewScope
import com.selmetec.youla.design_compose.theme.AppTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.utils.latest
import com.selmetec.youla.design_compose.component.ComposeButtonComponent
import com.selmetec.youla.design_compose.component.ComposeDummyComponent
import com.selmetec.youla.design_compose.component.ComposeHorizontalDivider
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.image.ComposeImage
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldState
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.utils.LoadMoreEffect
import com.selmetec.youla.design_compose.utils.asEvent
import com.selmetec.youla.design_compose.utils.testConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.user_list.FollowingsScreenConfig
import com.selmetec.youla.user_list.R
import com.selmetec.youla.user_list.UserListScreenConfig
import com.selmetec.youla.user_list.domain.UserListServiceAction
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.user_list.presentation.adapter.UserAdapterItem
import com.selmetec.youla.user_list.router.UserListRouter
import com.selmetec.youla.utils.ktx.getMessageType

/**
 * Shared avatar placeholder: the image is resized to its target, with the card colour as
 * placeholder.
 */
internal val imagePlaceholder: @Composable ComposeImageAsViewScope.() -> Unit = {
    resizeToTarget()
    placeholder(AppTheme.colors.ui.card)
}

@Composable
fun UserListScreen(
    config: UserListScreenConfig,
    viewModel: UserListViewModel,
    router: UserListRouter,
) {
    // Each new view state from the view model's state flow recomposes the screen.
    val state by viewModel.stateFlow.collectAsState()
    val scaffoldState = rememberComposeScaffoldState()
    val context = LocalContext.current
    // Service events drive the scaffold directly. An error first hides any full-screen loader that
    // an earlier Loading event may have shown, then shows a toast built from the throwable. A
    // Loading event toggles the loader by its show flag.
    viewModel.getServiceEvents().asEvent { event ->
        if (event is UserListServiceAction.ShowError) {
            scaffoldState.hideFullScreenLoading()
            scaffoldState.showToast(event.throwable.getMessageType(context))
        } else if (event is UserListServiceAction.Loading) {
            if (event.show) {
                scaffoldState.showFullScreenLoading()
            } else {
                scaffoldState.hideFullScreenLoading()
            }
        }
    }
    // Navigation is a round trip: route actions go to the router, and whatever its processor emits
    // comes back as an action for the view model.
    viewModel.getRouteEvents().asEvent {
        router.accept(it)
    }
    router.processor.asEvent {
        viewModel.accept(it)
    }
    // System back is not handled here; it becomes a Back click, so the view model decides the
    // outcome.
    BackHandler {
        viewModel.accept(UserListUiAction.Click.Back())
    }

    UserListContent(config, state, scaffoldState) {
        viewModel.accept(it)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun UserListContent(
    config: UserListScreenConfig,
    state: UserListViewState,
    scaffoldState: ComposeScaffoldState,
    onEventListener: (UIEvent) -> Unit,
) {
    ComposeScaffold.AppBar(
        stringResource(id = config.screenTitleResId),
        PaddingValues(start = 16.dp),
        scaffoldState,
        icon = AppBar.ActionIcon.Back,
        showDivider = true,
        dividerColor = AppTheme.colors.ui.divider,
    ) {
        // Loading maps to false because that state uses the full-screen loader rather than the
        // pull indicator.
        val refreshing = when (state) {
            is UserListViewState.Content -> state.isRefreshing
            is UserListViewState.Dummy -> state.isRefreshing
            is UserListViewState.Loading -> false
        }
        // The indicator follows the state's refreshing flag. A pull only sends Refresh, and the
        // spinner stays until a new state reports refreshing as false.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = { onEventListener(UserListUiAction.Refresh()) }
        )
        // Full screen loader is shown while the initial loading state is in composition
        if (state is UserListViewState.Loading) {
            // Keyed on Unit, the effect runs once on entering Loading. When the state changes,
            // this branch leaves composition and onDispose hides the loader; the same happens if
            // the whole screen is disposed. Service Loading events drive the same loader, so
            // either path can hide it.
            DisposableEffect(Unit) {
                scaffoldState.showFullScreenLoading()
                onDispose {
                    scaffoldState.hideFullScreenLoading()
                }
            }
        }
        // The pullRefresh modifier sits on the Box, so pulling works in every state, including an
        // empty Dummy.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state = pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading draws no content here because the full-screen loader covers the screen.
            when(state) {
                is UserListViewState.Content ->
                    UserItemsList(
                        list = state.items,
                        loadingMoreEnabled = state.isLoadingMoreEnabled,
                        config = config,
                        onEventListener = onEventListener
                    )
                is UserListViewState.Dummy -> {
                    // A null dummy draws nothing and leaves only the pull indicator. A null button
                    // text becomes an empty string, and the button sends Retry.
                    state.dummy?.run {
                        ComposeDummyComponent(
                            imageRes,
                            title,
                            description,
                            buttonText.orEmpty()
                        ) {
                            onEventListener(UserListUiAction.Click.Retry())
                        }
                    }
                }
                is UserListViewState.Loading -> {}
            }

            // Placed last in the Box so it draws on top of the list.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppTheme.colors.ui.accent
            )
        }
    }
}


@Composable
private fun UserItemsList(
    list: List<AdapterItem>,
    loadingMoreEnabled: Boolean,
    config: UserListScreenConfig,
    onEventListener: (UIEvent) -> Unit
) {
    val lazyState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.solid),
        state = lazyState,
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Users are keyed by id, so rows keep their state when the list shifts. Any other item is
        // keyed by its index and draws nothing, since only UserAdapterItem has a branch.
        itemsIndexed(
            items = list,
            key = { i, item -> if (item is UserAdapterItem) item.id else i }
        ) { i, item ->
            when(item) {
                is UserAdapterItem -> {
                    // The last row gets no divider: with three items, rows 0 and 1 show one and
                    // row 2 does not.
                    UserItem(
                        item = item,
                        showDivider = i < list.lastIndex,
                        config = config,
                        onEventListener = onEventListener
                    )
                }
            }
        }
    }

    // LoadMoreEffect watches lazyState, and its callback sends LoadMore only while the state
    // allows more pages. A false flag silences it.
    LoadMoreEffect(lazyState) {
        if (loadingMoreEnabled) onEventListener(UserListUiAction.LoadMore())
    }
}

@Composable
private fun UserItem(
    item: UserAdapterItem,
    showDivider: Boolean,
    config: UserListScreenConfig,
    onEventListener: (UIEvent) -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps its
    // press state.
    val indicator = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = indicator,
            indication = ripple(color = AppTheme.colors.ui.accent),
            onClick = {
                // Global throttle against repeated clicks
                val current = System.currentTimeMillis()
                if (current - latest > 300) {
                    // The time stamp in latest is shared with the subscribe buttons. A row click
                    // at 1000 ms sets it, a second click at 1250 ms is dropped because 250 is not
                    // over 300, and one at 1301 ms passes. A subscribe tap inside that window is
                    // dropped as well.
                    latest = current
                    onEventListener(UserListUiAction.Click.User(item.id))
                }
            }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text box takes weight 1f, so it absorbs the free width between avatar and action.
        // The name is limited to one line instead of growing the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(16.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.island.defaultSpaceBetweenItems
            )
        ) {
            // avatar
            ItemAvatar(item)

            // text
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ComposeTextComponent(
                        text = item.name,
                        modifier = Modifier.testConfig("name_tv"),
                        color =  AppTheme.colors.text.primary,
                        style = AppTheme.typography.title1,
                        maxLines = 1
                    )

                    // Blocked users get a second, secondary-coloured line under the name.
                    if(item.isBlocked) {
                        ComposeTextComponent(
                            text = stringResource(id = R.string.black_list_user_is_blocked),
                            color =  AppTheme.colors.text.secondary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }

            // actions
            ItemActions(item, config, onEventListener)
        }

        // The divider is inset by 72 dp, so it starts past the 16 dp padding plus the 40 dp avatar
        // instead of running full width.
        if (showDivider) {
            ComposeHorizontalDivider(Modifier.padding(start = 72.dp))
        }
    }
}

@Composable
private fun RowScope.ItemAvatar(item: UserAdapterItem) {
    // Clip comes first, so the border and background are drawn inside the circle; the avatar is
    // fixed at 40 by 40 dp.
    ComposeImage(
        item.avatarUrl,
        null,
        Modifier
            .clip(CircleShape)
            .border(width = 0.5.dp, color = AppTheme.colors.ui.stroke, shape = CircleShape)
            .background(AppTheme.colors.ui.card, CircleShape)
            .size(40.dp, 40.dp)
            .testConfig("avatar_iv")
    ) { imagePlaceholder(this) }
}

@Composable
private fun RowScope.ItemActions(
    item: UserAdapterItem,
    config: UserListScreenConfig,
    onEventListener: (UIEvent) -> Unit
) {
    // Copied to a local val so the null check smart-casts it. A null value means the row shows no
    // action button at all.
    val isSubscribed = item.isSubscribed
    if(isSubscribed != null) {
        if (isSubscribed) {
            // A subscribed user shows a text button only on the followings screen and a done icon
            // elsewhere. A user who is not subscribed gets the follow icon in the secondary style.
            // All three send the same Subscribe action with the user id, so what a tap does is
            // left to the view model.
            if (config is FollowingsScreenConfig) {
                ComposeButtonComponent(
                    text = "Отписаться",
                    buttonStyle = AppTheme.button.style.muted,
                    buttonSize = AppTheme.button.size.medium,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testConfig("subscribe_btn")
                ) {
                    // Same 300 ms throttle, through the shared latest stamp, as the row clicks.
                    val current = System.currentTimeMillis()
                    if (current - latest > 300) {
                        latest = current
                        onEventListener(UserListUiAction.Click.Subscribe(item.id))
                    }
                }
            } else {
                ComposeButtonComponent(
                    text = "",
                    buttonStyle = AppTheme.button.style.muted,
                    buttonSize = AppTheme.button.size.medium,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testConfig("subscribe_btn"),
                    painter = painterResource(DesignR.drawable.ic_done)
                ) {
                    val current = System.currentTimeMillis()
                    if (current - latest > 300) {
                        latest = current
                        onEventListener(UserListUiAction.Click.Subscribe(item.id))
                    }
                }
            }
        } else {
            ComposeButtonComponent(
                text = "",
                buttonStyle = AppTheme.button.style.secondary,
                buttonSize = AppTheme.button.size.medium,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testConfig("subscribe_btn"),
                painter = painterResource(DesignR.drawable.icon_follow)
            ) {
                val current = System.currentTimeMillis()
                if (current - latest > 300) {
                    latest = current
                    onEventListener(UserListUiAction.Click.Subscribe(item.id))
                }
            }
        }
    }
}
