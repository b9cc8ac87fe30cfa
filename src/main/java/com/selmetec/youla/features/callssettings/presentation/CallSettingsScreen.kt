/*
 * Renders the calls-settings screen and connects it to CallsSettingsViewModel. CallSettingsScreen
 * collects the view model's state and forwards it to the stateless CallSettingsContent. It also
 * turns the view model's service events into toasts, alert dialogs and a time picker, and passes
 * its route events to the caller. Every user action, from the rows, app bar, back press, dialog
 * buttons, picker and ON_START, reaches the view model through accept. The private IslandListScope
 * builders add the island rows in a fixed order, and the view state's flags decide which sections
 * are shown.
 */
package com.selmetec.youla.features.callssettings.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design_compose.bridge.rememberTimePickerDialog
import com.selmetec.youla.design_compose.component.ComposeClickableTextComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.island.IslandListScope
import com.selmetec.youla.design_compose.component.row.cell.CellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberSelectCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberSwitchCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberTextCellContent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldState
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.OnLifecycleEvent
import com.selmetec.youla.design_compose.utils.asEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ShowAlertDialog
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent

@Composable
fun CallSettingsScreen(
    viewModel: CallsSettingsViewModel,
    onRouteEvent: (RouteEvent) -> Unit,
) {
    // collectAsState subscribes to the view model's state flow, so every new state emission
    // recomposes the screen with the latest CallsSettingsViewState.
    val viewState by viewModel.stateFlow.collectAsState()
    // The picker callback sends the chosen hour and minute back to the view model. The picker
    // opens only when a ShowTimePicker service event arrives below, so its starting time always
    // comes from the view model.
    val timePickerState = rememberTimePickerDialog { hourOfDay, minute ->
        viewModel.accept(CallsSettingsUIEvent.DatePicked(hourOfDay, minute))
    }

    val scaffoldState = rememberComposeScaffoldState()

    // Only three service event types are handled here: toasts, alert dialogs and the time picker
    // request. Any other service event is dropped without effect.
    viewModel.getServiceEvents().asEvent {
        when (it) {
            is Toast -> scaffoldState.showToast(it.message.toString())
            is ShowAlertDialog -> {
                // The alert's button events go back into the same accept pipeline, so a dialog's
                // outcome is processed like any other UI event.
                scaffoldState.showAlertDialog(it) { action ->
                    viewModel.accept(action)
                }
            }
            is CallsSettingsServiceEvents.ShowTimePicker -> timePickerState.show(it.hourOfDay, it.minute)
            else -> {}
        }
    }
    // Route events are not handled on this screen. They are passed as they are to the caller's
    // onRouteEvent.
    viewModel.getRouteEvents().asEvent { onRouteEvent(it) }

    // The system back press sends the same NavigationBack event as the app bar's back icon.
    // Leaving the screen is therefore decided by the view model and never by the back dispatcher
    // directly.
    BackHandler { viewModel.accept(BaseUiEvent.NavigationBack()) }

    OnLifecycleEvent { event ->
        when (event) {
            // Start is sent on every ON_START, which includes coming back from the background, not
            // only the first display.
            Lifecycle.Event.ON_START -> viewModel.accept(BaseUiEvent.Start())
            else -> {}
        }
    }

    CallSettingsContent(
        state = viewState,
        scaffoldState = scaffoldState,
        onEvent = { viewModel.accept(it) }
    )
}

/**
 * Stateless content that draws a CallsSettingsViewState and reports every interaction through
 * onEvent. The default scaffold state lets it be composed without the view model, for example from
 * a preview or a UI test.
 */
