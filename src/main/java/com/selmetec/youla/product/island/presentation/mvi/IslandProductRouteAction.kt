/*
 * Declares the navigation requests the island product screen can emit. Each request is a nested
 * class that is both an IslandProductAction and a RouteEvent, and it holds only the data its
 * destination needs. None of the classes has any behaviour. Because they are plain classes rather
 * than data classes, two instances with equal fields are still unequal.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.payments.PaymentStepData
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import org.json.JSONObject

/**
 * Extending both parents lets a single value pass wherever a product action or a route event is
 * expected.
 */
interface IslandProductRouteAction : IslandProductAction, RouteEvent {
    /**
     * A class with no parameters, rather than an object, yields a new instance on every emission,
     * so such instances compare by identity only.
     */
    class OpenUpdateApp : IslandProductRouteAction
    class OpenCall(val phone: String) : IslandProductRouteAction
    /**
     * Promote and OpenVas both wrap a VasIntent, so the receiver can tell them apart only by their
     * class.
     */
    class Promote(val intent: VasIntent) : IslandProductRouteAction
    class OpenVas(val vasIntent: VasIntent) : IslandProductRouteAction
    class OpenAction(val action: Action) : IslandProductRouteAction
    class OpenLimits(val limitsIntent: LimitsIntent) : IslandProductRouteAction
    /**
     * OpenLink and OpenBrowser each carry a single string, so which class is built decides how the
     * receiver treats it.
     */
    class OpenLink(val link: String) : IslandProductRouteAction
    /**
     * OpenProduct and OpenIntent both hold a YIntent, so they differ only in their type.
     */
    class OpenProduct(val productIntent: YIntent) : IslandProductRouteAction
    class OpenCreateTariff : IslandProductRouteAction
    class OpenJson(val json: JSONObject) : IslandProductRouteAction
    class OpenBrowser(val url: String) : IslandProductRouteAction
    class OpenIntent(val intent: YIntent) : IslandProductRouteAction
    class OpenPortfolio : IslandProductRouteAction
    class OpenWebView(val title: String, val url: String) : IslandProductRouteAction
    class OpenPaymentStep(val paymentStep: PaymentStepData) : IslandProductRouteAction
    class OpenPaymentTransactionPromo : IslandProductRouteAction
    class OpenStatistics(val product: ProductEntity) : IslandProductRouteAction
    class OpenAddProduct(
        val data: CheckedPaymentCategoryData,
        val productEntity: ProductEntity,
        val sourceScreen: SourceScreen,
    ) : IslandProductRouteAction

    class OpenAttributesGroup(
        val groupItem: GroupItem,
        val product: ProductEntity,
    ) : IslandProductRouteAction

    class OpenFillResume(val productId: String, val isAfterCall: Boolean) : IslandProductRouteAction
    class OpenAbuseProduct(val currentSource: Source, val productId: String) : IslandProductRouteAction
    class OpenOrder(val order: OrderEntity, val currentSource: Source) : IslandProductRouteAction
    class OpenDeliverySettings(val delivery: Delivery) : IslandProductRouteAction
    /**
     * index selects the starting entry in images. previousScreen may be null when no prior source
     * is known.
     */
    class OpenPortfolioPhotos(
        val productId: String,
        val images: List<FeatureImage>,
        val index: Int,
        val previousScreen: Source?,
    ) : IslandProductRouteAction

    class Back : IslandProductRouteAction
    /**
     * Only productImage is nullable. The price is passed as a String, not a number.
     */
    class OpenRespondToServiceRequest(
        val productId: String,
        val productName: String,
        val productPrice: String,
        val productImage: String?,
    ) : IslandProductRouteAction

    /**
     * userId and analyticsIdsBox default to null, so callers may omit them. The other four
     * arguments are required.
     */
    class Login(
        val previousSource: Source?,
        val productId: String,
        val type: String,
        val sourceScreen: SourceScreen,
        val userId: String? = null,
        val analyticsIdsBox: AnalyticsIdsBox? = null,
    ) : IslandProductRouteAction

    class ShowCashbackWebView : IslandProductRouteAction
    class OpenModerationWrite(
        val productId: String,
        val isPromoted: Boolean,
        val supportUrl: String,
    ) : IslandProductRouteAction

    /**
     * ViewPhoto also carries photoWatchParams, which OpenPortfolioPhotos has no field for.
     */
    class ViewPhoto(
        val productId: String,
        val selectedIndex: Int,
        val photos: List<FeatureImage>,
        val photoWatchParams: PhotoWatchParams,
    ) : IslandProductRouteAction
}
