/*
 * Turns route events from the delivery flow into navigation. It handles pushing, replacing and
 * clearing fragment screens on a stack drawn into the activity's content view. It also finishes
 * the activity, with or without a result, opens URLs and launches location choosing. attachHost
 * must come before events are sent, and detachHost stops all handling. Location results come back
 * as UI events posted to the activity.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.delivery.api.model.DeliveryFlowResult
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowRouteAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationArgs
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointArgs
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointRouteEvent
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.back
import com.selmetec.youla.navigation.forward
import com.selmetec.youla.navigation.forwardClearTop
import com.selmetec.youla.navigation.newStack
import com.selmetec.youla.navigation.replace
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.fm.modifier.AnimationModifier
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner
import com.selmetec.youla.navigation.state.StackNavStateBuilder
import com.selmetec.youla.navigation.state.stackState
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class DeliveryFlowRouter @Inject constructor(
    private val navigator: NavigationContainer<*>,
    private val navigatorOwner: NavigationContainerOwner,
    private val chooseLocationDelegate: ChooseLocationDelegate,
) : Consumer<RouteEvent> {
    /**
     * Null when no host is attached. While null, accept() ignores every event.
     */
    private var activity: BaseActivity? = null
    /**
     * Stays null if the host was not alive when it was attached. In that case ShowChooseLocation
     * events launch nothing.
     */
    private var activityLauncher: ActivityResultLauncher<ChooseLocationConfig>? = null

    fun attachHost(activity: BaseActivity) {
        this.activity = activity
        if (activity.isAlive()) {
            activityLauncher = chooseLocationDelegate.getActivityLauncher(activity) {
                // A null result is treated as a cancel. See postLocationResult.
                postLocationResult(activity, it)
            }
        }
        // Navigation is set up on every attach, rendering into android.R.id.content. The stack
        // starts from initialStack, which adds no screens.
        navigatorOwner.initialize(
            activity,
            FragmentNavigationRenderer(
                activity,
                android.R.id.content,
                AnimationModifier()
            ),
            stackState(::initialStack),
            null
        )
    }

    // The flow starts with an empty stack; screens are pushed by route events.
    private fun initialStack(builder: StackNavStateBuilder) = Unit

    fun detachHost() {
        activity = null
    }

    /**
     * Events also need a host for which isAlive() is true. Types that match no branch, and null,
     * fall through the when and are ignored.
     */
    override fun accept(event: RouteEvent?) {
        activity?.let {
            if (it.isAlive()) {
                when (event) {
                    is ChooseDeliveryPointRouteEvent.Back,
                    is DeliveryFlowRouteAction.Back -> {
                        // With one screen or none left, going back closes the activity instead of
                        // popping. For example, chain size 1 finishes, and size 2 goes back to the
                        // first screen.
                        if (navigator.state.chain.size < 2) {
                            it.finish()
                        } else {
                            navigator.back()
                        }
                    }
                    is DeliveryFlowRouteAction.ShowDeliveryAddress -> {
                        // If the address screen is already on top, it is replaced with new args
                        // instead of stacking a second copy.
                        if (navigator.state.chain.lastOrNull() is DeliveryAddressScreen) {
                            navigator.replace(DeliveryAddressScreen(event.args))
                        } else {
                            navigator.forward(DeliveryAddressScreen(event.args))
                        }
                    }
                    is ChooseDeliveryPointRouteEvent.ShowDeliveryConfirmation ->
                        showDeliveryConfirmation(event.chosenPoint)
                    is DeliveryFlowRouteAction.ShowDeliveryConfirmation -> {
                        // This path has no chosen point, so the confirmation args get null.
                        showDeliveryConfirmation(null)
                    }
                    is DeliveryFlowRouteAction.Finish -> {
                        it.finish()
                    }
                    is DeliveryFlowRouteAction.FinishWithResult -> {
                        finishWithResult(event)
                    }
                    is DeliveryFlowRouteAction.ShowChooseDeliveryPoints -> {
                        showChooseDeliveryPoints(event)
                    }
                    is DeliveryFlowRouteAction.OpenUrl -> {
                        WebViewIntent().withURL(event.url).execute(it)
                    }
                    is DeliveryFlowRouteAction.ShowChooseDeliveryPoint -> {
                        navigator.forward(ChooseDeliveryPointScreen(event.args))
                    }
                    is DeliveryFlowRouteAction.ShowChooseLocation -> {
                        // The safe call skips launching when no launcher was registered.
                        activityLauncher?.launch(event.config)
                    }
                }
            }
        }
    }

    /**
     * Sends RESULT_OK with the flow result stored under the simple name of DeliveryFlowResult,
     * then closes the host.
     */
    private fun finishWithResult(event: DeliveryFlowRouteAction.FinishWithResult) {
        val intent = Intent().apply {
            putExtra(DeliveryFlowResult::class.simpleName, event.result)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    // Returns to an existing confirmation screen if there is one, otherwise starts a new stack with it.
    private fun showDeliveryConfirmation(chosenPoint: DeliveryPoint?) {
        val chain = navigator.state.chain
        // If a confirmation screen is anywhere in the chain, navigation clears back to it with the
        // new args. Otherwise the whole stack is replaced by a single confirmation screen.
        if (chain.any { it is DeliveryConfirmationScreen }) {
            navigator.forwardClearTop(
                DeliveryConfirmationScreen(
                    DeliveryConfirmationArgs(
                        chosenPoint
                    )
                )
            )
        } else {
            navigator.newStack(
                DeliveryConfirmationScreen(
                    DeliveryConfirmationArgs(
                        chosenPoint
                    )
                )
            )
        }
    }

    /**
     * Copies chosenPoint, orderId and product from the action into ChooseDeliveryPointArgs, with
     * fixed values in the other positions, and pushes the screen on top.
     */
    private fun showChooseDeliveryPoints(startArgs: DeliveryFlowRouteAction.ShowChooseDeliveryPoints) {
        navigator.forward(
            ChooseDeliveryPointScreen(
                ChooseDeliveryPointArgs(
                    startArgs.chosenPoint,
                    true,
                    true,
                    startArgs.orderId,
                    null,
                    startArgs.product
                )
            )
        )
    }

    /**
     * The result is returned to the view model as a posted UI event: the extended location if
     * there is a result, or a cancel event if the result is null.
     */
    private fun postLocationResult(activity: BaseActivity, result: ChooseLocationResult?) {
        if (result != null) {
            activity.postEvent(DeliveryFlowUiEvent.ChooseLocationResult(result.extendedLocation))
        } else {
            activity.postEvent(DeliveryFlowUiEvent.ChooseLocationCanceled())
        }
    }
}
