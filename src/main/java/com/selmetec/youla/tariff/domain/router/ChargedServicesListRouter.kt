/*
 * Turns route events for the tariff and paid-services screens into changes on an attached
 * activity: fragment transactions in its container, one tracked bottom sheet, one tracked popup,
 * and activities started for a result. accept is the single entry point and hands each event to a
 * private handler. Almost every handler does nothing unless attachActivity has been called and the
 * activity passes isAlive. A private stack of names mirrors the named back stack entries this
 * class adds, so onBackPressed and popBackStackTo can pop by name. Popup button clicks come back
 * out as UI events through the flowable returned by getProcessor.
 */
package com.selmetec.youla.tariff.domain.router

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.model.CallMeRouteEvent
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.presentation.fragments.createCallMeDialog
import com.selmetec.youla.payment_services.presentation.fragments.createOnbordingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.TariffExternalRouter
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.action.CreateTariffAction
import com.selmetec.youla.tariff.plans.presentation.createTariffPlansListFragment
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.fragments.createTariffActionsBottomSheetFragment
import com.selmetec.youla.tariff.presentation.fragments.createTariffListFragment
import com.selmetec.youla.tariff.tariff_info.presentation.createTariffInfoFragment
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.intent.WalletIntent
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.Stack
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements Consumer so it can be passed straight to an Rx subscribe call as the route handler;
 * being scoped, it outlives single activities, which is why the activity is attached and detached
 * instead of injected.
 */
