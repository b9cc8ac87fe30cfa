/*
 * Turns product-list route events into actions on the host activity, which is attached and
 * detached by the caller.
 */
package com.selmetec.youla.features.own_profile.product_list

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import javax.inject.Inject

class MyProductListRouter @Inject constructor(
) {
    /**
     * After detachActivity this is null; the back-press branch then does nothing, while the
     * payment branch passes it along unchanged.
     */
    private var activity: FragmentActivity? = null

    fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    fun handleEvent(event: RouteEvent) {
        // Any other event type matches no branch and is ignored.
        when (event) {
            is PublishActionHandler.RouteEvent.PaymentService -> ChargedServicesIntent().execute(activity)
            is TariffRoute.RemoveDialog -> {
                activity?.onBackPressed()
            }
        }
    }
}
