/*
 * Routes the events of a limits payment flow to screens. Each RouteEvent passed to accept becomes
 * a fragment or dialog in the host activity, a popup, a wallet activity, a call into an external
 * router, or the end of the activity. Alongside the FragmentManager the router keeps its own stack
 * of screen tags. The show methods use it to skip screens already open, and onBackPressed and
 * popTo use it to decide what to close. attachActivity must run before any event or back press,
 * saveState and restoreState carry the tag stack across recreation, and release dismisses any open
 * popup.
 */
package com.selmetec.youla.domain.router

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.payment_services.domain.model.CallMeRouteEvent
import com.selmetec.youla.payment_services.domain.model.PopupRouteEvent
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.payment_services.presentation.fragments.createCallMeDialog
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.payment_services.presentation.fragments.createOnbordingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.getSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.getWaitingDialogFragment
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.fragments.LimitsListFragment
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.providers.LimitsExternalRouter
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.intent.WalletIntent
import io.reactivex.functions.Consumer
import java.util.Stack
import javax.inject.Inject

/**
 * Implements the RxJava Consumer interface, so it can subscribe directly to a stream of route
 * events.
 */
class LimitsRouter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val externalRouter: YVasExternalRouter,
        private val limitExternalRouter: LimitsExternalRouter,
        private val marketIntentProvider: MarketIntentProvider
) : Consumer<RouteEvent> {

    /**
     * Lateinit: any event, back press or finish before attachActivity throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostActivity: BaseActivity
    /**
     * popTo dismisses this dialog and sets it to null before it unwinds any screens.
     */
    private var dialog: Dialog? = null
    /**
     * Holds the single popup from showWaitingPopup; a new popup replaces it, and release dismisses
     * it.
     */
    private var popup: PopupComponent? = null
    /**
     * Bundle key under which saveState writes the tag stack and restoreState reads it back.
     */
    private val parcelKey = "flow_router_parcel_key"
    /**
     * Tags of the screens this router opened, most recent on top. Each is pushed just before its
     * transaction is committed or shown.
     */
    private val backStack = Stack<String>()

    fun attachActivity(activity: BaseActivity) {
        hostActivity = activity
    }

    /**
     * With two or more tags, pops the top tag and asks the FragmentManager to pop back to that
     * name inclusively, which also removes any entries added after it. With one or zero tags the
     * flow ends as cancelled. Example: [list, sheet] closes the sheet, while [list] finishes with
     * RESULT_CANCELED.
     */
    fun onBackPressed() {
        val size = backStack.size
        if (size > 1) {
            hostActivity.supportFragmentManager.popBackStack(backStack.pop(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            finishFlow(true, null)
        }
    }

    /**
     * With an action, hands off to externalRouter.createCasaIntentWithAction and neither sets a
     * result nor finishes here. Otherwise the result is RESULT_CANCELED or RESULT_OK and the
     * activity finishes.
     */
    private fun finishFlow(isCancelled: Boolean, action: Action?){
        if (action != null) {
            externalRouter.createCasaIntentWithAction(hostActivity, action)
        } else {
            val resultCode = if (isCancelled) Activity.RESULT_CANCELED else Activity.RESULT_OK
            hostActivity.setResult(resultCode)
            hostActivity.finish()
        }
    }

    /**
     * Only the popup is released; the tag stack and dialog are left as they are.
     */
    fun release() {
        if (popup != null) {
            popup!!.dismiss()
            popup = null
        }
    }

    /**
     * The !! throws if the bundle lacks the key. addAll appends to whatever the stack already
     * holds, so the saved order stays bottom to top only on an empty stack.
     */
    fun restoreState(bundle: Bundle) {
        val lastScreens = bundle.getStringArray(parcelKey)!!
        backStack.addAll(lastScreens)
    }

    /**
     * Stack iterates from bottom to top, so the array keeps the order that restoreState pushes
     * back.
     */
    fun saveState(bundle: Bundle) {
        bundle.putStringArray(parcelKey, backStack.toTypedArray())
    }

    /**
     * The when is a statement, so events that no branch matches are ignored. Both web view events
     * share one tag, and the offer view passes title resource 0.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is LimitsRouterEvent.WaitingPayment -> showWaitingPopup(route.title, route.message)
            is LimitsRouterEvent.LimitsList -> showLimitsList(route.productId, route.navigateBack)
            is LimitsRouterEvent.LimitsPaymentType -> showPaymentTypeSheet(route.navigateBack)
            is LimitsRouterEvent.LimitsChangePhoneNumber -> showChangePhoneDialog()
            is LimitsRouterEvent.LimitsPayWebView -> showPayWebView(
                route.url,
                com.selmetec.youla.payment_services.R.string.vas_web_view_pay_title
            )
            is LimitsRouterEvent.CreateTariffBundle -> openCreateTariffBundle(
                route.productId, route.productImageUrl, route.productTitle,
                route.productSubTitle, route.bundleId, route.btnText,
                route.isTrial, route.paymentSelectionDescription
            )
            is LimitsRouterEvent.CreateTariff -> openCreateTariff(
                route.productId, route.productImageUrl, route.productTitle,
                route.productSubTitle, route.categorySlug, route.geoType,
                route.hasBenefit, route.isActiveTariff, route.tariffId, route.isTrial,
                route.action
            )
            is LimitsRouterEvent.ChargedServices -> openChargedServices()
            is LimitsRouterEvent.UpdateApp -> openMarketForUpdate()
            is LimitsRouterEvent.CreateVas -> openCreateVas(route.product, route.sourceScreen, route.isModal, route.action)
            is LimitsRouterEvent.LimitsOfferWebView -> showPayWebView(route.url, 0)
            is PopupRouteEvent.VasPopupSuccess -> showVasSuccessPopup(route.item)
            is PopupRouteEvent.VasPopupWaiting -> showVasWaitingPopup(route.item)
            is CallMeRouteEvent -> showCallMeDialog(route.title, route.message, route.phone, route.name)
            is LimitsRouterEvent.Finish -> finishFlow(route.isCancelled, route.action)
            is LimitsRouterEvent.ShowOnboarding -> showOnboarding(route.data, route.productId, route.navigateBack)
            is LimitsRouterEvent.OpenWallet -> openWallet(route)
        }
    }

    // Unwinds the tracked screens down to [tag]; with [inclusive] the tagged screen is closed too.
    private fun popTo(tag: String, inclusive: Boolean) {
        // Clears the dialog first, so it never stays over screens that are being unwound.
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }

        // The tag is present but not on top. The top tag is dropped only from the local stack and
        // the method recurses until the target is reached. The last tag above the target is pushed
        // back and closed through onBackPressed, whose inclusive pop also removes the
        // FragmentManager entries above it. Example: [list, sheet, webview] with popTo(list,
        // false) drops webview, then pushes sheet back and pops it, leaving [list].
        if (backStack.contains(tag) && backStack.peek() != tag) {
            val fragment = backStack.pop()
            if (backStack.peek() != tag || inclusive) {
                popTo(tag, inclusive)
            } else {
                backStack.push(fragment)
                onBackPressed()
            }
            return
        }

        // Reached when the tag is on top or absent. On top and inclusive, it is closed through
        // onBackPressed, which finishes the flow if it is the only tag. On top and not inclusive,
        // or absent, nothing happens.
        if (backStack.contains(tag) && inclusive) {
            onBackPressed()
        }
    }

    private fun isInBackStack(tag: String): Boolean {
        return backStack.contains(tag)
    }

    /**
     * Skipped if the dialog is already tracked or the activity is no longer alive; null texts
     * become empty strings.
     */
    private fun showCallMeDialog(title: String?, message: String?, phone: String?, name: String?) {
        val fragmentTag = LIMITS_CALL_ME_DIALOG_TAG
        if (isInBackStack(fragmentTag)) {
            return
        }
        if (!hostActivity.isAlive()) {
            return
        }

        val dialog = createCallMeDialog(title.orEmpty(), message.orEmpty(), phone.orEmpty(), name.orEmpty(), PAYMENT_TYPE_LIMITS)
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        // The back stack entry is named with the tag, so onBackPressed can later pop it by that
        // name.
        transaction.addToBackStack(fragmentTag)
        backStack.push(fragmentTag)
        dialog.show(transaction, fragmentTag)
        // Runs the transaction at once, so the FragmentManager matches the tag stack before the
        // next event is routed.
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Same sequence as showCallMeDialog: skip if tracked or not alive, then name the entry, push
     * the tag, show and execute.
     */
    private fun showChangePhoneDialog() {
        val fragmentTag = LIMITS_CHANGE_PHONE_DIALOG_TAG
        if (isInBackStack(fragmentTag)) {
            return
        }
        if (!hostActivity.isAlive()) {
            return
        }

        val dialog = VasChangePhoneDialogFragment.getInstance(PAYMENT_TYPE_LIMITS)
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(fragmentTag)
        backStack.push(fragmentTag)
        dialog.show(transaction, fragmentTag)
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    private fun openChargedServices() {
        limitExternalRouter.openChargedServices(hostActivity)
    }

    /**
     * Null strings become empty, except tariffId and action, which are passed as they are.
     */
    private fun openCreateTariff(
        productId: String?, productImageUrl: String?, productTitle: String?,
        productSubTitle: String?, categorySlug: String?, geoType: String?,
        hasBenefit: Boolean, isActiveTariff: Boolean, tariffId: String?,
        isTrial: Boolean, action: Action?
    ) {
        limitExternalRouter.openCreateTariffFlow(
            hostActivity, productId.orEmpty(), productImageUrl.orEmpty(), productTitle.orEmpty(), productSubTitle.orEmpty(),
            categorySlug.orEmpty(), geoType.orEmpty(), hasBenefit, isActiveTariff, tariffId, isTrial, action
        )
    }

    private fun openCreateTariffBundle(
        productId: String?, productImageUrl: String?, productTitle: String?,
        productSubTitle: String?, bundleId: String?, btnText: String?,
        isTrial: Boolean, paymentSelectionDescription: String?
    ) {
        limitExternalRouter.openCreateTariffBundleFlow(
            hostActivity, productId.orEmpty(), productImageUrl.orEmpty(), productTitle.orEmpty(), productSubTitle.orEmpty(),
            bundleId.orEmpty(), btnText.orEmpty(), isTrial, paymentSelectionDescription.orEmpty()
        )
    }

    private fun openCreateVas(product: LimitsProduct?, sourceScreen: String?, isModal: Boolean, action: Action?) {
        // Nothing opens without a product.
        limitExternalRouter.openCreateVas(hostActivity, product ?: return, sourceScreen.orEmpty(), isModal, action)
    }

    /**
     * With navigateBack, unwinds to the existing list and keeps it, and returns without creating a
     * new one. Otherwise the call-me dialog is closed first.
     */
    private fun showLimitsList(productId: String?, navigateBack: Boolean) {
        if (navigateBack) {
            popTo(LIMITS_LIST_FRAGMENT_TAG, false)
            return
        } else {
            popTo(LIMITS_CALL_ME_DIALOG_TAG, true)
        }

        val fragmentTag = LIMITS_LIST_FRAGMENT_TAG
        if (isInBackStack(fragmentTag)) {
            return
        }
        if (!hostActivity.isAlive()) {
            return
        }

        // The list replaces the container content and is not added to the FragmentManager back
        // stack. Its tag lives only in the local stack, so a back press with just the list
        // finishes the flow.
        val f = LimitsListFragment.createInstance(productId.orEmpty())
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        // All four animations are 0, so the screen changes without a transition.
        transaction.setCustomAnimations(0, 0, 0, 0)
        transaction.replace(R.id.container, f, fragmentTag)
        backStack.push(fragmentTag)
        // Does not throw if the activity's state is already saved, but then the change can be lost
        // when state is restored.
        transaction.commitAllowingStateLoss()
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * With navigateBack, unwinds to the list and calls itself with false, so a fresh sheet opens
     * on top of the list.
     */
    private fun showPaymentTypeSheet(navigateBack: Boolean) {
        if (navigateBack) {
            popTo(LIMITS_LIST_FRAGMENT_TAG, false)
            showPaymentTypeSheet(false)
            return
        } else {
            // Closes these dialogs and anything above them, so the sheet opens in their place.
            popTo(LIMITS_CHANGE_PHONE_DIALOG_TAG, true)
            popTo(LIMITS_INSUFFICIENT_WALLET_COIN_DIALOG_FRAGMENT, true)
        }

        val fragmentTag = LIMITS_BOTTOM_SHEET_DIALOG_TAG
        if (isInBackStack(fragmentTag)) {
            return
        }
        if (!hostActivity.isAlive()) {
            return
        }

        // Title comes from the payment_services resources through resourceProvider.
        val sheet = VasPaymentListBottomSheetFragment.createInstance(
            resourceProvider.getString(com.selmetec.youla.payment_services.R.string.packets_payment_sheet_title),
            PAYMENT_TYPE_LIMITS
        )
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(fragmentTag)
        backStack.push(fragmentTag)
        sheet.show(transaction, fragmentTag)
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * With navigateBack, only unwinds to an existing onboarding screen. A null data returns after
     * the checks without pushing a tag.
     */
    private fun showOnboarding(data: OnboardingData?, productId: String?, navigateBack: Boolean) {
        if (navigateBack) {
            popTo(LIMITS_ONBOARDING_FRAGMENT, false)
            return
        }

        val fragmentTag = LIMITS_ONBOARDING_FRAGMENT
        if (isInBackStack(fragmentTag)) {
            return
        }
        if (!hostActivity.isAlive()) {
            return
        }

        val fragment = createOnbordingFeaturesFragment(
            PAYMENT_TYPE_LIMITS,
            data ?: return,
            productId = productId
        )
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(0, 0, 0, 0)
        // Added rather than replaced, so the screen below stays in the container, and it is put on
        // the FragmentManager back stack under its tag.
        transaction.add(R.id.container, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        backStack.push(fragmentTag)
        transaction.commitAllowingStateLoss()
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Not tracked in the tag stack and not deduplicated. Any earlier popup is dismissed and
     * replaced by one with a single button.
     */
    private fun showWaitingPopup(title: String?, description: String?) {
        if (!hostActivity.isAlive()) {
            return
        }

        val actionText = hostActivity.resources.getString(com.selmetec.youla.core.R.string.understand)
        if (popup != null) {
            popup!!.dismiss()
        }

        popup = PopupComponent.Builder(hostActivity)
                .setTexts(PopupComponent.Texts(title, description))
                .addButton(PopupComponent.Button(actionText))
                .build()

        popup!!.show()
    }

    /**
     * Unwinding to the list runs before the alive and null checks. A null item still closes the
     * screens above the list but shows nothing.
     */
    private fun showVasSuccessPopup(item: VasPopupSuccessPaymentItem?) {
        if (isInBackStack(Y_EXTRA_SUCCESS_PAYMENT_DIALOG_TAG)) {
            return
        }

        popTo(LIMITS_LIST_FRAGMENT_TAG, false)

        if (!hostActivity.isAlive()) {
            return
        }

        val dialog = getSuccessDialogFragment(item ?: return, PAYMENT_TYPE_LIMITS)
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(Y_EXTRA_SUCCESS_PAYMENT_DIALOG_TAG)
        backStack.push(Y_EXTRA_SUCCESS_PAYMENT_DIALOG_TAG)
        dialog.show(transaction, Y_EXTRA_SUCCESS_PAYMENT_DIALOG_TAG)
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Same order as showVasSuccessPopup: deduplicate, unwind to the list, then return early on a
     * dead activity or null data.
     */
    private fun showVasWaitingPopup(data: VasPopupWaitingPaymentItem?) {
        if (isInBackStack(Y_EXTRA_WAITING_PAYMENT_DIALOG_TAG)) {
            return
        }

        popTo(LIMITS_LIST_FRAGMENT_TAG, false)

        if (!hostActivity.isAlive()) {
            return
        }

        val dialog = getWaitingDialogFragment(data ?: return, PAYMENT_TYPE_LIMITS)
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(Y_EXTRA_WAITING_PAYMENT_DIALOG_TAG)
        backStack.push(Y_EXTRA_WAITING_PAYMENT_DIALOG_TAG)
        dialog.show(transaction, Y_EXTRA_WAITING_PAYMENT_DIALOG_TAG)
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Closes the payment sheet and anything above it before launching. The wallet opens with the
     * balance screen off and requisites on, and a forced fill-up popup if the event asks for one.
     */
    private fun openWallet(event: LimitsRouterEvent.OpenWallet) {
        popTo(LIMITS_BOTTOM_SHEET_DIALOG_TAG, true)

        if (!hostActivity.isAlive()) {
            return
        }
        val walletConfig = WalletActivityConfig.Builder()
                .setBalanceScreenEnabled(false)
                .setRequisitesScreenEnabled(true)
                .setForcedShowFillUpPopup(event.needForcedFillUp)
                .build()
        val requestCode = 1000
        val intent = WalletIntent(walletConfig)
        // Started via executeForResult with request code 1000.
        intent.executeForResult(hostActivity, requestCode)
    }

    /**
     * Skipped if a web view is already tracked; otherwise it closes the payment sheet and adds the
     * web view over the container.
     */
    private fun showPayWebView(url: String?, @StringRes titleRes: Int) {
        val fragmentTag = LIMITS_PAY_WEB_VIEW
        if (isInBackStack(fragmentTag)) {
            return
        }

        popTo(LIMITS_BOTTOM_SHEET_DIALOG_TAG, true)

        if (!hostActivity.isAlive()) {
            return
        }

        // A null url becomes an empty string; titleRes is 0 for the offer event.
        val fragment = VasPayWebViewFragment.getInstance(PAYMENT_TYPE_LIMITS, url.orEmpty(), titleRes)
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(0, 0, 0, 0)
        transaction.add(R.id.container, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        backStack.push(fragmentTag)
        transaction.commitAllowingStateLoss()
        hostActivity.supportFragmentManager.executePendingTransactions()
    }

    private fun openMarketForUpdate() {
        if (!hostActivity.isAlive()) {
            return
        }

        // Uses the host's own package name, so the market intent points at this app.
        val appPackageName = hostActivity.packageName
        hostActivity.startActivity(marketIntentProvider.getMarketIntent(appPackageName))
    }

    /**
     * Private tags for screens in the tag stack; the top-level constants below repeat the same
     * strings.
     */
    companion object {
        private const val PAYMENT_TYPE_LIMITS = "payment_type_limits"
        private const val LIMITS_LIST_FRAGMENT_TAG = "limits.list.fragment"
        private const val LIMITS_BOTTOM_SHEET_DIALOG_TAG = "limits.bottom_sheet_dialog"
        private const val LIMITS_CHANGE_PHONE_DIALOG_TAG = "limits.change.phone.dialog"
        private const val Y_EXTRA_WAITING_PAYMENT_DIALOG_TAG = "y_extra_waiting_payment_dialog"
        private const val Y_EXTRA_SUCCESS_PAYMENT_DIALOG_TAG = "y_extra_success_payment_dialog"
        private const val LIMITS_CALL_ME_DIALOG_TAG = "limits.call.me.dialog"
        private const val LIMITS_ONBOARDING_FRAGMENT = "limits.onboarding_features"
        private const val LIMITS_INSUFFICIENT_WALLET_COIN_DIALOG_FRAGMENT = "limits.insufficient.wallet.coin.dialog"
        private const val LIMITS_PAY_WEB_VIEW = "limits.pay.webview"
    }
}

/**
 * Public copies with the same values as the private tags, so code outside this class can match the
 * entries this router creates.
 */
const val LIMITS_LIST_FRAGMENT = "limits.list.fragment"
const val PAY_WEB_VIEW_FRAGMENT = "limits.pay.webview"
const val CHANGE_PHONE_DIALOG = "limits.change.phone.dialog"
const val ONBOARDING_FEATURES = "limits.onboarding_features"
const val WAITING_PAYMENT_DIALOG = "y_extra_waiting_payment_dialog"
const val CALL_ME_DIALOG = "limits.call.me.dialog"
/**
 * Numeric request codes; this file does not read them, and openWallet uses 1000 instead.
 */
const val REQUEST_CODE_CREATE_VAS = 702
const val REQUEST_CODE_CREATE_TARIFF = 700
const val REQUEST_CODE_CREATE_BUNDLE = 703
const val BOTTOM_SHEET_DIALOG = "limits.bottom_sheet_dialog"
const val INSUFFICIENT_WALLET_COIN_DIALOG = "limits.insufficient.wallet.coin.dialog"
const val SUCCESS_PAYMENT_DIALOG = "y_extra_success_payment_dialog"
