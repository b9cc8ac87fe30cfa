/*
 * Turns view-model route events into fragment transactions and activity calls. accept checks the
 * event against each route kind in turn. Delivery-data and search add fragments to the container,
 * back hides the keyboard and pops, and close finishes the activity.
 */
package com.selmetec.youla.activities.delivery

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.fragments.DeliveryDataFragment
import com.selmetec.youla.fragments.SearchAddressFragment
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YRouteEvent
import io.reactivex.functions.Consumer

class DeliveryScreenRouter constructor(
    private val containerId: Int,
    private val activity: YActivity
) : Consumer<YRouteEvent> {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    override fun accept(ev: YRouteEvent) {
        // A YRouteEvent that is not a RouteEvent makes this cast throw ClassCastException.
        val event = ev as RouteEvent
        event.isDeliveryData { routeDeliveryData: RouteEvent.DeliveryData ->
            addFirstFragment(routeDeliveryData.type)
        }

        event.isSearch {
            addFragment(SearchAddressFragment(), "search")
        }

        event.isBack {
            activity.hideSoftKeyboard()
            activity.onBackPressed()
        }

        event.isClose { routeClose: RouteEvent.Close ->
            val bundle = routeClose.bundle
            // Without a bundle the activity finishes without setting a result.
            if (bundle != null) {
                activity.setResult(Activity.RESULT_OK, Intent().replaceExtras(bundle))
            }
            activity.finish()
        }
    }

    /**
     * The first fragment, tagged with the delivery type, is not put on the back stack, so back
     * from it is left to the activity.
     */
    private fun addFirstFragment(type: String) {
        fragmentManager.beginTransaction()
            .add(containerId, DeliveryDataFragment(), type)
            .commitAllowingStateLoss()
    }

    /**
     * Screens added here go on the back stack so a back event pops them. commitAllowingStateLoss
     * commits even after state is saved, instead of throwing.
     */
    private fun addFragment(fragment: YFragment, tag: String) {
        fragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
