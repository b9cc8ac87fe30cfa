/*
 * VasRouter takes route events as an RxJava Consumer and turns each one into fragment
 * transactions, dialogs or activity launches inside one attached activity. It keeps its own stack
 * of string tags alongside the fragment back stack. Each method that adds a fragment pushes its
 * tag in the same chain that adds the back-stack entry. The stack is used to skip screens that are
 * already shown and to pop back to a named screen. attachActivity and attachFragmentManager must
 * be called before any event arrives, because both fields are lateinit, and saveState/restoreState
 * carry the tag stack through a Bundle.
 */
package com.selmetec.youla.domain.router

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.VasContract
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.domain.model.PopupRouteEvent
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalPaymentInitData
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.payment_services.presentation.fragments.getSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.getWaitingDialogFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment
import com.selmetec.youla.presentation.fragments.VasInsufficientBonusAlertFragment
import com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment
import com.selmetec.youla.presentation.fragments.VasPromotionListFragment
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.intent.WalletIntent
import io.reactivex.functions.Consumer
import java.util.Stack
import javax.inject.Inject

/**
 * Handles each event synchronously in accept, so an event sees every transaction committed by
 * earlier events, thanks to executePendingTransactions.
 */
class VasRouter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val externalRouter: YVasExternalRouter
) : Consumer<RouteEvent> {
    private lateinit var attachActivity: BaseActivity
    private lateinit var fragmentManager: FragmentManager
    /**
     * Set on the first finishFlow call and never reset, so the activity result and the finish or
     * external intent are issued at most once per router instance.
     */
    private var flowFinished: Boolean = false

    /**
     * Tags in the order their screens were added, with the newest on top. Only this class pushes
     * and pops it, so it reflects only transactions made here.
     */
    private val tagStack = Stack<String>()

    /**
     * With no action, sets RESULT_CANCELED or RESULT_OK on the activity and finishes it. With an
     * action, it hands the activity and action to the external router and does not finish here.
     */
    private fun finishFlow(isCancelled: Boolean, action: Action?) {
        if (flowFinished) return

        flowFinished = true
        when (action) {
            null -> {
                attachActivity.setResult(if (isCancelled) Activity.RESULT_CANCELED else Activity.RESULT_OK)
                attachActivity.finish()
            }
            else -> externalRouter.createCasaIntentWithAction(attachActivity, action)
        }
    }

    /**
     * Drops tags above the target from tagStack one by one, then makes a single fragment pop
     * through onBackPressed. That one popBackStack with POP_BACK_STACK_INCLUSIVE also removes
     * every entry above the popped one. Example: stack [list, sheet, price], tag list, not
     * inclusive: price is dropped, recursion drops sheet, sees list on top, pushes sheet back and
     * pops it, leaving [list]. If the tag is absent, nothing happens. If the tag is the only entry
     * left and inclusive is set, onBackPressed ends the flow as cancelled.
     */
    private fun popBackStackToTag(tag: String, inclusive: Boolean) {
        // The tag is below the top here, so the stack cannot be empty when peek runs after the
        // pop.
        if (tagStack.contains(tag) && tagStack.peek() != tag) {
            val lastTag = tagStack.pop()
            if (tagStack.peek() == tag && !inclusive) {
                tagStack.push(lastTag)
                onBackPressed()
            } else {
                popBackStackToTag(tag, inclusive)
            }
        } else if (tagStack.contains(tag) && inclusive) {
            onBackPressed()
        }
    }

    private fun isTagInStack(tag: String) = tagStack.contains(tag)

    private fun showAdditionCheck(event: VasRouterEvent.OpenAdditionCheck) {
        val fragment = externalRouter.getAdditionCheckFragment(
            attachActivity,
            event.productId,
            event.tariffId,
            event.vasAlias,
            event.isAutoRenewalChecked,
            event.addSize
        )
        // The tag comes from the fragment's class simple name and falls back to an empty string
        // when there is none.
        val tag = fragment::class.simpleName.orEmpty()

        if (isTagInStack(tag)) return

        // Replaces the container content with no animations. commitAllowingStateLoss lets this run
        // after state is saved without throwing. executePendingTransactions applies it at once, so
        // later events find the fragment by tag.
        fragmentManager.beginTransaction()
            .setCustomAnimations(0, 0, 0, 0)
            .replace(R.id.container, fragment, tag)
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .commitAllowingStateLoss()

        fragmentManager.executePendingTransactions()
    }

    private fun showAdditionTariffFlow(
        alias: String,
        tariffId: String,
        categorySlug: String,
        geoType: String,
        productId: String,
        popupData: PaidPopupSupportData,
        needPayImmediately: Boolean,
        payButtonText: String,
        additionLiteFlowData: AdditionLiteFlowData?
    ) {
        // Skips the launch when isAlive reports false for the activity. No tag is pushed for this
        // flow.
        if (!attachActivity.isAlive()) return

        externalRouter.showAdditionListTariffFlow(
            attachActivity,
            alias,
            tariffId,
            categorySlug,
            geoType,
            productId,
            popupData,
            needPayImmediately,
            payButtonText,
            additionLiteFlowData
        )
    }

    private fun showChangePhoneDialog() {
        val vasChangePhoneDialogFragment = VasChangePhoneDialogFragment
            .getInstance("payment_type_vas")
        val tag = "y_extra_change_phone_dialog"

        // The transaction, with its back-stack entry already added, is passed to show, which
        // commits it. That way a later popBackStack by this tag removes the dialog.
        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { vasChangePhoneDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    private fun showConfirmPayDialog(title: String, message: String) {
        // An existing confirm dialog is removed first, so a repeated event replaces it instead of
        // stacking a second copy.
        popBackStackToTag("y_extra_confirm_pay_dialog", inclusive = true)

        val vasConfirmPayDialogFragment = VasConfirmPayAlertFragment.getInstance(title, message)
        val tag = "y_extra_confirm_pay_dialog"

        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { vasConfirmPayDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    private fun showChangePriceDialog(title: String, message: String) {
        // Unlike the confirm dialog, a repeated price-change event is ignored while the dialog is
        // on the stack.
        if (isTagInStack("y_extra_change_price_dialog")) return

        val vasPriceChangeDialogFragment = VasPriceChangeDialogFragment
            .getInstance(title, message)
        val tag = "y_extra_change_price_dialog"

        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { vasPriceChangeDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    /**
     * No duplicate check, so every event pushes another dialog and another tag.
     */
    private fun showInsufficientBonusDialog(title: String, message: String, cost: String) {
        val vasPriceChangeDialogFragment = VasInsufficientBonusAlertFragment
            .getInstance(title, message, cost)
        val tag = "y_extra_insufficient_bonus_dialog"

        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { vasPriceChangeDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    private fun showPayWebView(url: String, @StringRes title: Int) {
        // Ignores the event if the pay page is already on the stack. Otherwise it closes the
        // payment-method sheet first, so the web page replaces the container beneath it.
        if (isTagInStack("y_extra_pay_fragment")) return

        popBackStackToTag("y_extra_bottom_sheet_dialog", inclusive = true)

        val vasPayWebViewFragment = VasPayWebViewFragment
            .getInstance("payment_type_vas", url, title)
        val tag = "y_extra_pay_fragment"

        fragmentManager.beginTransaction()
            .setCustomAnimations(0, 0, 0, 0)
            .replace(R.id.container, vasPayWebViewFragment, tag)
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .commitAllowingStateLoss()

        fragmentManager.executePendingTransactions()
    }

    private fun showPaymentTypeList(
        paymentMethodInitData: VasRouterEvent.PaymentMethodInitData,
        navigateBack: Boolean,
        isFreeBonusesPay: Boolean
    ) {
        // Pops back to the promotion list, keeping it, then calls itself with navigateBack false
        // to show the sheet again on top of it.
        if (navigateBack) {
            popBackStackToTag("y_extra_vas_list_fragment", inclusive = false)
            showPaymentTypeList(paymentMethodInitData, navigateBack = false, isFreeBonusesPay = isFreeBonusesPay)
        } else {
            // Closes any open price, phone, bonus or wallet-coin dialog before showing the sheet;
            // tags that are absent are left alone.
            popBackStackToTag("y_extra_change_price_dialog", inclusive = true)
            popBackStackToTag("y_extra_change_phone_dialog", inclusive = true)
            popBackStackToTag("y_extra_insufficient_bonus_dialog", inclusive = true)
            popBackStackToTag("y_extra_insufficient_wallet_coin_dialog", inclusive = true)

            if (isTagInStack("y_extra_bottom_sheet_dialog")) return

            val vasPaymentListBottomSheetFragment = VasPaymentListBottomSheetFragment
                .createInstance(
                    resourceProvider.getString(com.selmetec.youla.payment_services.R.string.vas_regions_title),
                    "payment_type_vas",
                    VasAutoRenewalPaymentInitData(
                        paymentMethodInitData.titleHelpAutoRenewal,
                        paymentMethodInitData.descriptionHelpAutoRenewal,
                        paymentMethodInitData.iconUrl,
                        paymentMethodInitData.isPromotion,
                        VasContract.ALIAS.isAutoRenewalAvailable(paymentMethodInitData.alias) && paymentMethodInitData.isAutoRenewalEnabled,
                        paymentMethodInitData.isAutoRenewalChecked,
                        paymentMethodInitData.titleAutoRenewal,
                        paymentMethodInitData.descriptionAutoRenewal,
                        isFreeBonusesPay
                    )
                )
            val tag = "y_extra_bottom_sheet_dialog"

            fragmentManager.beginTransaction()
                .addToBackStack(tag)
                .also { tagStack.push(tag) }
                .also { vasPaymentListBottomSheetFragment.show(it, tag) }

            fragmentManager.executePendingTransactions()
        }
    }

    private fun showPopupSuccess(item: VasPopupSuccessPaymentItem) {
        if (isTagInStack("y_extra_success_payment_dialog")) return

        // Clears everything above the promotion list while keeping the list itself, so the success
        // dialog shows directly over it.
        popBackStackToTag("y_extra_vas_list_fragment", inclusive = false)

        val successDialogFragment = getSuccessDialogFragment(item, "payment_type_vas")
        val tag = "y_extra_success_payment_dialog"

        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { successDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    private fun showPopupWaiting(data: VasPopupWaitingPaymentItem) {
        if (isTagInStack("y_extra_waiting_payment_dialog")) return

        // Same as the success popup: screens above the promotion list are cleared and the list
        // stays.
        popBackStackToTag("y_extra_vas_list_fragment", inclusive = false)

        val waitingDialogFragment = getWaitingDialogFragment(data, "payment_type_vas")
        val tag = "y_extra_waiting_payment_dialog"

        fragmentManager.beginTransaction()
            .addToBackStack(tag)
            .also { tagStack.push(tag) }
            .also { waitingDialogFragment.show(it, tag) }

        fragmentManager.executePendingTransactions()
    }

    private fun showPromotionList(
        promotionInitData: VasRouterEvent.PromotionInitData,
        openAfterPublish: Boolean,
        navigateBack: Boolean
    ) {
        // Going back only pops to an existing list and never creates one. If the list is absent,
        // nothing changes.
        if (navigateBack) {
            popBackStackToTag("y_extra_vas_list_fragment", inclusive = false)
        } else {
            if (isTagInStack("y_extra_vas_list_fragment")) return

            val vasPromotionListFragment = VasPromotionListFragment
                .getInstance(promotionInitData, openAfterPublish)
            val tag = "y_extra_vas_list_fragment"

            fragmentManager.beginTransaction()
                .setCustomAnimations(0, 0, 0, 0)
                .replace(R.id.container, vasPromotionListFragment, tag)
                .addToBackStack(tag)
                .also { tagStack.push(tag) }
                .commitAllowingStateLoss()

            fragmentManager.executePendingTransactions()
        }
    }

    private fun openWallet(event: VasRouterEvent.OpenWallet) {
        // The payment sheet is closed even when the activity is not alive and the wallet is not
        // opened.
        popBackStackToTag("y_extra_bottom_sheet_dialog", inclusive = true)
        if (attachActivity.isAlive()) {
            val config = WalletActivityConfig.Builder()
                .setBalanceScreenEnabled(false)
                .setRequisitesScreenEnabled(true)
                .setForcedShowFillUpPopup(event.needForcedFillUp)
                .build()
            // Starts the wallet for a result with request code 1000, with the balance screen off
            // and the requisites screen on.
            WalletIntent(config).executeForResult(attachActivity, 1000)
        }
    }

    fun attachActivity(activity: BaseActivity) {
        this.attachActivity = activity
    }

    fun attachFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * With two or more tags, pops the top tag and its fragment entry together with everything
     * above it. With one or zero tags, ends the flow as cancelled, so back on the first screen
     * closes the activity.
     */
    fun onBackPressed() {
        when {
            tagStack.size > 1 -> {
                val topTag = tagStack.pop()
                fragmentManager.popBackStack(topTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            else -> finishFlow(true, null)
        }
    }

    /**
     * The !! throws if the key is missing, so the bundle must come from saveState. addAll appends
     * in bottom-to-top order, so the stack should be empty when this is called.
     */
    fun restoreState(bundle: Bundle) {
        bundle.getStringArray("flow_router_parcel_key")!!
            .also { tagStack.addAll(it) }
    }

    fun saveState(bundle: Bundle) {
        // Stack extends Vector, so the array runs from bottom to top and restoreState rebuilds the
        // same order.
        bundle.putStringArray("flow_router_parcel_key", tagStack.toTypedArray())
    }

    /**
     * Dispatches by event type. Events that match no branch are ignored.
     */
    override fun accept(event: RouteEvent) {
        when (event) {
            is VasRouterEvent.VasPromotion -> {
                showPromotionList(event.promotionInitData, event.openAfterPublish, event.navigateBack)
            }
            is VasRouterEvent.VasPaymentType -> {
                showPaymentTypeList(
                    event.paymentMethodInitData,
                    event.navigateBack,
                    event.isFreeBonusesPay
                )
            }
            is PopupRouteEvent.VasPopupSuccess -> {
                showPopupSuccess(event.item)
            }
            is PopupRouteEvent.VasPopupWaiting -> {
                showPopupWaiting(event.item)
            }
            is VasRouterEvent.VasChangePhoneNumber -> showChangePhoneDialog()
            is VasRouterEvent.VasPayWebView -> {
                showPayWebView(event.url, com.selmetec.youla.payment_services.R.string.vas_web_view_pay_title)
            }
            is VasRouterEvent.VasChangePrice -> {
                showChangePriceDialog(event.title, event.message)
            }
            is VasRouterEvent.VasFlowFinish -> {
                finishFlow(event.isCancelled, event.action)
            }
            is VasRouterEvent.VasInsufficientBonus -> {
                showInsufficientBonusDialog(event.title, event.message, event.costBtn)
            }
            is VasRouterEvent.VasConfirmPay -> {
                showConfirmPayDialog(event.title, event.message)
            }
            is VasRouterEvent.OpenWallet -> {
                openWallet(event)
            }
            is VasRouterEvent.AdditionTariff -> {
                showAdditionTariffFlow(
                    alias = event.alias,
                    tariffId = event.tariffId,
                    categorySlug = event.categorySlug,
                    geoType = event.geoType,
                    productId = event.productId,
                    popupData = event.popupSupportData,
                    needPayImmediately = event.needPayImmediately,
                    payButtonText = event.payButtonText,
                    additionLiteFlowData = event.additionFlowData
                )
            }
            is VasRouterEvent.OpenAdditionCheck -> showAdditionCheck(event)
            is BaseRouteEvent.Empty -> {
                // An empty event ends the flow only if no screen has been pushed yet.
                if (tagStack.size == 0) finishFlow(true, null)
            }
            else -> {
            }
        }
    }
}
