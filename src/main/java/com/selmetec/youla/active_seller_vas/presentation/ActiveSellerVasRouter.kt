/*
 * Turns route events from the VAS screen into navigation. Depending on the event, it finishes the
 * activity with a result, hands off to an external router when an action is attached, shows a
 * success popup, or opens a link. It is a Consumer, so it can subscribe directly to an event
 * stream. Events that are not ActiveSellerVasRouterAction match no branch and are ignored.
 */
package com.selmetec.youla.active_seller_vas.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.active_seller_vas.contract.ActiveSellerVasExternalRouter
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.presentation.fragments.getSuccessDialogFragment
import com.selmetec.youla.providers.YSupportHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * This result-intent key carries the product id back to whoever started the activity.
 */
const val PRODUCT_ID_EXTRA_KEY = "product_id_extra_key"

class ActiveSellerVasRouter @Inject constructor(
    private val activity: ActiveSellerVasActivity,
    private val supportHelper: YSupportHelper,
    private val externalRouter: ActiveSellerVasExternalRouter
): Consumer<RouteEvent> {

    override fun accept(event: RouteEvent?) {
        when(event) {
            is ActiveSellerVasRouterAction.FinishWithOk -> {
                // When an action is attached, no result is set and the activity is not finished
                // here. The external router takes over.
                if (event.action != null) {
                    externalRouter.showCasaActivityWithAction(event.action, activity)
                } else {
                    finishWithResult(Activity.RESULT_OK, event.productId)
                    activity.finish()
                }
            }
            is ActiveSellerVasRouterAction.FinishWithCancel -> {
                if (event.action != null) {
                    externalRouter.showCasaActivityWithAction(event.action, activity)
                } else {
                    finishWithResult(Activity.RESULT_CANCELED, event.productId)
                    activity.finish()
                }
            }
            is ActiveSellerVasRouterAction.FinishWithError -> {
                // The error is shown first, then the event is routed the same way as a cancel.
                activity.displayError(event.throwable)
                if (event.action != null) {
                    externalRouter.showCasaActivityWithAction(event.action, activity)
                } else {
                    finishWithResult(Activity.RESULT_CANCELED, event.productId)
                    activity.finish()
                }
            }
            is ActiveSellerVasRouterAction.ShowSuccessPromotionPopup -> {
                showSuccessPopup(event.vasCardPopup)
            }
            is ActiveSellerVasRouterAction.OpenLink -> {
                supportHelper.openUrl(event.link)
            }
        }
    }

    /**
     * Holds the success dialog currently shown, so that a new popup replaces it instead of
     * stacking on top.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Sets the result only; each caller finishes the activity itself.
     */
    private fun finishWithResult(resultCode: Int, productId: String) {
        val intent = Intent().apply {
            putExtra(PRODUCT_ID_EXTRA_KEY, productId)
        }
        activity.setResult(resultCode, intent)
    }

    private fun showSuccessPopup(vasCardPopup: VasPopupSuccessPaymentItem) {
        // The earlier dialog is dismissed first. If the factory returns null, the field becomes
        // null and nothing is shown.
        dialogFragment?.dismiss()
        dialogFragment =
            getSuccessDialogFragment(
                vasCardPopup,
                "payment_type_active_seller"
            )?.apply {
                show(this@ActiveSellerVasRouter.activity.supportFragmentManager, "y_extra_success_payment_dialog")
            }
    }

}
