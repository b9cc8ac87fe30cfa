/*
 * Executes navigation for the island product page. handleRouteAction receives route events and
 * matches each IslandProductRouteAction subtype to one call, most often on
 * IslandProductExternalRouter and otherwise on AppRouter, BrowserHelper, SupportHelper,
 * MarketIntentProvider or a directly executed intent. getResultEvents connects the external router
 * to the hosting activity's result registry so that results from opened screens come back as
 * UIEvents. The hosting fragment supplies both the activity and the lifecycle, so these calls need
 * the fragment to be attached.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.product.island.dependencies.IslandProductExternalRouter
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.Flowable

/**
 * Holds a fragment reference and resolves its activity on demand instead of storing the activity.
 */
class IslandProductRouter(
    private val fragment: BaseFragment,
    private val appRouter: AppRouter,
    private val externalRouter: IslandProductExternalRouter,
    private val browserHelper: BrowserHelper,
    private val supportHelper: SupportHelper,
    private val marketIntentProvider: MarketIntentProvider,
) {

    /**
     * Re-evaluated on every access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    private val activity
        get() = fragment.requireActivity()

    /**
     * Uses the activity's result registry together with the fragment's lifecycle, so result
     * registrations are bound to the fragment's lifecycle and not to the activity's.
     */
    fun getResultEvents(): Flowable<UIEvent> {
        val registry = fragment.requireActivity().activityResultRegistry
        val lifecycle = fragment.lifecycle
        return externalRouter.getActivityResults(
            registry = registry,
            lifecycle = lifecycle,
        )
    }

    /**
     * The when is a statement without an else branch, so a RouteEvent that is not one of the
     * listed IslandProductRouteAction types is silently ignored.
     */
    fun handleRouteAction(routeAction: RouteEvent) {
        when (routeAction) {
            is IslandProductRouteAction.OpenAction -> appRouter.handleAction(routeAction.action)
            is IslandProductRouteAction.Back -> {
                // Back is sent through the back-pressed dispatcher, so registered back callbacks
                // get a chance to intercept it before the activity handles it.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            is IslandProductRouteAction.ViewPhoto ->
                externalRouter.openPhotoWatch(
                    productId = routeAction.productId,
                    images = routeAction.photos,
                    index = routeAction.selectedIndex,
                    photoWatchParams = routeAction.photoWatchParams
                )
            is IslandProductRouteAction.Login -> {
                // Without a previous source, the login action does nothing at all.
                if (routeAction.previousSource != null) {
                    externalRouter.openLoginIntent(
                        context = activity,
                        previousSource = routeAction.previousSource,
                        productId = routeAction.productId,
                        type = routeAction.type,
                        sourceScreen = routeAction.sourceScreen,
                        userId = routeAction.userId,
                        analyticsIdsBox = routeAction.analyticsIdsBox,
                    )
                }
            }
            is IslandProductRouteAction.OpenAbuseProduct ->
                externalRouter.openAbuseIntent(
                    source = routeAction.currentSource,
                    productId = routeAction.productId
                )
            is IslandProductRouteAction.OpenJson -> {
                // JSON routes are handled by the app router with a default screen source, not with
                // the product page's own source.
                appRouter.handleRouteJson(
                    route = routeAction.json,
                    source = Source(Source.Screen.DEFAULT)
                )
            }
            is IslandProductRouteAction.OpenBrowser -> {
                // Plain browser links go through BrowserHelper, unlike OpenLink further down,
                // which needs a BaseActivity.
                browserHelper.loadUrl(routeAction.url)
            }
            is IslandProductRouteAction.Promote -> {
                // Promote and OpenVas end in the same external openVas call and differ only in
                // which field carries the intent.
                externalRouter.openVas(routeAction.intent)
            }
            is IslandProductRouteAction.OpenPortfolio -> externalRouter.openPortfolio()
            is IslandProductRouteAction.OpenPortfolioPhotos -> {
                // Portfolio photos use their own viewer call and pass previousScreen instead of
                // the photoWatchParams used by ViewPhoto.
                externalRouter.openPortfolioPhotoWatch(
                    productId = routeAction.productId,
                    images = routeAction.images,
                    index = routeAction.index,
                    previousScreen = routeAction.previousScreen,
                )
            }
            is IslandProductRouteAction.OpenPaymentStep -> {
                // A payment step opens the order as new, with the step's feed source and no
                // current source.
                externalRouter.openOrder(
                    order = routeAction.paymentStep.order,
                    currentSource = null,
                    feedSource = routeAction.paymentStep.feedSource,
                    isNew = true,
                )
            }
            is IslandProductRouteAction.OpenOrder -> {
                // An existing order is the reverse of the payment step: it has a current source,
                // no feed source and isNew set to false.
                externalRouter.openOrder(
                    order = routeAction.order,
                    currentSource = routeAction.currentSource,
                    feedSource = null,
                    isNew = false,
                )
            }
            is IslandProductRouteAction.ShowCashbackWebView -> externalRouter.openCashBack()
            is IslandProductRouteAction.OpenVas -> {
                externalRouter.openVas(vasIntent = routeAction.vasIntent)
            }
            is IslandProductRouteAction.OpenLimits -> {
                externalRouter.openLimits(limitsIntent = routeAction.limitsIntent)
            }
            is IslandProductRouteAction.OpenCreateTariff -> externalRouter.openTariffCreate()
            is IslandProductRouteAction.OpenWebView -> {
                // Builds a web view intent with title and URL and runs it against the current
                // activity, without the external router.
                WebViewIntent()
                    .withTitle(routeAction.title)
                    .withURL(routeAction.url)
                    .execute(activity)
            }
            is IslandProductRouteAction.OpenDeliverySettings -> {
                externalRouter.openDeliverySettings(delivery = routeAction.delivery)
            }
            is IslandProductRouteAction.OpenPaymentTransactionPromo -> {
                supportHelper.openPaymentTransactionPromo()
            }
            is IslandProductRouteAction.OpenIntent -> {
                // The action carries a ready intent object, which is simply executed on the
                // activity.
                routeAction.intent.execute(activity)
            }
            is IslandProductRouteAction.OpenFillResume -> {
                externalRouter.openFillResume(
                    productId = routeAction.productId,
                    isAfterCall = routeAction.isAfterCall,
                )
            }
            is IslandProductRouteAction.OpenAttributesGroup -> {
                externalRouter.openAttributesGroup(
                    groupItem = routeAction.groupItem,
                    product = routeAction.product,
                )
            }
            is IslandProductRouteAction.OpenAddProduct -> {
                externalRouter.openAddProduct(
                    activity = activity,
                    data = routeAction.data,
                    productEntity = routeAction.productEntity,
                    sourceScreen = routeAction.sourceScreen,
                )
            }
            is IslandProductRouteAction.OpenProduct -> {
                // Opening another product is skipped when the activity is no longer alive, so a
                // late route event does not start a screen from a finishing activity.
                if (activity.isAlive()) {
                    routeAction.productIntent.execute(activity)
                }
            }
            is IslandProductRouteAction.OpenModerationWrite -> {
                externalRouter.openModerationWrite(
                    productId = routeAction.productId,
                    isPromoted = routeAction.isPromoted,
                    supportUrl = routeAction.supportUrl,
                )
            }
            is IslandProductRouteAction.OpenRespondToServiceRequest -> {
                externalRouter.respondToServiceRequest(
                    productId = routeAction.productId,
                    productName = routeAction.productName,
                    productPrice = routeAction.productPrice,
                    productImage = routeAction.productImage,
                )
            }
            is IslandProductRouteAction.OpenStatistics -> {
                externalRouter.openStatistics(
                    activity = activity,
                    product = routeAction.product,
                )
            }
            is IslandProductRouteAction.OpenUpdateApp -> {
                // The market intent is built for this app's own package name.
                val packageName = activity.packageName
                val intent = marketIntentProvider.getMarketIntent(packageName)
                // When no market intent is available, the update request is dropped without
                // feedback.
                if (intent != null) {
                    activity.startActivity(intent)
                }
            }
            is IslandProductRouteAction.OpenLink -> {
                // A local copy is needed because a property with a custom getter cannot be smart
                // cast; the is-check would not make activity usable as BaseActivity otherwise.
                val activity = activity
                if (activity is BaseActivity) {
                    activity.openSafeBrowser(routeAction.link, false, false, true)
                }
            }
            is IslandProductRouteAction.OpenCall -> {
                // Call requests go to the external router with only the phone value from the
                // action.
                externalRouter.openCall(routeAction.phone)
            }
        }
    }
}
