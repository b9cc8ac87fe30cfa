/*
 * Turns route events into navigation on the fragment's host activity. Each `accept` call
 * dispatches by event subtype to a handler, and every handler first checks `isAlive` on the
 * activity, so events that arrive after the activity is gone do nothing. Choosing a product and
 * opening a web page go through `externalRouter`. Creating a product shows a bottom sheet, and
 * finishing removes a tagged fragment directly through the activity's fragment manager.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter
import com.selmetec.youla.activeseller.top_categories.presentation.createTopCategoriesFragment
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.base.utils.ktx.isAlive
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class ActiveSellerRouter @Inject constructor(
    private val externalRouter: ActiveSellerExternalRouter,
    private val fragment: ActiveSellerFragment
) : Consumer<RouteEvent> {

    /**
     * Passes the event's subtitle, category ids, subcategory ids and vas types to the external
     * router unchanged and in that order.
     */
    private fun handleChooseProduct(event: ActiveSellerLandingRouterAction.ChooseProduct) {
        if (fragment.requireActivity().isAlive) {
            externalRouter.openChooseProduct(
                event.subTitle,
                event.categoriesId,
                event.subcategoriesId,
                event.vasTypes
            )
        }
    }

    private fun handleCreateProduct() {
        fragment.requireActivity().run {
            if (isAlive()) {
                // The bottom sheet is built with the activity itself as its argument and shown on
                // the activity's `supportFragmentManager`.
                val bottomSheet: BottomSheetComponent = createTopCategoriesFragment(this)
                bottomSheet.show(supportFragmentManager)
            }
        }
    }

    private fun handleFinish() {
        fragment.requireActivity().run {
            if (isAlive()) {
                supportFragmentManager.run {
                    // Only a fragment with this exact tag is removed; if none is found, nothing
                    // happens. `commitAllowingStateLoss` lets the removal go through even after
                    // the activity's state has been saved.
                    findFragmentByTag("ACTIVE_SELLER_BOTTOM_SHEET_TAG")?.let {
                        beginTransaction().remove(it).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun handleOpenWebView(event: ActiveSellerLandingRouterAction.OpenWebView) {
        fragment.requireActivity().run {
            if (isAlive()) {
                externalRouter.openWebView(this, event.url)
            }
        }
    }

    /**
     * Registers with the activity's result registry and hands over the fragment's lifecycle; the
     * returned `Flowable` carries the UI events that the external router produces.
     */
    fun registerActivityResultDelegates(): Flowable<UIEvent> = externalRouter
        .registerActivityResult(
            fragment
                .requireActivity()
                .activityResultRegistry,
            fragment.lifecycle)

    /**
     * Any other event type, including null, falls to the else branch and is ignored.
     */
    override fun accept(event: RouteEvent?) = when (event) {
        is ActiveSellerLandingRouterAction.Finish -> handleFinish()
        is ActiveSellerLandingRouterAction.OpenWebView -> handleOpenWebView(event)
        is ActiveSellerLandingRouterAction.CreateProduct -> handleCreateProduct()
        is ActiveSellerLandingRouterAction.ChooseProduct -> handleChooseProduct(event)
        else -> Unit
    }
}