@Composable
internal fun CallSettingsContent(
    state: CallsSettingsViewState,
    scaffoldState: ComposeScaffoldState = rememberComposeScaffoldState(),
    onEvent: (UIEvent) -> Unit,
) {
    // The app bar's back icon uses the same NavigationBack event as the BackHandler above, so both
    // exits behave the same way.
    ComposeScaffold.AppBar(
        title = stringResource(R.string.calls_settings_title),
        state = scaffoldState,
        icon = AppBar.ActionIcon.Back,
        onNavigationClick = { onEvent(BaseUiEvent.NavigationBack()) },
        showDivider = true
    ) {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background.page)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first island holds only the master switch, and it stays visible whether or not
            // the detailed settings are shown.
            ComposeIslandComponent(
                content = {
                    startIsland()
                    item {
                        // The whole row is toggleable, not only the switch, so a tap anywhere on
                        // it sends AllSettingsCheckChanged with the inverted value. The switch's
                        // own callback sends the same event, and both read allCallsEnabled, so
                        // they cannot disagree.
                        val toggleableModifier = Modifier.toggleable(
                            value = state.allCallsEnabled,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            role = Role.Switch,
                            onValueChange = { value ->
                                onEvent(CallsSettingsUIEvent.AllSettingsCheckChanged(value))
                            }
                        )
                        val contentPadding = AppTheme.island.islandRowContentPaddings(true)
                        val textContent = rememberTextCellContent(
                            title = stringResource(R.string.calls_settings_allow_any_calls),
                        )
                        val switchContent = rememberSwitchCellContent(
                            checked = state.allCallsEnabled,
                            onCheckedChange = { value ->
                                onEvent(CallsSettingsUIEvent.AllSettingsCheckChanged(value))
                            }
                        )
                        // The empty leading slot keeps this row's layout the same as the other
                        // switch rows in this file.
                        val leadingContent = CellContent.Empty
                        Row(
                            modifier = toggleableModifier
                                .fillMaxWidth()
                                .padding(contentPadding),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            leadingContent()
                            // Weight 1 lets the text take all the width left over, which pushes
                            // the switch to the row's end edge.
                            Box(modifier = Modifier.weight(1f)) {
                                textContent()
                            }
                            switchContent()
                        }
                    }
                    endIsland()
                }
            )

            // When settingVisible changes, the view cross-fades between the detailed settings list
            // and the short "disabled" explanation, using fadeContentTransform below.
            AnimatedContent(
                targetState = state.settingVisible,
                transitionSpec = {
                    fadeContentTransform(300)
                }
            ) { settingVisible ->
                if (settingVisible) {
                    // The navigation bar insets are passed as the island's padding, so the last
                    // rows are not drawn under the system navigation bar.
                    val navigationBarsPaddings = WindowInsets.navigationBars.asPaddingValues()
                    ComposeIslandComponent(
                        values = navigationBarsPaddings,
                        content = { addCallSettingsItems(state, onEvent) }
                    )
                } else {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ComposeTextComponent(
                            text = stringResource(R.string.calls_settings_disabled_description),
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.text.secondary,
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 12.dp,
                                end = 8.dp
                            )
                        )

                        // The auto hint appears in this disabled branch and also inside the
                        // settings list (see addCallSettingsItems). Both copies use the same
                        // autoDescriptionVisible flag.
                        if (state.autoDescriptionVisible) {
                            ComposeTextComponent(
                                text = stringResource(R.string.calls_settings_auto_hint),
                                style = AppTheme.typography.caption1,
                                color = AppTheme.colors.text.secondary,
                                modifier = Modifier.padding(
                                    start = 8.dp,
                                    top = 12.dp,
                                    end = 8.dp
                                )
                            )
                        }
                    }
                }
            }
        }

        // The loader is shown or hidden as a side effect of composition. It runs again on every
        // recomposition of this scope and follows fullscreenLoading on each pass.
        if (state.fullscreenLoading) {
            scaffoldState.showFullScreenLoading()
        } else {
            scaffoldState.hideFullScreenLoading()
        }
    }
}

/**
 * Fade-in and fade-out run at the same time for the same duration, so with 300 the old content
 * fades out over 300 ms while the new content fades in. SizeTransform with clip false lets the
 * content draw outside the bounds while the container's size animates.
 */
private fun AnimatedContentTransitionScope<Boolean>.fadeContentTransform(animationDuration: Int) =
    fadeIn(animationSpec = tween(animationDuration)) togetherWith
            fadeOut(animationSpec = tween(animationDuration)) using
            SizeTransform(clip = false)

/**
 * Adds the sections in a fixed order: call types, then the optional auto hint, then the from/to
 * times, then the timezone note. The spacing between them depends on this order.
 */
