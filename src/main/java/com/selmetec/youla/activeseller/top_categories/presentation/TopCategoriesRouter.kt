/*
 * Consumes route events from the view model and turns them into navigation through the external
 * router, using the fragment's host activity. It also registers activity-result delegates with
 * that activity's registry and the fragment's lifecycle, and returns their results as UI events.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import androidx.fragment.app.FragmentManager
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter
import com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesRouteAction.OpenCreateProduct
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

internal class TopCategoriesRouter @Inject constructor(
    private val externalRouter: ActiveSellerExternalRouter,
    private val fragment: TopCategoriesFragment,
) : Consumer<RouteEvent> {

    /**
     * A null event or any event other than OpenCreateProduct does nothing.
     */
    override fun accept(event: RouteEvent?) {
        when (event) {
            is OpenCreateProduct -> handleOpenCreateProduct(event)
        }
    }

    fun registerActivityResultDelegates(): Flowable<UIEvent> {
        return externalRouter.registerActivityResult(
            fragment.requireActivity().activityResultRegistry,
            fragment.lifecycle,
        )
    }

    private fun handleOpenCreateProduct(event: OpenCreateProduct) {
        with(fragment.requireActivity()) {
            // When isAlive() is false, the sheet is not dismissed and create-product is not
            // opened.
            if (isAlive()) {
                // The sheet is removed first, then create-product is opened with only the category
                // id.
                dismissBottomSheet(supportFragmentManager)
                externalRouter.openCreateProduct(
                    selectedTopCategoryId = event.category.id,
                )
            }
        }
    }

    private fun dismissBottomSheet(fm: FragmentManager) {
        // Looks the sheet up by its fixed tag, and nothing happens if it is absent.
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        fm.findFragmentByTag("ACTIVE_SELLER_BOTTOM_SHEET_TAG")?.let { sheet ->
            fm.beginTransaction().remove(sheet).commitAllowingStateLoss()
        }
    }
}
