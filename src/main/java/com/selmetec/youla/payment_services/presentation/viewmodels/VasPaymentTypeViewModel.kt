/*
 * Runs the screen state for choosing a plan and payment method for a paid service, with an
 * optional auto-renewal switch. init picks the interactor, analytics interactor and events
 * delegate by a type string from the arguments, and must run before any UI event arrives. A Load
 * event first fetches region-plan data, then payment methods. Each later selection or expand
 * change reloads payment methods with the current plan, payment type and expansion flags. Every
 * result or error is posted as a fresh VasPaymentTypeState that repeats the auto-renewal fields,
 * so the switch keeps its value across reloads.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalPaymentInitData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalUIEvent
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

class VasPaymentTypeViewModel @Inject constructor(
    private val paymentsEventsDelegateFactory: PaymentsEventsDelegateFactory,
    private val interactorFactory: PaymentTypeInteractorFactory,
    private val analyticsInteractorFactory: AnalyticsInteractorFactory,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    abProvider: AbConfigProvider,
) : BaseVm<VasPaymentTypeState>() {

    private lateinit var interactor: PaymentTypeInteractor

    private lateinit var analyticInteractor: AnalyticsInteractor

    private lateinit var eventsDelegate: VMEventsDelegate

    /**
     * Kept opposite to isPlansExpanded by both expand handlers, so at most one of the two lists is
     * open after an expand event.
     */
    private var paymentsExpanded: Boolean = false

    private var selectedPlan: VasPlanItemMeta? = null

    private var selectedPaymentType: VasPaymentTypeMeta? = null

    private var autoRenewalInitData: VasAutoRenewalPaymentInitData? = null

    /**
     * Copied from the latest payment result; shouldShowRegionTooltip needs it to be true.
     */
    private var allowShowTooltip: Boolean = false

    /**
     * Set once the tooltip has been posted, so later results within this instance never show it
     * again.
     */
    private var regionTooltipShown: Boolean = false

    private var isPlansExpanded: Boolean = true

    /**
     * Starts from the cached A/B value; init reads this start value for promotion data before it
     * overwrites the field.
     */
    private var autoRenewalChecked: Boolean =
        abProvider.provideAbTestConfigCached().tests.vasPromotionProlongToggleValue

    /**
     * Set from the region-plan load result and used both as the shimmer flag and in the
     * payments-expanded argument of loadPaymentMethods.
     */
    private var hasFewPlans: Boolean = true

    /**
     * A null selection becomes an empty string, so loadPaymentData always gets a non-null id,
     * including before the first result.
     */
    private fun getPaymentTypeId() = selectedPaymentType?.id.orEmpty()
    private fun getSelectedPlanPlaceId() = selectedPlan?.placeId.orEmpty()

    /**
     * Payment methods are loaded only after region-plan data succeeds, so hasFewPlans is set
     * before the first payment request builds its arguments.
     */
    private fun loadRegionsPlan() {
        disposables += interactor.loadRegionsPlanData()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                {
                    postLoadingState(it)
                    hasFewPlans = it
                    loadPaymentMethods()
                },
                ::showThrowable,
            )
    }

    private fun loadPaymentMethods() {
        // Stored under a fixed key in disposables, unlike the region load, which is added with +=.
        disposables[KEY_DISPOSABLE_PAYMENT_METHODS] = interactor.loadPaymentData(
            getPaymentTypeId(),
            isPlansExpanded,
            getSelectedPlanPlaceId(),
            // payments stay collapsed only while there are several plans and payments were not expanded
            if (paymentsExpanded || !hasFewPlans) true else false,
            if (autoRenewalInitData?.isFreeBonusPay == true) "boost_bonuses_only" else null,
        )
            .doOnSuccess {
                // Runs before observeOn hands the result to the main scheduler, so selections are
                // filled in before showResults reads the state.
                applySelectionFromResult(it)
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                ::showResults,
                ::showThrowable,
            )
    }

    /**
     * Server defaults fill only empty selections, so a plan or payment type the user or restore
     * already chose is kept. The tooltip flag is always replaced.
     */
    private fun applySelectionFromResult(data: PaymentsMethodsResultData) {
        if (selectedPlan == null) {
            selectedPlan = data.selectedPlan
        }
        if (selectedPaymentType == null) {
            selectedPaymentType = data.selectedPaymentType
        }
        allowShowTooltip = data.allowShowTooltip
    }

    private fun markRegionTooltipShown() {
        interactor.setShownRegionTooltip()
        regionTooltipShown = true
    }

    private fun postLoadingState(
        hasFewPlans: Boolean,
    ) {

        // Loading state carries no items; the interactor decides whether a compact loader is
        // shown.
        postViewState(
            VasPaymentTypeState(
                _isCompactLoading = interactor.isCompactLoading(),
                hasPlansForShimmer = hasFewPlans,
                isAutoRenewalVisible = isAutoRenewalAvailable(),
                isAutoRenewalChecked = autoRenewalChecked,
                titleAutoRenewal = autoRenewalInitData?.titleAutoRenewal,
                descriptionAutoRenewal = autoRenewalInitData?.descriptionAutoRenewal,
            ),
        )
    }

    internal fun showResults(result: PaymentsMethodsResultData) {
        // The check runs before posting, and the flag is marked only after the state has been
        // posted.
        val isRegionTooltipShown = shouldShowRegionTooltip()
        postViewState(
            VasPaymentTypeState(
                showTooltip = isRegionTooltipShown,
                items = result.items,
                actionButton = result.button,
                isAutoRenewalVisible = isAutoRenewalAvailable(),
                isAutoRenewalChecked = autoRenewalChecked,
                titleAutoRenewal = autoRenewalInitData?.titleAutoRenewal,
                descriptionAutoRenewal = autoRenewalInitData?.descriptionAutoRenewal,
            ),
        )
        if (isRegionTooltipShown) {
            markRegionTooltipShown()
        }
    }

    internal fun showThrowable(throwable: Throwable) {
        // Error state clears the shimmer and flags a retry action.
        postViewState(
            VasPaymentTypeState(
                error = throwable,
                errorWithAction = true,
                hasPlansForShimmer = false,
                isAutoRenewalVisible = isAutoRenewalAvailable(),
                isAutoRenewalChecked = autoRenewalChecked,
                titleAutoRenewal = autoRenewalInitData?.titleAutoRenewal,
                descriptionAutoRenewal = autoRenewalInitData?.descriptionAutoRenewal,
            ),
        )
    }

    private fun load() {
        loadRegionsPlan()
    }

    private fun updatePhoneNumber(phone: String) {
        interactor.updatePhoneNumber(phone)
        loadPaymentMethods()
    }

    private fun onAutoRenewalSwitchChecked(event: PaymentTypeUIEvents.AutoRenewalSwitchChecked) {
        // The interactor is told only about a real change, so a repeated event with the same value
        // does not notify it twice.
        if(autoRenewalChecked != event.isChecked) {
            interactor.autoRenewalCheckedChange(event.isChecked)
        }
        autoRenewalChecked = event.isChecked
        // The alert is shown when the switch is turned on while payment type 1 is selected and
        // auto-renewal is available. When there is no init data title, the help popup title is
        // used in the description.
        if (autoRenewalChecked
            && isAutoRenewalPaymentSelected()
            && isAutoRenewalAvailable()) {
            postEvent(
                VasAutoRenewalServiceEvent.ShowAutoRenewalAlertPopup(
                    title = resourceProvider.getString(R.string.vas_auto_renewal_change_payment_type_popup_title),
                    description = resourceProvider.getString(R.string.vas_auto_renewal_available_payment_type_description,
                        autoRenewalInitData?.title
                            ?: resourceProvider.getString(R.string.vas_auto_renewal_help_popup_title)),
                )
            )
        }
    }

    private fun showAutoRenewalInfo() {
        // Does nothing when no init data arrived in the arguments.
        autoRenewalInitData?.let {
            postEvent(
                VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup(
                    it.iconUrl,
                    it.title,
                    it.description,
                )
            )
        }
    }

    private fun moveBack() {
        interactor.back()
    }

    private fun buy() {
        // Nullable selections are passed as they are, so buy can run before any result has filled
        // them.
        interactor.buy(
            selectedPlan,
            selectedPaymentType,
            autoRenewalChecked,
        )
    }

    private fun onCancelRetry() {
        interactor.cancelRetry()
    }

    private fun onPaymentItemClick(event: PaymentTypeUIEvents.ClickPaymentItemAction) {
        val meta = event.meta
        // Only payment method type 1 triggers a phone number change request; other item clicks are
        // ignored.
        if (meta.paymentMethodType == 1) {
            interactor.requestChangePhoneNumber(meta.phoneNumber)
        }
    }

    private fun onExpandPayments(event: PaymentTypeUIEvents.ExpandPayments) {
        // Example: ExpandPayments(true) sets paymentsExpanded to true and isPlansExpanded to
        // false, then reloads.
        paymentsExpanded = event.isExpanded
        isPlansExpanded = !paymentsExpanded
        loadPaymentMethods()
    }

    private fun onExpandPlans(event: PaymentTypeUIEvents.ExpandPlans) {
        isPlansExpanded = event.isExpanded
        paymentsExpanded = !isPlansExpanded
        loadPaymentMethods()
    }

    private fun onRetry() {
        interactor.retry()
    }

    private fun onSelectedPaymentType(event: PaymentTypeUIEvents.SelectedPaymentType) {
        // The reload is asynchronous, and the popup check below already sees the new selection.
        selectedPaymentType = event.paymentType
        loadPaymentMethods()
        if (autoRenewalChecked && isAutoRenewalPaymentSelected() && isAutoRenewalAvailable()) {
            postEvent(
                VasAutoRenewalServiceEvent.ShowAutoRenewalAlertPopup(
                    title = resourceProvider.getString(R.string.vas_auto_renewal_not_available_popup_title,
                        autoRenewalInitData?.title
                            ?: resourceProvider.getString(R.string.vas_auto_renewal_help_popup_title)),
                    description = resourceProvider.getString(R.string.vas_auto_renewal_available_payment_type_description,
                        autoRenewalInitData?.title
                            ?: resourceProvider.getString(R.string.vas_auto_renewal_help_popup_title)),
            )
            )
        }
    }

    private fun isAutoRenewalPaymentSelected() = selectedPaymentType?.paymentMethodType == 1

    private fun isAutoRenewalAvailable() = autoRenewalInitData?.isAutoRenewalAvailable ?: false

    private fun onSelectedRegion(event: PaymentTypeUIEvents.SelectedRegion) {
        selectedPlan = event.selectedItem
        loadPaymentMethods()
    }

    /**
     * Checks run in order, and the first one that fails returns false. The interactor is asked
     * only when both local flags allow the tooltip.
     */
    private fun shouldShowRegionTooltip(): Boolean {
        return when {
            regionTooltipShown -> false
            allowShowTooltip.not() -> false
            interactor.isNeedShowRegionTooltip().not() -> false
            interactor.isCompactLoading() -> false
            else -> true
        }
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        // Uses eventsDelegate, so subscribing before init throws
        // UninitializedPropertyAccessException on the lateinit field.
        return super.getServiceEvents().mergeWith(eventsDelegate.getServiceEvents())
    }

    fun init(args: Bundle, savedInstanceState: Bundle?) {
        val isRestored = savedInstanceState != null

        // Every call resets expansion and selection, so restore must come after init for saved
        // selections to survive.
        isPlansExpanded = true
        paymentsExpanded = false

        selectedPlan = null
        selectedPaymentType = null
        // From Android 13 on, the typed getParcelable overload is used; older versions use the
        // untyped one. Both use the class simple name as the key.
        autoRenewalInitData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(
                VasAutoRenewalPaymentInitData::class.simpleName,
                VasAutoRenewalPaymentInitData::class.java
            ) } else {
            args.getParcelable(VasAutoRenewalPaymentInitData::class.simpleName)
        }

        // A restored screen reads the saved switch value, which is false if it is missing.
        // Otherwise, for promotion data, the A/B start value gates availability: if A/B is true
        // and available is true, the switch is checked, and if A/B is false it is unchecked.
        // Non-promotion data uses its own isAutoRenewalChecked.
        autoRenewalChecked = if (isRestored) {
            savedInstanceState?.getBoolean(EXTRA_KEY_IS_AUTO_RENEWAL_CHECKED).orFalse()
        } else {
            if (autoRenewalInitData?.isPromotion.orFalse()) {
                if (autoRenewalChecked) {
                    autoRenewalInitData?.isAutoRenewalAvailable.orFalse()
                } else false
            } else {
                autoRenewalInitData?.isAutoRenewalChecked.orFalse()
            }
        }

        // A missing interactor type makes the !! throw NullPointerException. The same string
        // selects all three collaborators.
        val interactorType = args.getString(EXTRA_KEY_INTERACTOR_TYPE)!!
        interactor = interactorFactory.get(interactorType)
        analyticInteractor = analyticsInteractorFactory.get(interactorType)
        eventsDelegate = paymentsEventsDelegateFactory.get(interactorType)

        // Reports whether the screen was shown fresh or restored from saved state.
        analyticInteractor.handleAnalyticEvent(
            AnalyticEvents.ShowPayment(isRestored),
        )
    }

    /**
     * Overwrites the values init reset, and must be called after init.
     */
    fun restore(state: Bundle) {
        selectedPlan = state.getParcelable(EXTRA_KEY_SELECTED_PLAN)
        selectedPaymentType = state.getParcelable(EXTRA_KEY_SELECTED_PAYMENT)
        autoRenewalChecked = state.getBoolean(EXTRA_KEY_IS_AUTO_RENEWAL_CHECKED)
    }

    /**
     * Only the selections and the switch are saved; expansion and tooltip flags come back with
     * their init defaults.
     */
    fun save(state: Bundle) {
        state.putParcelable(EXTRA_KEY_SELECTED_PLAN, selectedPlan)
        state.putParcelable(EXTRA_KEY_SELECTED_PAYMENT, selectedPaymentType)
        state.putBoolean(EXTRA_KEY_IS_AUTO_RENEWAL_CHECKED, autoRenewalChecked)
    }

    /**
     * Accepting UI events
     *
     * @param event
     */
    override fun accept(event: UIEvent) {
        // Events not listed here fall through the when without effect.
        when (event) {
            is PaymentTypeUIEvents.Load -> load()

            is PaymentTypeUIEvents.Buy -> buy()

            is PaymentTypeUIEvents.Retry -> onRetry()

            is PaymentTypeUIEvents.ClickPaymentItemAction -> onPaymentItemClick(event)

            is PaymentTypeUIEvents.UpdatePhoneNumber -> updatePhoneNumber(event.phone)

            is PaymentTypeUIEvents.CancelRetry -> onCancelRetry()

            is PaymentTypeUIEvents.MoveBack -> moveBack()

            is PaymentTypeUIEvents.ExpandPlans -> onExpandPlans(event)

            is PaymentTypeUIEvents.SelectedRegion -> onSelectedRegion(event)

            is PaymentTypeUIEvents.SelectedPaymentType -> onSelectedPaymentType(event)

            is PaymentTypeUIEvents.AutoRenewalSwitchChecked -> onAutoRenewalSwitchChecked(event)

            is PaymentTypeUIEvents.ExpandPayments -> onExpandPayments(event)

            is VasAutoRenewalUIEvent.HelpClick -> showAutoRenewalInfo()

        }
    }

    private companion object {
        const val KEY_DISPOSABLE_PAYMENT_METHODS = "DSP_PAYMENT_METHODS"
        /**
         * Argument key read in init to pick the interactor, analytics interactor and events
         * delegate.
         */
        const val EXTRA_KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"
        /**
         * Bundle keys shared by save and restore, so both must use the same constants.
         */
        const val EXTRA_KEY_SELECTED_PLAN = "y_extra_key_selected_plan"
        const val EXTRA_KEY_SELECTED_PAYMENT = "y_extra_key_selected_payment"
        const val EXTRA_KEY_IS_AUTO_RENEWAL_CHECKED = "y_extra_key_is_auto_renewal_checked"
    }
}