@PaymentsServicesScope
class ChargedServicesListRouter @Inject constructor(
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val externalRouter: TariffExternalRouter,
    private val marketIntentProvider: MarketIntentProvider
) : Consumer<RouteEvent> {

    /**
     * Set by attachActivity and cleared by detachActivity; while it is null, routes that need it
     * are dropped, not queued.
     */
    private var activity: BaseActivity? = null
    /**
     * The bottom sheet on screen, or null; goBack closes it before any other back action, and both
     * dismissBottomSheet and the sheet's own dismiss listener clear it.
     */
    private var bottomSheet: BottomSheetComponent? = null
    /**
     * The popup on screen; each show method dismisses the previous one first, so at most one is
     * tracked.
     */
    private var popup: PopupComponent? = null
    private var dialog: Dialog? = null
    /**
     * Back stack names added by this class, most recent on top; only the call-me and onboarding
     * names are pushed here. It must stay in step with the fragment manager, because onBackPressed
     * pops whatever name is on top.
     */
    private val backStack: Stack<String> = Stack()
    /**
     * A PublishProcessor delivers only to subscribers present at emission time, so clicks made
     * while nothing subscribes to getProcessor are lost.
     */
    private val uiEventProcessor = PublishProcessor.create<UIEvent>()
    private val uiEvents: Flowable<UIEvent> = uiEventProcessor

    /**
     * Must be called before routes arrive; it overwrites any earlier activity without closing what
     * that activity showed.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    /**
     * Closes the dialog, popup and bottom sheet before dropping the activity; after this every
     * activity-bound route is ignored until the next attach.
     */
    fun detachActivity() {
        dialog?.dismiss()
        dialog = null
        dismissPopup()
        dismissBottomSheet()
        activity = null
    }

    fun getProcessor(): Flowable<UIEvent> = uiEvents

    fun onBackPressed() {
        activity?.let {
            if (it.isAlive()) {
                // Pops the most recent tracked name. POP_BACK_STACK_INCLUSIVE removes that entry
                // and every entry above it, including untracked ones such as a web view added
                // after the onboarding screen. Only with nothing tracked does it fall back to
                // goBack.
                if (!backStack.isEmpty()) {
                    it.supportFragmentManager
                        .popBackStack(backStack.pop(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else {
                    goBack()
                }
            }
        }
    }

    /**
     * Event types not matched below fall through the when and are ignored.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is TariffRoute.ShowChargedServicesList -> {
                showTariffList()
            }
            is TariffRoute.ShowTariffInfo -> {
                showTariffInfo()
            }
            is TariffRoute.ShowSelectTariffPlans -> {
                showTariffPlans()
            }
            is TariffRoute.EditTariff -> {
                editTariff(route.tariffId)
            }
            is TariffRoute.ChangePaymentTariff -> {
                changePaymentTariff(route.tariffId)
            }
            is TariffRoute.CreateTariff -> {
                createTariff(route.priceSetId, route.isTrial)
            }
            is BaseRouteEvent.WebView -> {
                showWebView(route.url, route.titleRes)
            }
            is BaseRouteEvent.RouteAction -> {
                handleRouteAction(route.action)
            }
            is TariffRoute.OpenPortfolio -> {
                openPortfolio()
            }
            is TariffRoute.UpdateApp -> {
                openMarket()
            }
            is TariffRoute.Back -> {
                goBack()
            }
            is TariffRoute.RemoveDialog -> {
                removeDialogs()
            }
            is CallMeRouteEvent -> {
                showCallMeDialog(route.title, route.message, route.phone, route.name, route.sipUniSource)
            }
            is TariffRoute.ShowOnboardingFeatures -> {
                showOnboardingFeatures(route.data, route.selectedSlug, route.productId, route.source)
            }
            is TariffRoute.ShowOnboardingFeaturesFlow -> {
                showOnboardingFeaturesFlow(route.data, route.selectedSlug, route.productId, route.source)
            }
            is TariffRoute.ShowSuccessPopup -> {
                showSuccessPopup(route.title, route.message, route.btnText)
            }
            is TariffRoute.ShowChoices -> {
                showActionsBottomSheet(route.choices, route.priceSetId, route.tariffId)
            }
            is TariffRoute.ShowSuccessAddTrialFeaturePopup -> {
                showSuccessAddTrialFeaturePopup(route)
            }
            is TariffRoute.OpenStore -> {
                openStore(route)
            }
            is TariffRoute.CreateWallet -> {
                createWallet()
            }
            is TariffRoute.OpenWallet -> {
                openWallet(route.needForcedFillUp)
            }
        }
    }

    private fun showCallMeDialog(title: String, message: String, phone: String, name: String, sipUniSource: Int?) {
        activity?.let {
            if (it.isAlive()) {
                val fragment = createCallMeDialog(title, message, phone, name, SCREEN, sipUniSource)
                // The back stack name is pushed onto backStack in the same chain, so onBackPressed
                // and removeDialogs can later pop the dialog by name. The dialog is shown through
                // this very transaction, and executePendingTransactions applies it before the
                // method returns.
                it.supportFragmentManager.beginTransaction()
                    .addToBackStack(TAG_CALL_ME)
                    .also { backStack.push(TAG_CALL_ME) }
                    .let { transaction ->
                        fragment.show(transaction, TAG_CALL_ME)
                        it.supportFragmentManager.executePendingTransactions()
                    }
            }
        }
    }

    /**
     * Each call does nothing when its name is absent from backStack; otherwise that entry and
     * everything above it are popped.
     */
    private fun removeDialogs() {
        popBackStackTo(TAG_INSUFFICIENT_WALLET_COIN, true)
        popBackStackTo(TAG_CALL_ME, true)
    }

    /**
     * An open bottom sheet is closed and nothing else happens; only with no sheet is the
     * activity's own back handling invoked.
     */
    private fun goBack() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                if (bottomSheet != null) {
                    dismissBottomSheet()
                } else {
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Only CreateTariffAction is handled; other actions are ignored. goBack runs first, then a
     * creation flow starts with no tariff id, taking the price set and trial flag from the action.
     */
    private fun handleRouteAction(action: com.selmetec.youla.base.action.api.model.base.Action) {
        when (action) {
            is CreateTariffAction -> {
                goBack()
                startTariffFlow(tariffId = null, priceSetId = action.priceSetId, isTrial = action.isTrial)
            }
        }
    }

    private fun showWebView(url: String, titleRes: Int) {
        activity?.let {
            if (it.isAlive()) {
                // Added over the current content rather than replacing it, with all four
                // animations 0 (none). Its back stack name is not pushed onto backStack, so
                // onBackPressed removes it either by an inclusive pop of a lower tracked entry or
                // through goBack. commitAllowingStateLoss lets the commit run even after the
                // activity has saved its state.
                VasPayWebViewFragment.getInstance(SCREEN, url, titleRes).apply {
                    it.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(0, 0, 0, 0)
                        .add(R.id.container, this, TAG_WEBVIEW)
                        .addToBackStack(TAG_WEBVIEW)
                        .commitAllowingStateLoss()
                    it.supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    private fun showTariffList() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                popBackStackTo(TAG_LIST, true)
                // Replaces the container content without a back stack entry, so the list becomes
                // the base screen. executePendingTransactions applies it at once, so the list is
                // already in place when showOnboardingFeaturesFlow adds onboarding on top.
                createTariffListFragment().apply {
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(0, 0, 0, 0)
                        .replace(R.id.container, this, TAG_LIST)
                        .commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    private fun openPortfolio() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                externalRouter.openPortfolio(activity)
            }
        }
    }

    /**
     * The parameter is also named popup, so this.popup is needed to reach the field.
     */
    private fun showSuccessAddTrialFeaturePopup(popup: TariffRoute.ShowSuccessAddTrialFeaturePopup) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                dismissPopup()
                // The first button reports the feature slug as SettingsTrialFeatureClick to
                // getProcessor subscribers, the second uses the shared close label, and
                // resultAction clears the tracked popup once it finishes.
                this.popup = activity.showSuccessAddTrialFeaturePopup(
                    message = popup.message,
                    title = popup.title,
                    firstButtonText = popup.buttonText,
                    secondButtonText = resourceProvider.getString(R.string.tariff_popup_close_button),
                    firstButtonClickAction = {
                        uiEventProcessor.onNext(TariffUIEvent.SettingsTrialFeatureClick(popup.featureSlug))
                    },
                    resultAction = { this.popup = null })
            }
        }
    }

    private fun showSuccessPopup(title: String, message: String, btn: String) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Both the sheet and any earlier popup are closed so this popup stands alone.
                dismissBottomSheet()
                dismissPopup()
                PopupComponent.Builder(activity)
                    .setTexts(PopupComponent.Texts(title, message))
                    .addButton(PopupComponent.Button(btn, PopupComponent.Button.Type.PRIMARY) {
                        // The single button resets the container to the list and asks subscribers
                        // to reload with RefreshTariff; the popup is built non-cancellable.
                        showTariffList()
                        uiEventProcessor.onNext(TariffUIEvent.RefreshTariff())
                    })
                    .setCancellable(false)
                    .build()
                    .apply {
                        // Clears the field on any dismissal; the field is set only after show.
                        setOnDismissListener {
                            popup = null
                        }
                    }.also {
                        it.show()
                        popup = it
                    }
            }
        }
    }

    private fun showActionsBottomSheet(choices: List<TariffActionChoice>, priceSetId: String?, tariffId: String?) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Only one sheet is kept: any open sheet is closed before the new one is built.
                dismissBottomSheet()
                // Header is the close icon tinted with icon_primary plus the actions title; the
                // content fragment gets the choices and both ids, either of which may be null, and
                // the sheet wraps its content.
                BottomSheetComponent.Content(
                    BottomSheetHeaderData(
                        activity.getTintDrawableCompat(
                            com.selmetec.youla.base.design_resources.R.drawable.ic_close,
                            com.selmetec.youla.base.design_resources.R.color.icon_primary
                        ),
                        resourceProvider.getString(R.string.tariff_actions_title)
                    ),
                    createTariffActionsBottomSheetFragment(SCREEN, choices, priceSetId, tariffId),
                    BottomSheetComponent.Size.WRAP_CONTENT
                ).apply {
                    val component = BottomSheetComponent().apply {
                        // The header's start icon closes the sheet through the same path as
                        // goBack.
                        setStartOnClickListener {
                            dismissBottomSheet()
                        }
                        // Covers dismissals that do not go through dismissBottomSheet, so the
                        // field never points at a closed sheet.
                        onDismissListener = object : BottomSheetComponent.OnDismissListener {
                            override fun onDismissed() {
                                bottomSheet = null
                            }
                        }
                    }
                    component.replace(this, BottomSheetComponent.Animation.PUSH)
                    component.show(activity.supportFragmentManager)
                    // Assigned only after show, so a failure in show leaves the field unchanged.
                    bottomSheet = component
                }
            }
        }
    }

    private fun showTariffInfo() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Replaced under the fragment's class simple name, with no back stack entry and no
                // executePendingTransactions, so the commit is applied later, not before the
                // method returns.
                createTariffInfoFragment().apply {
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(0, 0, 0, 0)
                        .replace(R.id.container, this, this::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    private fun showTariffPlans() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Same pattern as showTariffInfo: no back stack entry and a deferred commit.
                createTariffPlansListFragment().apply {
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(0, 0, 0, 0)
                        .replace(R.id.container, this, this::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    private fun openWallet(forceFillUp: Boolean) {
        // Runs before the activity check, so the sheet closes even when no activity is attached.
        dismissBottomSheet()
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Balance screen off, requisites on, and the fill-up popup forced only when the
                // flag is true; started for a result with REQUEST_WALLET_CODE.
                WalletActivityConfig.Builder()
                    .setBalanceScreenEnabled(false)
                    .setRequisitesScreenEnabled(true)
                    .setForcedShowFillUpPopup(forceFillUp)
                    .build()
                    .let { WalletIntent(it).apply { executeForResult(activity, REQUEST_WALLET_CODE) } }
            }
        }
    }

    private fun showOnboardingFeatures(data: OnboardingData, selectedSlug: String?, productId: String?, source: TariffFeatureSource?) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // A null selectedSlug is passed as an empty string.
                createOnbordingFeaturesFragment(SCREEN, data, selectedSlug.orEmpty(), productId, source).apply {
                    val fadeIn = com.selmetec.youla.base.design.R.animator.alpha_fast_in
                    val fadeOut = com.selmetec.youla.base.design.R.animator.alpha_fast_out
                    // The fade pair is used for both enter/exit and pop enter/pop exit. The
                    // fragment is added without a tag on top of the content, and its back stack
                    // name is pushed so the next onBackPressed pops it first; the transaction is
                    // applied before returning.
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(fadeIn, fadeOut, fadeIn, fadeOut)
                        .add(R.id.container, this)
                        .addToBackStack(TAG_ONBOARDING_FEATURES)
                        .also { backStack.push(TAG_ONBOARDING_FEATURES) }
                        .commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    private fun showOnboardingFeaturesFlow(data: OnboardingData, selectedSlug: String?, productId: String?, source: TariffFeatureSource?) {
        // The list is placed first, so onboarding sits above it and backing out of onboarding
        // lands on the list.
        showTariffList()
        showOnboardingFeatures(data, selectedSlug, productId, source)
    }

    private fun changePaymentTariff(tariffId: String) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                dismissBottomSheet()
                // Unlike startTariffFlow, loading is shown at once, before the chain is built.
                activity.showFullScreenLoading()
                TariffFlowInitData()
                    .withTariffId(tariffId)
                    .withFlowTarget(FLOW_TARGET_PAYMENT_CHANGE)
                    .run { getTariffFlowInteractor().startFlow(this) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnEvent { activity.hideFullScreenLoading() }
                    .subscribe(
                        { openCreateTariffIntent(activity) },
                        { activity.displayLoadingError(it) }
                    )
                    .also { activity.addDisposable(it) }
            }
        }
    }

    private fun openCreateTariffIntent(activity: BaseActivity) {
        // Opened translucent with REQUEST_TARIFF_CREATE_CODE, the same code startTariffFlow uses
        // on success.
        TariffCreateIntent()
            .makeTranslucent()
            .executeForResult(activity, REQUEST_TARIFF_CREATE_CODE)
    }

    private fun openMarket() {
        activity?.let { activity ->
            if (activity.isAlive()) {
                val packageName = activity.packageName
                // The market intent targets the app's own package name.
                val marketIntent = marketIntentProvider.getMarketIntent(packageName)
                activity.startActivity(marketIntent)
            }
        }
    }

    private fun editTariff(tariffId: String) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                dismissBottomSheet()
                // Sets only the tariff id; editing never runs as a trial.
                startTariffFlow(tariffId = tariffId, priceSetId = null, isTrial = false)
            }
        }
    }

    private fun createTariff(priceSetId: String?, isTrial: Boolean) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                dismissBottomSheet()
                // Sets only the price set, possibly none, and the trial flag.
                startTariffFlow(tariffId = null, priceSetId = priceSetId, isTrial = isTrial)
            }
        }
    }

    private fun startTariffFlow(tariffId: String?, priceSetId: String?, isTrial: Boolean) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Only non-null ids are set, and isTrial() is called only when the flag is true.
                // For example, editTariff("42") sets only the tariff id, while createTariff(null,
                // true) sets only the trial mark.
                TariffFlowInitData()
                    .also { initData ->
                        tariffId?.let { initData.withTariffId(it) }
                        priceSetId?.let { initData.withPriceSetId(it) }
                        if (isTrial) {
                            initData.isTrial()
                        }
                    }
                    .let { getTariffFlowInteractor().startFlow(it) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { activity.showFullScreenLoading() }
                    .doOnEvent { activity.hideFullScreenLoading() }
                    .subscribe(
                        { TariffCreateIntent().executeForResult(activity, REQUEST_TARIFF_CREATE_CODE) },
                        { activity.displayLoadingError(it) }
                    )
                    .also { activity.addDisposable(it) }
            }
        }
    }

    private fun openStore(route: TariffRoute.OpenStore) {
        activity?.let { activity ->
            if (activity.isAlive()) {
                // The store id from the route is passed on unchanged.
                externalRouter.openStore(activity, route.storeId)
            }
        }
    }

    private fun createWallet() {
        // Same order as openWallet: the sheet closes before the activity check.
        dismissBottomSheet()
        activity?.let { activity ->
            if (activity.isAlive()) {
                // Only requisites are enabled and no fill-up popup is forced. It shares
                // REQUEST_WALLET_CODE with openWallet, so the request code alone does not tell the
                // two results apart.
                WalletActivityConfig.Builder()
                    .setRequisitesScreenEnabled(true)
                    .build()
                    .let { WalletIntent(it).apply { executeForResult(activity, REQUEST_WALLET_CODE) } }
            }
        }
    }

    private fun dismissBottomSheet() {
        bottomSheet?.let {
            // back() asks the sheet to close; the field is cleared at once, so repeated calls do
            // nothing.
            it.back()
            bottomSheet = null
        }
    }

    private fun dismissPopup() {
        popup?.dismiss()
        popup = null
    }

    /**
     * Asks the Provider on every flow start instead of holding an instance in a field.
     */
    private fun getTariffFlowInteractor(): TariffFlowInteractor = tariffFlowInteractorProvider.get()

    /**
     * Drops tracked back stack entries above [tag] and pops the fragment back stack down to it;
     * with [inclusive] the entry for [tag] is popped as well.
     */
    private fun popBackStackTo(tag: String, inclusive: Boolean) {
        // Example with backStack [A, B, C] and tag A, not inclusive: C is dropped, the recursion
        // drops B, then finds A on top. It pushes B back and calls onBackPressed, which pops B and
        // C from the fragment manager, leaving [A]. If the activity is detached or not alive,
        // onBackPressed does nothing, so the dropped names are gone from backStack while the
        // fragment manager is untouched.
        if (backStack.contains(tag) && backStack.peek() != tag) {
            backStack.pop().let {
                if (backStack.peek() != tag || inclusive) {
                    popBackStackTo(tag, inclusive)
                } else {
                    backStack.push(it)
                    onBackPressed()
                }
            }
        } else if (backStack.contains(tag) && inclusive) {
            // Reached with the tag on top and inclusive set; onBackPressed pops it together with
            // everything above. A tag that is absent, or on top without inclusive, changes
            // nothing.
            onBackPressed()
        }
    }

    companion object {
        /**
         * Screen name passed to the dialogs and fragments this router creates.
         */
        private const val SCREEN = "payment_type_list"
        private const val TAG_LIST = "limits.list.fragment"
        private const val TAG_INSUFFICIENT_WALLET_COIN = "y_extra_insufficient_wallet_coin_dialog"
        private const val TAG_CALL_ME = "y_extra_call_me_dialog"
        private const val TAG_WEBVIEW = "y_extra_webview"
        private const val TAG_ONBOARDING_FEATURES = "y_extra_onboarding_features"

        /**
         * Request codes for starting the tariff creation and wallet screens for a result.
         */
        private const val REQUEST_TARIFF_CREATE_CODE = 100
        private const val REQUEST_WALLET_CODE = 1000

        /**
         * Flow target set only by changePaymentTariff.
         */
        private const val FLOW_TARGET_PAYMENT_CHANGE = "payment_change"
    }
}
