/*
 * Turns route events into navigation on the attached activity. PublishActionHandler's
 * PaymentService event opens charged services, a tariff RemoveDialog event acts like pressing
 * back, and every other event is ignored. Call attachActivity before events arrive and
 * detachActivity afterwards so the router holds no reference.
 */
package com.selmetec.youla.fragments.user.my_product_list

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import javax.inject.Inject

class MyProductListRouter @Inject constructor() {
    private var activity: FragmentActivity? = null

    fun handleEvent(event: RouteEvent) {
        when(event) {
            is PublishActionHandler.RouteEvent.PaymentService -> {
                // When no activity is attached, null is passed to execute as it is.
                ChargedServicesIntent().execute(activity)
            }
            is TariffRoute.RemoveDialog -> {
                // Does nothing when no activity is attached.
                activity?.onBackPressed()
            }
            else -> Unit
        }
    }

    fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }
}
