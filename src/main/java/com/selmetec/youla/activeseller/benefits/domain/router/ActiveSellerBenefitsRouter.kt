/*
 * Turns route events from the benefits screen into navigation, mostly by handing them to the
 * external router with the hosting fragment's activity. accept sends each known
 * BenefitsRouterAction to its handler and ignores null or other events. Every handler except Back
 * first checks that the activity is alive, so no navigation starts from an activity that isAlive
 * rejects. All paths read the activity through requireActivity, which throws when the fragment is
 * not attached, so events must arrive only while it is. registerActivityResultDelegates passes the
 * activity's result registry and the fragment's lifecycle to the external router.
 */
package com.selmetec.youla.activeseller.benefits.domain.router

import com.selmetec.youla.activeseller.benefits.domain.provider.ActiveSellerExternalRouter
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsRouterAction
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class ActiveSellerBenefitsRouter @Inject constructor(
    private val externalRouter: ActiveSellerExternalRouter,
    private val fragment: BenefitsFragment
) : Consumer<RouteEvent> {

    private fun handleOpenWebView(event: BenefitsRouterAction.OpenWebView) {
        val activity = fragment.requireActivity()
        if (activity.isAlive()) {
            externalRouter.openWebView(activity, event.url)
        }
    }

    private fun handleCreateProduct() {
        val activity = fragment.requireActivity()
        if (activity.isAlive()) {
            // Product creation opens only when the fragment in the activity's content container is
            // a BenefitsFragment; with any other fragment there, or none, the tap does nothing.
            val content = activity.supportFragmentManager
                .findFragmentById(android.R.id.content)
            when (content) {
                is BenefitsFragment -> {
                    externalRouter.openCreateProduct()
                }
            }
        }
    }

    private fun handleChooseProduct(event: BenefitsRouterAction.ChooseProduct) {
        if (fragment.requireActivity().isAlive()) {
            externalRouter.openChooseProduct(event.subTitle, event.categoriesId, event.subcategoriesId, event.vasTypes)
        }
    }

    private fun handlePromoteProduct(event: BenefitsRouterAction.PromoteProduct) {
        if (fragment.requireActivity().isAlive()) {
            externalRouter.openPromoteProduct(event.productId, event.productName, event.productImg, event.productPrice)
        }
    }

    private fun handleOpenProduct(action: BenefitsRouterAction.OpenProduct) {
        val activity = fragment.requireActivity()
        if (activity.isAlive()) {
            // Unlike the other handlers, this one closes the benefits activity before asking the
            // external router to open the product.
            activity.finish()
            externalRouter.openProduct(action.productId)
        }
    }

    override fun accept(event: RouteEvent?) {
        when (event) {
            is BenefitsRouterAction.Back -> {
                // Back finishes the activity without the isAlive check the other branches use.
                fragment.requireActivity().finish()
            }
            is BenefitsRouterAction.OpenWebView -> {
                handleOpenWebView(event)
            }
            is BenefitsRouterAction.CreateProduct -> {
                handleCreateProduct()
            }
            is BenefitsRouterAction.ChooseProduct -> {
                handleChooseProduct(event)
            }
            is BenefitsRouterAction.PromoteProduct -> {
                handlePromoteProduct(event)
            }
            is BenefitsRouterAction.OpenProduct -> {
                handleOpenProduct(event)
            }
        }
    }

    fun registerActivityResultDelegates(): Flowable<UIEvent> =
        externalRouter.registerActivityResult(
            fragment.requireActivity().activityResultRegistry,
            fragment.lifecycle
        )
}
