/*
 * Shows the delivery address edit screen and links it to DeliveryAddressViewModel. View state is
 * collected from stateFlow and drawn as islands of tappable and editable rows, with a footer
 * button below them. Every user action goes back through viewModel.accept as a
 * DeliveryFlowUiAction. The view model answers with service events, and the screen turns those
 * into toasts, vibration, popups and the full-screen loader on one shared ComposeScaffoldState.
 * Popup buttons send their choice back through the same accept path.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.union
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.utils.vibrate.VibrationUtils
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowServiceAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen.DeliveryConfirmationEditRow
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen.footerButtonHeight
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design_compose.component.ComposeFooterButtonComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.row.RowContentBuilder
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffoldState
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.asEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.ktx.getMessageType

/**
 * The only public entry point. It owns the scaffold state and passes it down, so that loaders and
 * popups from both events and view state appear in the same scaffold.
 */
@Composable
internal fun DeliveryAddressScreen(
    viewModel: DeliveryAddressViewModel
) {
    // Each new value emitted by stateFlow recomposes the content below.
    val viewState by viewModel.stateFlow.collectAsState()

    // provides access to popups, toasts and loader
    val scaffoldState = rememberComposeScaffoldState()
    // The context is used to resolve popup strings, to vibrate and to build error messages from
    // throwables.
    val context = LocalContext.current

    // observe for service events
    viewModel.getServiceEvents().asEvent { event ->
        when (event) {
            is DeliveryFlowServiceAction.ShowError -> {
                // The loader is hidden before the toast, so an error during a request does not
                // leave the full-screen loader covering the screen.
                scaffoldState.hideFullScreenLoading()
                scaffoldState.showToast(event.throwable.getMessageType(context))
            }
            is DeliveryFlowServiceAction.ShowValidationError -> {
                // vibrate and show toast
                VibrationUtils.vibrate(context, VibrationUtils.VibrationPattern.Error)
                // The validation text comes ready-made from the event and is shown as it is.
                scaffoldState.showToast(event.text)
            }
            is DeliveryFlowServiceAction.ShowValidationAddressError -> {
                // This popup has a single button and passes no action handler, so it reports
                // nothing back to the view model.
                scaffoldState.showIncorrectAddressPopup(context)
            }
            is DeliveryFlowServiceAction.ShowConfirmationCancelEditAddress -> {
                // Popup button presses are routed into viewModel.accept, so the user's choice
                // comes back as an ordinary UI action.
                scaffoldState.showCancelEditPopup(context) { popupEvent -> viewModel.accept(popupEvent) }
            }
            is DeliveryFlowServiceAction.Loading -> {
                // Only true shows the loader; any other value hides it.
                when (event.show) {
                    true -> scaffoldState.showFullScreenLoading()
                    else ->scaffoldState.hideFullScreenLoading()
                }
            }
        }
    }

    // handle system back
    BackHandler { viewModel.accept(DeliveryFlowUiAction.Click.CancelEditAddress()) }

    // System back (the BackHandler above) and the app-bar navigation icon both send
    // CancelEditAddress. The view model can then answer with ShowConfirmationCancelEditAddress
    // instead of leaving the screen directly.
    viewState.DeliveryEditContent(scaffoldState) { viewModel.accept(it) }
}

/**
 * The default parameter would create a separate scaffold state. DeliveryAddressScreen passes its
 * own state instead, so content and events share one loader and popup host.
 */