private fun IslandListScope.addCallSettingsItems(state: CallsSettingsViewState, onEvent: (UIEvent) -> Unit) {
    addCallTypeSection(
        systemCallsEnabled = state.systemCallsEnabled,
        systemCallSwitchEnabled = state.systemCallSwitchEnabled,
        onSystemCallsChanged = { value ->
            onEvent(CallsSettingsUIEvent.SystemSettingsCheckChanged(value))
        },
        phoneNumber = state.phoneNumber,
        p2pCallsEnabled = state.p2pCallsEnabled,
        onP2pCallsChanged = { value ->
            onEvent(CallsSettingsUIEvent.P2pSettingsCheckChanged(value))
        },
    )

    // The hint and its 12 dp spacer are added together, so hiding the hint also removes the extra
    // gap.
    if (state.autoDescriptionVisible) {
        item {
            ComposeTextComponent(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.calls_settings_auto_hint),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.text.secondary
            )
        }
        item {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    // Times that are not set yet arrive as null. They become empty strings, so the select cells
    // show no value instead of failing.
    val fromText = state.callFrom.orEmpty()
    val toText = state.callTo.orEmpty()
    addCallRouteSection(
        fromText = fromText,
        toText = toText,
        onDateFromClick = {
            onEvent(CallsSettingsUIEvent.DateFromClick())
        },
        onDateToClick = {
            onEvent(CallsSettingsUIEvent.DateToClick())
        }
    )
    addTimezoneSection(
        timezoneText = state.timezoneText.orEmpty(),
        onChangeTimezoneClick = {
            onEvent(CallsSettingsUIEvent.ChangeTimezoneClick())
        }
    )
}

/**
 * Builds the island with the start and end time rows. Each row only reports a click, and any
 * change to the shown time comes back later through the view state.
 */
private fun IslandListScope.addCallRouteSection(
    fromText: String,
    toText: String,
    onDateFromClick: () -> Unit,
    onDateToClick: () -> Unit,
) {
    // The three 12 dp spacers add up to a 36 dp gap between the call-type island and this one.
    item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    // startIsland and endIsland enclose the two rows so they are drawn as one island, with
    // separator() between them.
    startIsland()
    item {
        // A tap anywhere on the row sends DateFromClick. The picker opens only if the view model
        // answers with a ShowTimePicker event.
        val clickableModifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            role = Role.Button,
            onClick = onDateFromClick
        )
        val contentPadding = AppTheme.island.islandRowContentPaddings()
        // The empty content in the weighted box puts the title at the start and the selected time
        // at the end, with the free space between them.
        val mainContent = CellContent.Empty
        val titleContent = rememberTextCellContent(title = stringResource(R.string.calls_settings_from))
        val selectContent = rememberSelectCellContent(text = fromText)
        Row(
            modifier = clickableModifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
            verticalAlignment = Alignment.CenterVertically
        ) {
            titleContent()
            Box(modifier = Modifier.weight(1f)) {
                mainContent()
            }
            selectContent()
        }
    }
    separator()
    item {
        // This row mirrors the "from" row but sends DateToClick and shows toText.
        val clickableModifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            role = Role.Button,
            onClick = onDateToClick
        )
        val contentPadding = AppTheme.island.islandRowContentPaddings()
        val mainContent = CellContent.Empty
        val titleContent = rememberTextCellContent(title = stringResource(R.string.calls_settings_to))
        val selectContent = rememberSelectCellContent(text = toText)
        Row(
            modifier = clickableModifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
            verticalAlignment = Alignment.CenterVertically
        ) {
            titleContent()
            Box(modifier = Modifier.weight(1f)) {
                mainContent()
            }
            selectContent()
        }
    }
    endIsland()
}

/**
 * Adds a footnote below the islands that names the current timezone and includes a link-styled
 * phrase for changing it.
 */
