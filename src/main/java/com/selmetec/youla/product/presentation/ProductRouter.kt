/*
 * Turns route events raised by the product screen into navigation. Depending on the event, it
 * calls the pager activity's media picker, the page manager, the app router, the browser helper or
 * the support helper, or it runs fragment transactions directly on the pager activity. Branches
 * that touch the activity itself first check isAlive and otherwise do nothing. Events that match
 * no branch fall into the else branch and are ignored.
 */
package com.selmetec.youla.product.presentation

import androidx.fragment.app.Fragment
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.auth.vkbinding.createVkBindingFragment
import com.selmetec.youla.intent.ComplainProductIntent
import com.selmetec.youla.intent.OrderIntent
import com.selmetec.youla.intent.VkGroupIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.product.ProductRouteEvent
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.BrowserHelper
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.ktx.isAlive
import javax.inject.Inject

/**
 * Shared by the open and close VK-binding branches, so close can find the fragment that open
 * added.
 */
private const val F_TAG_VK_BINDING = "F_TAG_VK_BINDING"

class ProductRouter @Inject constructor(
        private val appRouter: AppRouter,
        private val browserHelper: BrowserHelper,
        private val pageManager: ProductPageManager,
        private val pagerActivity: ProductPagerActivity,
        private val supportHelper: SupportHelper,
) {

    /**
     * The when runs the first matching branch, so each event type is handled by exactly one case.
     */
    fun accept(routeEvent: RouteEvent) {
        when (routeEvent) {

            is PortfolioRouterAction.PhotoFromCamera -> pagerActivity.mediaPicker.requestImageFromCamera()
            is PortfolioRouterAction.PhotoFromGallery -> with(routeEvent){
                // A count of 1 uses the single-image picker; any other count is passed to the
                // multiple-image picker as its limit.
                if (count == 1){
                    pagerActivity.mediaPicker.requestImageFromStorage()
                } else{
                    pagerActivity.mediaPicker.requestMultipleImageFromStorage(count)
                }
            }
            is PortfolioRouterAction.TariffOnboardingScreen -> pageManager.showTariffOnboardingScreen("portfolio", routeEvent.productId, TariffFeatureSource.PRODUCT_PORTFOLIO)

            is ProductRouterAction.Close -> if (pagerActivity.isAlive()){
                // Finishes the activity only while it is alive, so a close arriving after
                // destruction does nothing.
                pagerActivity.finish()
            }

            is ProductRouteEvent.OpenAction -> appRouter.handleAction(routeEvent.action)

            is ProductRouterAction.OpenAbuseProduct -> {
                // The intent is built in every case but executed only while the activity is alive.
                val intent: YIntent = ComplainProductIntent(routeEvent.currentSource, routeEvent.productId)
                if (pagerActivity.isAlive()){
                    intent.execute(pagerActivity)
                }
            }

            is ProductRouterAction.OpenAction -> appRouter.handleAction(routeEvent.action)

            is ProductRouterAction.OpenFromJson -> {
                // JSON routes are always handled with a Source for Screen.DEFAULT; nothing from
                // the event feeds into the source.
                val dummySource: Source = Source(Source.Screen.DEFAULT)
                appRouter.handleRouteJson(routeEvent.action, dummySource)
            }

            is ProductRouterAction.OpenIntent -> { if (pagerActivity.isAlive())
                routeEvent.let {
                    // Without a request code the intent runs normally; with one it runs for
                    // result, so the result comes back to the pager activity.
                    val requestCode = it.requestCode
                    if (requestCode == null) it.yIntent.execute(pagerActivity)
                    else it.yIntent.executeForResult(pagerActivity, requestCode)
                }
            }

            is ProductRouterAction.OpenLink -> browserHelper.loadUrl(routeEvent.link)

            is ProductRouterAction.OpenPaymentTransactionPromo -> supportHelper.openPaymentTransactionPromo()

            is ProductRouterAction.OpenSupport -> supportHelper.openUrl(routeEvent.url)

            is ProductRouterAction.OpenVasList -> pageManager.showPromotion(false, "full")

            is ProductRouterAction.OpenVasListForPromotionDiscount -> pageManager.showPromotionDiscount(false, "full")

            is ProductRouteEvent.OpenPaymentStep -> {
                if (pagerActivity.isAlive()){
                    // The payment step runs against the pager activity; its lambda hands back the
                    // OrderIntent it receives, unchanged.
                    routeEvent.paymentStep.exec(pagerActivity) {
                        it.passThroughOrderIntent()
                    }
                }
            }

            is ProductRouteEvent.OpenRecommendedGroup -> {
                if (pagerActivity.isAlive()){
                    VkGroupIntent(routeEvent.groupId).execute(pagerActivity)
                }
            }

            is ProductRouteEvent.OpenVkBinding -> {
                if (pagerActivity.isAlive()){
                    // The fragment is added over the whole activity content under
                    // F_TAG_VK_BINDING. commitNow applies it synchronously, so a following
                    // CloseVkBinding can already find it.
                    val dialogFragment = createVkBindingFragment(routeEvent.prevSource)
                    with(pagerActivity) {
                        supportFragmentManager.beginTransaction()
                                .add(android.R.id.content, dialogFragment, F_TAG_VK_BINDING)
                                .commitNow()
                    }
                }
            }

            is ProductRouteEvent.CloseVkBinding -> {
                if (pagerActivity.isAlive()){
                    // When no fragment carries the tag, return leaves accept immediately and
                    // nothing is removed.
                    val fragment: Fragment = pagerActivity.supportFragmentManager.findFragmentByTag(F_TAG_VK_BINDING) ?: return
                    pagerActivity.supportFragmentManager.beginTransaction()
                            .remove(fragment)
                            .commitNow()
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns the receiver itself, with no changes.
     */
    private fun OrderIntent.passThroughOrderIntent(): OrderIntent {
        return this
    }
}
