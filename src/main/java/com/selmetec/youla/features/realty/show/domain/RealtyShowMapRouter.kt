/*
 * Turns route events from the realty map into navigation on an attached activity. attachActivity
 * must be called before accept, and detachActivity clears the reference. While nothing is
 * attached, or the activity is not alive, every event is dropped without action. accept sends each
 * event type to a handler that shows the map fragment, opens a product card, opens the realty
 * filters, or finishes the activity.
 */
package com.selmetec.youla.features.realty.show.domain

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRouteEvent.ShowFilters
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRouteEvent.ShowFragment
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRouteEvent.ShowProduct
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import javax.inject.Inject

class RealtyShowMapRouter @Inject constructor(
    private val filterIntentProvider: FilterIntentProvider
) {
    /**
     * The router's only reference to the screen. It is set by attachActivity and cleared by
     * detachActivity.
     */
    private var activity: BaseActivity? = null

    private fun showFragment(route: ShowFragment) {
        activity?.takeIf { it.isAlive() }?.let {
            val mapFragment = RealtyShowMapFragment()
            // Replaces whatever sits in the content root. Allowing state loss keeps the commit
            // from throwing if it runs after the activity has saved its state.
            it.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, mapFragment)
                .commitAllowingStateLoss()
            // Runs the pending transaction at once, so the fragment is in place before this method
            // returns.
            it.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showProduct(route: ShowProduct) {
        route.product.let { product ->
            activity?.takeIf { it.isAlive() }?.let {
                ProductIntent()
                    .withProductId(product.id)
                    .withType(product.type)
                    .withLinkedId(product.linkedId)
                    .withProductEntity(product)
                    .withOwnerId(product.owner.id)
                    .withSource(Source(Source.Screen.MAP, Source.Control.PRODUCT_CARD))
                    .execute(it)
                // Called after the product screen is started, so the transition uses the
                // top-to-bottom animation with no exit animation.
                it.overridePendingTransition(R.anim.top_to_bottom, 0)
            }
        }
    }

    private fun showFilters(route: ShowFilters) {
        activity?.takeIf { it.isAlive() }?.let {
            // Built for the realty filter source with the route's filter. All the other arguments
            // are fixed values.
            val initData = FilterInitData(
                true,
                FilterSource.REALTY,
                "",
                null,
                route.filter,
                emptyList()
            )
            val intent = filterIntentProvider.provide(it, initData)
            it.startActivity(intent)
        }
    }

    private fun close(route: BaseRouteEvent.Close) {
        activity?.takeIf { it.isAlive() }?.let {
            it.finish()
        }
    }

    fun accept(route: RouteEvent) {
        // Each handler checks the activity itself, so dispatching here needs no null or liveness
        // check.
        when (route) {
            is BaseRouteEvent.Close -> close(route)
            is ShowFragment -> showFragment(route)
            is ShowFilters -> showFilters(route)
            is ShowProduct -> showProduct(route)
        }
    }

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }
}
