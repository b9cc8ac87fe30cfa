/*
 * Drives the screens of a packet-purchase flow inside one host activity: accept() matches each
 * incoming PacketsRoute and calls a private show method or handleFlowFinish(). List screens and
 * the web view replace the R.id.container content with no back-stack entry. The settings screen
 * and every dialog are added to the FragmentManager back stack under a name that is also pushed
 * onto stack. onBackPressed() and goBack() unwind by popping names from stack and popping the
 * matching FragmentManager entries. The host activity is set by attachActivity() and cleared by
 * detachActivity(), and every use of it sits behind an isAlive() check.
 */
package com.selmetec.youla.tariff.domain.router

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.presentation.fragments.VasPopupAcceptDialogFragment
import com.selmetec.youla.presentation.fragments.VasPopupSuccessDialogFragment
import com.selmetec.youla.presentation.fragments.VasPopupWaitingDialogFragment
import com.selmetec.youla.presentation.fragments.createCallMeDialog
import com.selmetec.youla.providers.YVasExternalRouter
import com.selmetec.youla.tariff.presentation.screen.categories.createCategoriesFragment
import com.selmetec.youla.tariff.presentation.screen.deployment.createDeploymentFragment
import com.selmetec.youla.tariff.presentation.screen.geo.createGeoTypesFragment
import com.selmetec.youla.tariff.presentation.screen.packets_settings.createPacketsSettingsFragment
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.functions.Consumer
import java.util.Stack
import javax.inject.Inject

