/*
 * Links the delivery confirmation view model to its Compose content. It collects the view model's
 * state for rendering. One-off service events drive toasts, vibration and a full-screen loading
 * overlay through one scaffold state, which is also passed to the content. Back presses and UI
 * events both go back into the view model through accept.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext

import com.selmetec.youla.base.utils.vibrate.VibrationUtils
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowServiceAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationViewModel
import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState
import com.selmetec.youla.design_compose.utils.asEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.ktx.getMessageType

@Composable
internal fun DeliveryConfirmationScreen(viewModel: DeliveryConfirmationViewModel) {
    // The screen recomposes each time the state flow emits, and the latest state goes straight
    // into the content.
    val state by viewModel.stateFlow.collectAsState()
    val scaffoldState = rememberComposeScaffoldState()
    val context = LocalContext.current
    viewModel.getServiceEvents().asEvent { event ->
        when (event) {
            is DeliveryFlowServiceAction.ShowError -> {
                // An error also ends any loading overlay, then shows a toast with a message
                // derived from the throwable.
                scaffoldState.hideFullScreenLoading()
                scaffoldState.showToast(event.throwable.getMessageType(context))
            }
            is DeliveryFlowServiceAction.ShowValidationError -> {
                VibrationUtils.vibrate(context, VibrationUtils.VibrationPattern.Error)
                scaffoldState.showToast(event.text)
            }
            is DeliveryFlowServiceAction.Loading -> {
                if (event.show) {
                    scaffoldState.showFullScreenLoading()
                } else {
                    scaffoldState.hideFullScreenLoading()
                }
            }
        }
    }
    // Back presses are intercepted here and sent to the view model as a Back click action.
    BackHandler {
        viewModel.onBackClick()
    }
    DeliveryConfirmationContent(
        viewState = state,
        scaffoldState = scaffoldState,
        onEvent = viewModel::handleUiEvent
    )
}

/**
 * This helper and the one below only wrap accept, so back presses and content events share one
 * entry point.
 */
private fun DeliveryConfirmationViewModel.onBackClick() = accept(DeliveryFlowUiAction.Click.Back())

private fun DeliveryConfirmationViewModel.handleUiEvent(event: UIEvent) = accept(event)
