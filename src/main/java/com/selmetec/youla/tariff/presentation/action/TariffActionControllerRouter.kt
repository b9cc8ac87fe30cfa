/*
 * Turns route events from the tariff action controller into navigation. Fragment screens are
 * pushed through a SupportNavigator into containerId. The create-tariff screen goes through an
 * ActivityResultDelegate, whose results come back to uiEventHandler as UI events. Wallet screens
 * are started on the host activity with a request code. init calls requireActivity, so the router
 * must be built while the fragment is attached.
 */
package com.selmetec.youla.tariff.presentation.action

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.router.SupportNavigator
import com.selmetec.youla.tariff.models.domain.action.ActionControllerRouteEvent
import com.selmetec.youla.tariff.plans.presentation.createTariffPlansListFragment
import com.selmetec.youla.tariff.tariff_info.presentation.createTariffInfoFragment
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.intent.WalletIntent

/**
 * Both wallet launches use this code, so the activity cannot tell their results apart by code
 * alone.
 */
private const val REQUEST_CODE_WALLET = 1000

class TariffActionControllerRouter(
    private val fragment: Fragment,
    private val disposables: DisposableDelegate.Container,
    @IdRes private val containerId: Int,
    private val editResultMapper: EditTariffActivityResultMapper,
    uiEventHandler: (UIEvent) -> Unit
) {

    private val navigator: SupportNavigator
    /**
     * Although held as a Lazy, init reads it at once, so the delegate is built during
     * construction.
     */
    private val resultDelegate: Lazy<ActivityResultDelegate<CreateTariffInitData, CreateTariffActivityResult>>

    init {
        val activity = fragment.requireActivity()
        navigator = SupportNavigator(activity, containerId)
        resultDelegate = lazy { createResultDelegate() }
        // Each result, wrapped by BaseUiEvent::Result, is forwarded to the handler; the
        // subscription joins the shared container, so the owner of disposables ends it.
        disposables += getResultDelegate().uiEvents.subscribe { uiEventHandler(it) }
        // The delegate is added as an observer of the fragment's lifecycle, so it gets that
        // lifecycle's callbacks.
        fragment.lifecycle.addObserver(getResultDelegate())
    }

    fun handle(event: RouteEvent) {
        // Any RouteEvent that matches none of these branches is ignored with no action.
        when (event) {
            is ActionControllerRouteEvent.CreateTariffByPlan -> launchCreateTariff(event)
            is ActionControllerRouteEvent.ShowTariffPlans -> showTariffPlans()
            is ActionControllerRouteEvent.ShowTariffInfo -> showTariffInfo()
            is ActionControllerRouteEvent.PayTariffByCard -> payByCard(event)
            is ActionControllerRouteEvent.CreateWallet -> openCreateWallet()
            is ActionControllerRouteEvent.OpenWallet -> openWallet(event)
        }
    }

    private fun launchCreateTariff(event: ActionControllerRouteEvent.CreateTariffByPlan) {
        getResultDelegate().launch(CreateTariffInitData(event.isTranslucent))
    }

    private fun createResultDelegate(): ActivityResultDelegate<CreateTariffInitData, CreateTariffActivityResult> {
        // Registers on the host activity's registry, keyed by the fragment class's simple name,
        // with the contract above deciding how the screen is launched and parsed.
        return ActivityResultDelegate(
            CreateTariffActivityResultContract(editResultMapper),
            fragment.requireActivity().activityResultRegistry,
            fragment::class.java.simpleName,
            BaseUiEvent::Result
        )
    }

    private fun getResultDelegate(): ActivityResultDelegate<CreateTariffInitData, CreateTariffActivityResult> {
        return resultDelegate.value
    }

    private fun showTariffPlans() {
       navigator.navigateTo(
           createTariffPlansListFragment()
       )
    }

    private fun showTariffInfo() {
        navigator.navigateTo(
            createTariffInfoFragment()
        )
    }

    private fun payByCard(event: ActionControllerRouteEvent.PayTariffByCard) {
        // Opens the payment web view with the fixed "payment_type_list" identifier, the event's
        // URL and the pay title resource.
        navigator.navigateTo(
            VasPayWebViewFragment.getInstance(
                "payment_type_list",
                event.url,
                R.string.vas_web_view_pay_title
            )
        )
    }

    private fun openWallet(event: ActionControllerRouteEvent.OpenWallet) {
        val activity = fragment.requireActivity()
        // Starts the wallet only when isAlive() holds; otherwise the event is dropped.
        if (activity.isAlive()) {
            // Hides the balance screen, shows the requisites screen, and lets the event decide
            // whether the fill-up popup is forced.
            val config = with(WalletActivityConfig.Builder()) {
                setBalanceScreenEnabled(false)
                setRequisitesScreenEnabled(true)
                setForcedShowFillUpPopup(event.needForceFillUp)
                build()
            }
            // The result goes to the activity's own result callback, not to the result delegate,
            // so it never reaches uiEventHandler through this router.
            WalletIntent(config)
                .executeForResult(activity, REQUEST_CODE_WALLET)
        }
    }

    private fun openCreateWallet() {
        val activity = fragment.requireActivity()
        if (activity.isAlive()) {
            // Only the requisites screen is set, and every other builder option keeps its default.
            val config = WalletActivityConfig.Builder()
                .setRequisitesScreenEnabled(true)
                .build()
            WalletIntent(config)
                .executeForResult(activity, REQUEST_CODE_WALLET)
        }
    }
}
