/*
 * Turns route events from the tariff info screen into navigation: back and fragment screens go
 * through a SupportNavigator, while changing the payment method launches an activity through an
 * ActivityResultDelegate registered on the activity's result registry. In init the delegate's UI
 * events are subscribed to the given handler, the subscription joins the supplied disposables, and
 * the delegate is added as an observer of the fragment's lifecycle. Results reach the handler
 * wrapped as BaseUiEvent.Result.
 */
package com.selmetec.youla.tariff.domain.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.createTariffPlansListFragment
import com.selmetec.youla.tariff.presentation.action.CreateTariffActivityResult
import com.selmetec.youla.tariff.presentation.action.CreateTariffActivityResultContract
import com.selmetec.youla.tariff.presentation.action.CreateTariffInitData
import com.selmetec.youla.tariff.tariff_features.createTariffFeaturesFragment
import com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoRouteEvent

class TariffInfoRouter(
    private val activity: FragmentActivity,
    fragment: TariffInfoFragment,
    @IdRes containerResId: Int,
    editResultMapper: EditTariffActivityResultMapper,
    uiEventHandler: (UIEvent) -> Unit,
    disposables: DisposableDelegate.Container
) {

    private val navigator: SupportNavigator = SupportNavigator(activity, containerResId)

    /**
     * Declared lazy but forced right away by init, so it exists for the router's whole life; it is
     * built by the helper below because it needs the activity's registry.
     */
    private val activityResultDelegate: ActivityResultDelegate<CreateTariffInitData, CreateTariffActivityResult> by lazy {
        createActivityResultDelegate(editResultMapper, this)
    }

    /**
     * Subscribing before adding the lifecycle observer means no delegate event can be emitted
     * before the handler is attached.
     */
    init {
        activityResultDelegate.uiEvents
            .subscribe(uiEventHandler)
            .let(disposables::plusAssign)
        fragment.lifecycle.addObserver(activityResultDelegate)
    }

    /**
     * Event types other than the four listed fall through without any action.
     */
    fun handle(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back -> goBack()

            is TariffInfoRouteEvent.TariffFeatures -> openTariffFeatures(event)

            is TariffInfoRouteEvent.ChangePaymentMethod -> launchChangePaymentMethod()

            is TariffInfoRouteEvent.TariffPlans -> openTariffPlans()
        }
    }

    private fun goBack() {
        navigator.back()
    }

    private fun launchChangePaymentMethod() {
        // The true flag goes into CreateTariffInitData as is; launching through the delegate makes
        // the result come back as a UI event instead of a callback here.
        activityResultDelegate.launch(CreateTariffInitData(true))
    }

    /**
     * Wraps the mapper in a CreateTariffActivityResultContract and binds it to the activity
     * registry under CHANGE_PAYMENT_METHOD_ACTIVITY_REQUEST_KEY.
     */
    private fun createActivityResultDelegate(
        mapper: EditTariffActivityResultMapper,
        router: TariffInfoRouter
    ): ActivityResultDelegate<CreateTariffInitData, CreateTariffActivityResult> =
        mapper
            .let(::CreateTariffActivityResultContract)
            .let { contract ->
                ActivityResultDelegate(
                    contract = contract,
                    registry = router.activity.activityResultRegistry,
                    key = CHANGE_PAYMENT_METHOD_ACTIVITY_REQUEST_KEY,
                    mapper = BaseUiEvent::Result
                )
            }

    /**
     * Recorded on the back stack, so back from the features screen returns to tariff info.
     */
    private fun openTariffFeatures(event: TariffInfoRouteEvent.TariffFeatures) {
        navigator.navigateTo(createTariffFeaturesFragment(event.data))
    }

    /**
     * Clears the back stack and shows the plans list without recording it, so back from plans is
     * not undone into this screen.
     */
    private fun openTariffPlans() {
        navigator.navigateTo(createTariffPlansListFragment(), withBackStack = false, withClearStack = true)
    }
}
