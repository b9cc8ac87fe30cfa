/*
 * Turns route events from the view model into navigation on an attached BaseActivity. The activity
 * is held between attachActivity and detachActivity. Each handler acts only while the activity is
 * set and isAlive reports true; otherwise the event is dropped. Any event type other than the four
 * handled here is ignored.
 */
package com.selmetec.youla.realty.show.domain

import com.selmetec.youla.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.impl.internal.presentation.activity.createFilterIntent
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.realty.show.data.RealtyShowMapRouteEvent
import com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment
import com.selmetec.youla.utils.ktx.isAlive

import javax.inject.Inject

class RealtyShowMapRouter @Inject constructor() {

    private var activity: BaseActivity? = null

    fun accept(route: RouteEvent) {
        when (route) {
            is BaseRouteEvent.Close -> closeScreen(route)
            is RealtyShowMapRouteEvent.ShowFragment -> showFragment(route)
            is RealtyShowMapRouteEvent.ShowFilters -> showFilters(route)
            is RealtyShowMapRouteEvent.ShowProduct -> showProduct(route)
            else -> Unit
        }
    }

    private fun closeScreen(route: BaseRouteEvent.Close) {
        if (activity?.isAlive() == true) {
            activity?.finish()
        }
    }

    private fun showFragment(route: RealtyShowMapRouteEvent.ShowFragment) {
        if (activity?.isAlive() == true) {
            val newFragment = RealtyShowMapFragment()
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            // Replacing into android.R.id.content puts the fragment at the root of the activity's
            // content view.
            transaction.replace(android.R.id.content, newFragment)
            // Allowing state loss means the commit does not throw if it comes after the activity
            // has saved its state. executePendingTransactions then applies the change at once
            // rather than on a later pass of the main loop.
            transaction.commitAllowingStateLoss()
            activity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showFilters(route: RealtyShowMapRouteEvent.ShowFilters) {
        if (activity?.isAlive() == true) {
            // Opens the filter screen for the REALTY source, seeded with the filter carried by the
            // route.
            activity?.startActivity(
                createFilterIntent(
                    activity!!,
                    FilterInitData(
                        true,
                        FilterSource.REALTY,
                        "",
                        null,
                        route.filter,
                        emptyList()
                    )
                )
            )
        }
    }

    private fun showProduct(route: RealtyShowMapRouteEvent.ShowProduct) {
        val product = route.product
        // The intent is built even when the activity is gone, but it is only executed while the
        // activity is alive.
        val showProductIntent = ProductIntent()
            .withProductId(product.id)
            .withType(product.type)
            .withLinkedId(product.linkedId)
            .withProductEntity(product)
            .withOwnerId(product.owner.id)
            .withSource(Source(Source.Screen.MAP, Source.Control.PRODUCT_CARD))

        if (activity?.isAlive() == true) {
            showProductIntent.execute(activity!!)
            // Called right after starting the product screen, so the top_to_bottom enter animation
            // applies to that transition, with no exit animation.
            activity!!.overridePendingTransition(R.anim.top_to_bottom, 0)
        }
    }

    /**
     * Route events arriving before this call, or after detachActivity, are dropped.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }
}
