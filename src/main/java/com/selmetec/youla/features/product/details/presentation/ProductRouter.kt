/*
 * Turns navigation events raised on the product page into concrete actions: handing them to the
 * app router, the browser helper, the support helper or the page manager, or starting intents and
 * fragments on the injected product pager activity. accept is the single entry point and
 * dispatches on the event's type. Each branch that touches the activity first checks isAlive() and
 * does nothing when that check fails. The VK binding branches share one fragment tag, so a close
 * only removes something after an open has added a fragment. An event that matches no branch does
 * nothing.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.auth.vkbinding.createVkBindingFragment
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.features.abuse.presentation.ComplainProductIntent
import com.selmetec.youla.features.order.presentation.PaymentStep
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.support.api.SupportHelper
import javax.inject.Inject

/**
 * Shared by the open and close VK binding branches; the close branch finds the fragment only by
 * this tag, so both must use the same value.
 */
private const val VK_BINDING_FRAGMENT_TAG = "F_TAG_VK_BINDING"

class ProductRouter @Inject constructor(
    private val appRouter: AppRouter,
    private val browserHelper: BrowserHelper,
    private val productPageManager: ProductPageManager,
    private val productPagerActivity: ProductPagerActivity,
    private val supportHelper: SupportHelper
) {

    /**
     * ProductRouteEvent.OpenAction and ProductRouterAction.OpenAction are separate types that take
     * the same path into appRouter.handleAction.
     */
    fun accept(routeEvent: RouteEvent) {
        when (routeEvent) {
            is ProductRouteEvent.OpenAction -> appRouter.handleAction(routeEvent.action)

            is ProductRouteEvent.OpenRecommendedGroup -> if (productPagerActivity.isAlive()) {
                VkGroupIntent(routeEvent.groupId).execute(productPagerActivity)
            }

            is PortfolioRouterAction.PhotoFromImagePicker -> productPagerActivity.mediaPicker.requestPicker(
                ImagePickerConfiguration(ImagePickerConfiguration.ContentType.Images, routeEvent.count)
            )

            is PortfolioRouterAction.TariffOnboardingScreen -> productPageManager.showTariffOnboardingScreen(
                "portfolio", routeEvent.productId, TariffFeatureSource.PRODUCT_PORTFOLIO
            )

            is ProductRouterAction.Close -> if (productPagerActivity.isAlive()) {
                productPagerActivity.finish()
            }

            is ProductRouterAction.OpenAbuseProduct -> if (productPagerActivity.isAlive()) {
                // The complaint screen is told which screen the user came from and which product
                // to report.
                val yIntent: YIntent = ComplainProductIntent(routeEvent.currentSource, routeEvent.productId)
                yIntent.execute(productPagerActivity)
            }

            is ProductRouterAction.OpenAction -> appRouter.handleAction(routeEvent.action)

            is ProductRouterAction.OpenFromJson -> appRouter.handleRouteJson(
                routeEvent.action,
                Source(Source.Screen.DEFAULT)
            )

            is ProductRouterAction.OpenIntent -> if (productPagerActivity.isAlive()) {
                // A non-null requestCode starts the intent for a result with that code; for
                // example, 5 calls executeForResult(activity, 5). A null requestCode starts it
                // plainly.
                routeEvent.requestCode
                    ?.let { routeEvent.yIntent.executeForResult(productPagerActivity, it) }
                    ?: routeEvent.yIntent.execute(productPagerActivity)
            }

            is ProductRouterAction.OpenLink -> browserHelper.loadUrl(routeEvent.link)

            is ProductRouterAction.OpenPaymentTransactionPromo -> supportHelper.openPaymentTransactionPromo()

            is ProductRouterAction.OpenSupport -> supportHelper.openUrl(routeEvent.url)

            is ProductRouterAction.OpenVasList -> productPageManager.showPromotion(false, "full")

            is ProductRouterAction.OpenVasListForPromotionDiscount ->
                productPageManager.showPromotionDiscount(false, "full")

            is ProductRouteEvent.OpenPaymentStep -> if (productPagerActivity.isAlive()) {
                // Reads order and feedSource from the event's payment step and always launches a
                // TwoClick step built from them.
                with(routeEvent.paymentStep) {
                    PaymentStep.TwoClick(order, feedSource).exec(productPagerActivity)
                }
            }

            is ProductRouteEvent.OpenVkBinding -> if (productPagerActivity.isAlive()) {
                // The fragment is added over android.R.id.content, so it covers the activity's
                // whole content view.
                val fragment = createVkBindingFragment(routeEvent.prevSource)
                // commitNow applies the transaction before accept returns, so a CloseVkBinding
                // that follows right away can already find the fragment by its tag.
                productPagerActivity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, VK_BINDING_FRAGMENT_TAG)
                    .commitNow()
            }

            is ProductRouteEvent.CloseVkBinding -> if (productPagerActivity.isAlive()) {
                // Null when no binding fragment was added, in which case nothing is removed. One
                // event removes at most one fragment.
                val fragment = productPagerActivity.supportFragmentManager.findFragmentByTag(VK_BINDING_FRAGMENT_TAG)
                if (fragment != null) {
                    productPagerActivity.supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitNow()
                }
            }
        }
    }

}