private fun IslandListScope.addTimezoneSection(
    timezoneText: String,
    onChangeTimezoneClick: () -> Unit,
) {
    item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    item {
        ComposeClickableTextComponent(
            modifier = Modifier
                .testTag("timezone_tv")
                .padding(horizontal = 8.dp),
            text = buildAnnotatedString {
                // The timezone text is inserted into a formatted string resource, so an empty
                // timezoneText still produces the rest of the sentence.
                append(stringResource(id = R.string.calls_settings_timezone_info, timezoneText))
                append(" ")

                // Only the setup phrase gets the link color. The rest of the note keeps the
                // secondary text color given by the component's color parameter.
                withStyle(style = SpanStyle(color = AppTheme.colors.text.link)) {
                    pushStringAnnotation(tag = "", annotation = "")
                    append(stringResource(R.string.calls_settings_setup_timezone))
                    pop()
                }

                // The period is appended after the link span so that it stays in the normal text
                // style.
                append(".")
            },
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.text.secondary,
            onClick = { onChangeTimezoneClick.invoke() }
        )
    }
}

/**
 * Builds the island with the system calls switch and the p2p calls switch. The system row depends
 * on systemCallSwitchEnabled, while the p2p row can always be toggled.
 */
private fun IslandListScope.addCallTypeSection(
    systemCallsEnabled: Boolean,
    systemCallSwitchEnabled: Boolean,
    onSystemCallsChanged: (Boolean) -> Unit,
    phoneNumber: String?,
    p2pCallsEnabled: Boolean,
    onP2pCallsChanged: (Boolean) -> Unit
) {
    item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    startIsland()
    item {
        // The same systemCallSwitchEnabled flag disables the row's toggle and the switch and also
        // sets the text's active look. While it is false, none of the three can change
        // systemCallsEnabled.
        val toggleableModifier = Modifier.toggleable(
            value = systemCallsEnabled,
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            enabled = systemCallSwitchEnabled,
            role = Role.Switch,
            onValueChange = onSystemCallsChanged
        )
        val contentPadding = AppTheme.island.islandRowContentPaddings(isSwitchEndContent = true)
        // phoneNumber may be null, and it is passed as the subtitle unchanged.
        val textContent = rememberTextCellContent(
            title = stringResource(R.string.calls_settings_system_calls),
            subtitle = phoneNumber,
            active = systemCallSwitchEnabled
        )
        val switchContent = rememberSwitchCellContent(
            checked = systemCallsEnabled,
            enabled = systemCallSwitchEnabled,
            onCheckedChange = onSystemCallsChanged
        )
        val leadingContent = CellContent.Empty
        Row(
            modifier = toggleableModifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent()
            Box(modifier = Modifier.weight(1f)) {
                textContent()
            }
            switchContent()
        }
    }
    separator()
    item {
        // This toggle has no enabled flag, so the p2p row always responds to taps.
        val toggleableModifier = Modifier.toggleable(
            value = p2pCallsEnabled,
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            role = Role.Switch,
            onValueChange = onP2pCallsChanged
        )
        val contentPadding = AppTheme.island.islandRowContentPaddings(isSwitchEndContent = true)
        val textContent = rememberTextCellContent(
            title = stringResource(R.string.calls_settings_p2p_calls),
            subtitle = stringResource(R.string.calls_settings_p2p_calls_description)
        )
        val switchContent = rememberSwitchCellContent(
            checked = p2pCallsEnabled,
            onCheckedChange = onP2pCallsChanged
        )
        val leadingContent = CellContent.Empty
        Row(
            modifier = toggleableModifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent()
            Box(modifier = Modifier.weight(1f)) {
                textContent()
            }
            switchContent()
        }
    }
    endIsland()
}

/**
 * Shows a ShowAlertDialog through the scaffold's popup bridge. A button is added only when its
 * text is not null, so the dialog can have zero, one or two buttons, with the primary one always
 * added first.
 */
private fun ComposeScaffoldState.showAlertDialog(
    dialog: ShowAlertDialog,
    onAction: (UIEvent) -> Unit
) {
    showPopupBridging {
        setTexts(PopupComponent.Texts(dialog.title, dialog.message))

        dialog.postitiveText?.let { text ->
            addButton(
                PopupComponent.Button(
                    text,
                    PopupComponent.Button.Type.PRIMARY,
                    listener = { _ ->
                        dialog.positiveUIEvent?.let(onAction)
                    }
                )
            )
        }

        dialog.negativeText?.let { text ->
            addButton(
                PopupComponent.Button(
                    text,
                    PopupComponent.Button.Type.SECONDARY,
                    listener = { _ ->
                        dialog.negativeUIEvent?.let(onAction)
                    }
                )
            )
        }
    }
}