@Composable
private fun DeliveryAddressViewState.DeliveryEditContent(
    state: ComposeScaffoldState = rememberComposeScaffoldState(),
    onAction: (UIEvent) -> Unit,
) {
    // The navigation icon comes from the view state, and the title is fixed to the
    // destination-address string.
    ComposeScaffold.AppBar(
        title = stringResource(R.string.delivery_confirmation_destination_address),
        icon = navigationIcon,
        onNavigationClick = { onAction(DeliveryFlowUiAction.Click.CancelEditAddress()) },
        showDivider = true,
        dividerColor = AppTheme.colors.ui.divider,
        state = state,
    ) {
        // The DisposableEffect is keyed on Unit, so it runs once when isLoading turns true and the
        // block enters composition. When isLoading turns false, the block leaves composition and
        // onDispose hides the loader. This mirrors the show and hide calls that the Loading event
        // makes.
        if (isLoading) {
            DisposableEffect(key1 = Unit, effect = {
                state.showFullScreenLoading()

                onDispose { state.hideFullScreenLoading() }
            })
        }

        // The Box supplies the BoxScope that DeliveryAddressContent needs to pin the footer button
        // to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background.page),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each callback is wrapped into its action. For example, tapping a value row with key
            // k sends Click.TextValue(k), and typing v into field k sends EditFieldValueChanged(k,
            // v).
            DeliveryAddressContent(
                viewState = this@DeliveryEditContent,
                onEditAddress = { onAction(DeliveryFlowUiAction.Click.TextValue(it)) },
                onEditValueChanged = { key, value -> onAction(DeliveryFlowUiAction.EditFieldValueChanged(key, value)) },
                onEditFocusChanged = { onAction(DeliveryFlowUiAction.EditFieldFocusChanged(it)) },
                onChooseAddress = { onAction(DeliveryFlowUiAction.Click.ChooseAddress()) }
            )
        }
    }
}

/**
 * The primary button sends CancelExitEditAddress and the secondary button sends
 * ConfirmExitEditAddress. Both are delivered through onAction, which the caller wires to
 * viewModel.accept.
 */
private fun ComposeScaffoldState.showCancelEditPopup(
    context: Context,
    onAction: (UIEvent) -> Unit,
) {
    showPopupBridging {
        setTexts(PopupComponent.Texts(
            title = context.getString(R.string.alert_dialog_confirmation_title),
            description = context.getString(R.string.alert_dialog_confirmation_message)
        ))
        addButton(
            PopupComponent.Button(
                text = context.getString(R.string.alert_dialog_confirmation_positive_btn),
                type = PopupComponent.Button.Type.PRIMARY,
            ) { onAction(DeliveryFlowUiAction.Click.CancelExitEditAddress()) }
        )
        addButton(
            PopupComponent.Button(
                text = context.getString(R.string.alert_dialog_confirmation_negative_btn),
                type = PopupComponent.Button.Type.SECONDARY,
            ) { onAction(DeliveryFlowUiAction.Click.ConfirmExitEditAddress()) }
        )
    }
}

/**
 * A warning popup with an icon, a title, a message and a single acknowledge button that has no
 * click handler.
 */
private fun ComposeScaffoldState.showIncorrectAddressPopup(
    context: Context
) {
    showPopupBridging {
        setTexts(
            PopupComponent.Texts(
                title = context.getString(R.string.alert_dialog_incorrect_address_title),
                description = context.getString(R.string.alert_dialog_incorrect_address_message)
            )
        )
        // The icon comes from the shared design resources module, not from this module's R.
        setContent(PopupComponent.Content.Resource(id = com.selmetec.youla.base.design_resources.R.drawable.ic_warning_48))
        addButton(
            PopupComponent.Button(
                text = context.getString(com.selmetec.youla.core.R.string.understand),
                type = PopupComponent.Button.Type.PRIMARY
            )
        )
    }
}

/**
 * Only DeliveryConfirmationItem.Island entries of the view state are drawn. Other item types are
 * skipped, as are island rows that are neither TextValueRow nor TextEditRow. The footer button is
 * aligned to the bottom of the enclosing Box and sits over the island area.
 */
