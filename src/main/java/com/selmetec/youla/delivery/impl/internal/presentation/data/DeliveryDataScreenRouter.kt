/*
 * Turns route events into navigation on the host activity. The search and delivery-data screens
 * are added as fragments into one container. Back and close act on the activity itself.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import io.reactivex.functions.Consumer

internal class DeliveryDataScreenRouter(
        private val containerId: Int,
        private val activity: FragmentActivity
) : Consumer<DeliveryDataRouteEvent> {
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    override fun accept(ev: DeliveryDataRouteEvent) = when (ev) {
        is DeliveryDataRouteEvent.SearchQuery -> showFragment(SearchAddressFragment(), TYPE_SEARCH)
        is DeliveryDataRouteEvent.DeliveryData -> showDeliveryDataFragment(ev.type)
        is DeliveryDataRouteEvent.Back -> {
            // The keyboard is hidden first so it does not stay open over the screen that back
            // returns to.
            activity.hideSoftKeyboard()
            activity.onBackPressed()
        }
        is DeliveryDataRouteEvent.Close -> {
            // A result is set only when the event carries a bundle. Otherwise the activity
            // finishes with whatever result it already had.
            ev.bundle?.let {
                activity.setResult(Activity.RESULT_OK, Intent().replaceExtras(it))
            }
            activity.finish()
        }
    }

    /**
     * The fragment is tagged with the screen type and is not added to the back stack.
     */
    private fun showDeliveryDataFragment(type: String) {
        fragmentManager.beginTransaction()
                .add(containerId, DeliveryDataFragment(), type)
                .commitAllowingStateLoss()
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }
}