class CreatePacketsRouter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val externalRouter: YVasExternalRouter
) : Consumer<YRouteEvent> {

    /**
     * Bundle key under which saveState() stores the names held in stack.
     */
    private val PARCEL_KEY = "flow_router_parcel_key"
    /**
     * Each of these strings serves as both a fragment tag and a back-stack entry name, so
     * onBackPressed() can pop by the same string a show method added.
     */
    private val CATEGORIES_LIST_FRAGMENT = "packets.categories.list.fragment"
    private val GEO_TYPES_LIST_FRAGMENT = "packets.geo_types.list.fragment"
    private val LIMITS_LIST_FRAGMENT = "packets.list.fragment"
    private val PACKETS_SETTINGS_FRAGMENT = "packets.settings.fragment"
    private val BOTTOM_SHEET_DIALOG = "packets.bottom_sheet_dialog"
    private val CHANGE_PHONE_DIALOG = "packets.change.phone.dialog"
    private val PAY_WEB_VIEW_FRAGMENT = "packets.pay.webview"
    private val SUCCESS_PAYMENT_DIALOG = "y_extra_success_payment_dialog"
    private val WAITING_PAYMENT_DIALOG = "y_extra_waiting_payment_dialog"
    private val ACCEPT_PAYMENT_DIALOG = "y_extra_accept_payment_dialog"
    private val CALL_ME_DIALOG = "y_extra_call_me_dialog"
    private var hostActivity: BaseActivity? = null
    /**
     * Names of the back-stack entries this router added, from bottom to top, in the same order as
     * the FragmentManager back stack. Categories, geo types, the deployment list and the web view
     * are never pushed. isOpen() reads it so a tracked dialog is not shown twice.
     */
    private val stack = Stack<String>()

    /**
     * A cancel sets RESULT_CANCELED and finishes. A non-cancel with an action passes the activity
     * and action to externalRouter and does not finish here. A non-cancel with no action sets
     * RESULT_OK and finishes.
     */
    private fun handleFlowFinish(isFlowCancel: Boolean, action: Action?) {
        if (hostActivity.isAlive()) {
            if (isFlowCancel) {
                hostActivity!!.setResult(Activity.RESULT_CANCELED)
                hostActivity!!.finish()
            } else {
                if (action != null) {
                    externalRouter.createCasaIntentWithAction(hostActivity!!, action)
                } else {
                    hostActivity!!.setResult(Activity.RESULT_OK)
                    hostActivity!!.finish()
                }
            }
        }
    }

    private fun showCallMeDialog(title: String, message: String, phone: String, name: String) {
        if (hostActivity.isAlive()) {
            val dialogFragment = createCallMeDialog(
                    title, message, phone, name, "payment_type_packets"
            )
            // The dialog gets its own back-stack entry named like its tag, so popping that name
            // closes it. This is the one dialog shown without an isOpen() check.
            val transaction = hostActivity!!.supportFragmentManager.beginTransaction().addToBackStack(CALL_ME_DIALOG)
            stack.push(CALL_ME_DIALOG)
            dialogFragment.show(transaction, CALL_ME_DIALOG)
            // Runs the shown dialog's transaction at once, so its entry already exists before any
            // later popBackStack or show in the same route handling.
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showCategoriesList() {
        if (hostActivity.isAlive()) {
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.container,
                            createCategoriesFragment("payment_type_packets"),
                            CATEGORIES_LIST_FRAGMENT
                    )
            // No back-stack entry is added, so pressing back on this screen with stack empty ends
            // the flow as a cancel.
            transaction.commitAllowingStateLoss()
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showChangePhoneNumber(phoneNumber: String) {
        // If the dialog is already tracked in stack, a repeated route is ignored.
        if (isOpen(CHANGE_PHONE_DIALOG)) return
        if (hostActivity.isAlive()) {
            val dialogFragment = VasChangePhoneDialogFragment.getInstance(
                    "payment_type_packets",
                    phoneNumber
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(CHANGE_PHONE_DIALOG)
            stack.push(CHANGE_PHONE_DIALOG)
            dialogFragment.show(transaction, CHANGE_PHONE_DIALOG)
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showDeploymentList(internalFlow: Boolean) {
        // When navigateBack is set, nothing is rebuilt: the call-me dialog and everything above it
        // are closed, showing the screen underneath.
        if (internalFlow) {
            goBack(CALL_ME_DIALOG, true)
            return
        }
        if (hostActivity.isAlive()) {
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.container,
                            createDeploymentFragment("payment_type_packets", ""),
                            LIMITS_LIST_FRAGMENT
                    )
            transaction.commitAllowingStateLoss()
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showGeoTypesList() {
        if (hostActivity.isAlive()) {
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.container,
                            createGeoTypesFragment("payment_type_packets"),
                            GEO_TYPES_LIST_FRAGMENT
                    )
            transaction.commitAllowingStateLoss()
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showPackageSettings(internalFlow: Boolean, canSelectFromHere: Boolean) {
        // Closes the call-me dialog and then the payment sheet, each inclusively. Example: stack
        // [settings, sheet, callme] becomes [settings, sheet] and then [settings], leaving the
        // settings screen visible.
        if (internalFlow) {
            goBack(CALL_ME_DIALOG, true)
            goBack(BOTTOM_SHEET_DIALOG, true)
            return
        }
        if (hostActivity.isAlive()) {
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.container,
                            createPacketsSettingsFragment(canSelectFromHere),
                            PACKETS_SETTINGS_FRAGMENT
                    )
                    .addToBackStack(PACKETS_SETTINGS_FRAGMENT)
            // This is the only container replacement put on the back stack, so back from settings
            // returns to the screen it replaced.
            stack.push(PACKETS_SETTINGS_FRAGMENT)
            transaction.commitAllowingStateLoss()
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showPaymentType(internalFlow: Boolean, canSelectFromHere: Boolean) {
        // Rebuilds settings as a new back-stack entry, then recurses with false so the sheet opens
        // above it. Example: from an empty stack, the result is [settings, sheet].
        if (internalFlow) {
            showPackageSettings(false, canSelectFromHere)
            showPaymentType(false, canSelectFromHere)
            return
        }
        // Closes the change-phone dialog and anything above it first. If the sheet is still
        // tracked after that, no second sheet is opened.
        goBack(CHANGE_PHONE_DIALOG, true)
        if (isOpen(BOTTOM_SHEET_DIALOG)) return
        if (hostActivity.isAlive()) {
            val dialogFragment = VasPaymentListBottomSheetFragment.createInstance(
                    resourceProvider.getString(R.string.packets_payment_sheet_title),
                    "payment_type_packets"
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(BOTTOM_SHEET_DIALOG)
            stack.push(BOTTOM_SHEET_DIALOG)
            dialogFragment.show(transaction, BOTTOM_SHEET_DIALOG)
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showPopupAccept() {
        if (isOpen(ACCEPT_PAYMENT_DIALOG)) return
        if (hostActivity.isAlive()) {
            val dialogFragment = VasPopupAcceptDialogFragment.getInstance(
                    "payment_type_packets"
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(ACCEPT_PAYMENT_DIALOG)
            stack.push(ACCEPT_PAYMENT_DIALOG)
            dialogFragment.show(transaction, ACCEPT_PAYMENT_DIALOG)
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showPopupSuccess() {
        if (isOpen(SUCCESS_PAYMENT_DIALOG)) return
        if (hostActivity.isAlive()) {
            val dialogFragment = VasPopupSuccessDialogFragment.getInstance(
                    "payment_type_packets"
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(SUCCESS_PAYMENT_DIALOG)
            stack.push(SUCCESS_PAYMENT_DIALOG)
            dialogFragment.show(transaction, SUCCESS_PAYMENT_DIALOG)
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showPopupWaiting() {
        if (isOpen(WAITING_PAYMENT_DIALOG)) return
        if (hostActivity.isAlive()) {
            val dialogFragment = VasPopupWaitingDialogFragment.getInstance(
                    "payment_type_packets"
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(WAITING_PAYMENT_DIALOG)
            stack.push(WAITING_PAYMENT_DIALOG)
            dialogFragment.show(transaction, WAITING_PAYMENT_DIALOG)
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showWebView(url: String, title: Int) {
        // Closes the payment sheet and everything above it before the container is replaced.
        goBack(BOTTOM_SHEET_DIALOG, true)
        if (hostActivity.isAlive()) {
            val webViewFragment = VasPayWebViewFragment.getInstance(
                    "payment_type_packets",
                    url, 2, title
            )
            val transaction = hostActivity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, webViewFragment, PAY_WEB_VIEW_FRAGMENT)
            transaction.commitAllowingStateLoss()
            hostActivity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Pops the top name and calls popBackStack with POP_BACK_STACK_INCLUSIVE, which removes that
     * entry and any above it. With stack empty, the flow ends as a cancel. Example: [settings,
     * sheet] closes the sheet, then settings, and a third press finishes the activity with
     * RESULT_CANCELED.
     */
    fun onBackPressed() {
        if (hostActivity.isAlive()) {
            if (stack.size > 0) {
                val last = stack.pop()
                hostActivity!!.supportFragmentManager.popBackStack(last, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                handleFlowFinish(true, null)
            }
        }
    }

    fun saveState(bundle: Bundle) {
        // Stack.toTypedArray keeps the bottom-to-top order, so index 0 is the oldest entry.
        bundle.putStringArray(PARCEL_KEY, stack.toTypedArray())
    }

    fun attachActivity(activity: BaseActivity) {
        hostActivity = activity
    }

    fun detachActivity() {
        hostActivity = null
    }

    /**
     * Route types not matched here are ignored. PayWebView always uses the vas_web_view_pay_title
     * string, while WebViewPackets takes its title from the route.
     */
    override fun accept(route: YRouteEvent) {
        if (route is PacketsRoute.FlowFinish) {
            handleFlowFinish(route.isFlowCancel, route.action)
        } else if (route is PacketsRoute.CategoryList) {
            showCategoriesList()
        } else if (route is PacketsRoute.GeoTypesList) {
            showGeoTypesList()
        } else if (route is PacketsRoute.DeploymentList) {
            showDeploymentList(route.navigateBack)
        } else if (route is PacketsRoute.PackageSettings) {
            showPackageSettings(route.navigateBack, route.enableChangeParams)
        } else if (route is PacketsRoute.PaymentMethod) {
            showPaymentType(route.navigateBack, route.enableChangeParams)
        } else if (route is PacketsRoute.ChangePhoneNumber) {
            showChangePhoneNumber(route.phoneNumber)
        } else if (route is PacketsRoute.WebViewPackets) {
            showWebView(route.url, route.title)
        } else if (route is PacketsRoute.PayWebView) {
            showWebView(route.url, R.string.vas_web_view_pay_title)
        } else if (route is PacketsRoute.VasPopupSuccess) {
            showPopupSuccess()
        } else if (route is PacketsRoute.VasPopupWaiting) {
            showPopupWaiting()
        } else if (route is PacketsRoute.VasPopupAccept) {
            showPopupAccept()
        } else if (route is PacketsRoute.CallMe) {
            showCallMeDialog(route.title, route.message, route.phone, route.name)
        }
    }

    // Unwinds the stack down to [tag]: the screens above it are closed, and [tag] itself too when [inclusive].
    private fun goBack(tag: String, inclusive: Boolean) {
        if (!hostActivity.isAlive()) return
        // Example: stack [settings, sheet, callme], tag settings, not inclusive. callme is dropped
        // and the method recurses; sheet is then popped, settings is on top, so sheet is pushed
        // back and onBackPressed() pops the entries from sheet upward, leaving [settings]. Names
        // dropped while recursing get no popBackStack of their own, because the inclusive pop of a
        // lower name also removes them from the FragmentManager.
        if (stack.contains(tag) && stack.peek() != tag) {
            val last = stack.pop()
            if (stack.peek() == tag && !inclusive) {
                stack.push(last)
                onBackPressed()
            } else {
                goBack(tag, inclusive)
            }
        } else if (stack.contains(tag) && inclusive) {
            onBackPressed()
        }
    }

    private fun isOpen(tag: String): Boolean {
        return stack.contains(tag)
    }
}