@Composable
private fun BoxScope.DeliveryAddressContent(
    viewState: DeliveryAddressViewState,
    onEditAddress: (item: String) -> Unit,
    onEditValueChanged: (key: String, value: String) -> Unit,
    onEditFocusChanged: (key: String) -> Unit,
    onChooseAddress: () -> Unit,
) {
    // The outer bottom padding uses the union of the system-bar and IME insets, which takes the
    // larger value on each side. With a 48dp navigation bar and a 300dp keyboard, the island ends
    // 300dp from the bottom. The inner bottom padding of footerButtonHeight keeps the last rows
    // from ending up under the footer button.
    ComposeIslandComponent(
        Modifier
            .fillMaxWidth()
            .padding(
                bottom = WindowInsets.systemBars
                    .union(WindowInsets.ime)
                    .asPaddingValues()
                    .calculateBottomPadding()
            ),
        Modifier.padding(horizontal = 12.dp),
        values = PaddingValues(top = 16.dp, bottom = footerButtonHeight),
        style = AppTheme.island.islandStyle(
            backgroundColor = AppTheme.colors.background.solid,
            cornerRadius = 10.dp,
            separatorPadding = PaddingValues(start = 16.dp),
            separatorColor = AppTheme.colors.ui.divider
        ),
    ) {
        // Each Island is wrapped in a startIsland and endIsland pair, so its rows share one
        // rounded background.
        viewState.items.forEach { confirmationItem ->
            when (confirmationItem) {
                is DeliveryConfirmationItem.Island -> {
                    startIsland()

                    val items = confirmationItem.items
                    // The key of each island item both identifies the entry and is the value
                    // passed to onEditAddress or to the edit callbacks.
                    items.forEachIndexed { index, islandItem ->
                        item(key = islandItem.key, contentType = null) {
                            when (islandItem) {
                                is DeliveryConfirmationItem.IslandItem.TextValueRow -> {
                                    val contentPaddings = AppTheme.island.islandRowContentPaddings(true)
                                    // Both objects are remembered per item, so the ripple source
                                    // and the row builder survive recomposition. The builder's
                                    // cells are set again on every composition from the current
                                    // title and value.
                                    val interactionSource = remember { MutableInteractionSource() }
                                    val rowBuilder = remember { RowContentBuilder() }
                                    rowBuilder.RowLeftText(islandItem.title)
                                    rowBuilder.RowMiddleSelect(islandItem.value, true)
                                    // Only the left and middle cells are set here; the right cell
                                    // is whatever the builder already holds.
                                    val leftCell = rowBuilder.left
                                    val middleCell = rowBuilder.middle
                                    val rightCell = rowBuilder.right

                                    Row(
                                        modifier = Modifier
                                            .clickable(
                                                interactionSource = interactionSource,
                                                indication = ripple(bounded = false),
                                                role = Role.Button,
                                                onClick = { onEditAddress(islandItem.key) }
                                            )
                                            .fillMaxWidth()
                                            .padding(contentPaddings),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        leftCell.invoke()
                                        // Weight 1f gives the middle cell all the width the left
                                        // and right cells leave free.
                                        Box(modifier = Modifier.weight(1f)) {
                                            middleCell.invoke()
                                        }
                                        rightCell.invoke()
                                    }
                                }
                                is DeliveryConfirmationItem.IslandItem.TextEditRow -> {
                                    // Editable rows reuse the confirmation screen's edit row,
                                    // which reports text changes as a key and value pair and focus
                                    // changes by key.
                                    DeliveryConfirmationEditRow(
                                        item = islandItem,
                                        onEditTextChange = onEditValueChanged,
                                        onEditFieldFocusChange = onEditFocusChanged
                                    )
                                }
                                else -> Unit
                            }
                        }

                        // Separators go only between rows. With three rows, one follows index 0
                        // and one follows index 1, and none follows the last.
                        if (index < items.size - 1) {
                            separator()
                        }
                    }

                    // Closes the island opened by startIsland for this group.
                    endIsland()
                }
                else -> Unit
            }
        }
    }
    // footer button
    ComposeFooterButtonComponent(
        text = stringResource(R.string.choose_delivery_button_text),
        onClick = { onChooseAddress() },
        modifier = Modifier.align(Alignment.BottomCenter),
        style = AppTheme.button.style.primary,
        size = AppTheme.button.size.large,
        background = AppTheme.button.footer.background.page,
    )
}
