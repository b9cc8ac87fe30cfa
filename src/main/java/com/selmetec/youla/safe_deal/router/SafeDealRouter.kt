/*
 * Routes safe-deal navigation events. A back action finishes the hosting activity. An open-order
 * action launches the event's intent for a result with code 1023 through the safe-deal fragment
 * found in the content container. Every other event is ignored.
 */
package com.selmetec.youla.safe_deal.router

import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.safe_deal.SafeDealActivity
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageRouteAction
import com.selmetec.youla.safe_deal.domain.SafeDealRouteAction
import com.selmetec.youla.safe_deal.presentation.SafeDealFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class SafeDealRouter @Inject constructor(private val activity: SafeDealActivity) : Consumer<RouteEvent> {
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    override fun accept(event: RouteEvent?) {
        if (event is SafeDealRouteAction.Back) {
            activity.finish()
        } else if (event is OrdersPageRouteAction.OpenOrder) {
            // The fragment lookup runs only while activity.isAlive() holds.
            if (activity.isAlive()) {
                val safeDealFragment = fragmentManager.findFragmentById(android.R.id.content) as? SafeDealFragment
                // Nothing is launched when the content container holds no SafeDealFragment.
                safeDealFragment?.also { event.intent.executeForResult(it, 1023) }
            }
        }
    }
}
