/*
 * Declares the calls a product screen makes to open screens outside itself. Every method except
 * getActivityResults returns Unit. Only getActivityResults returns data, as a Flowable of UIEvent
 * built from the registry and lifecycle the caller passes in. openStatistics, openLoginIntent and
 * openAddProduct also need an Activity or Context from the caller.
 */
package com.selmetec.youla.product.island.dependencies

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import io.reactivex.Flowable

interface IslandProductExternalRouter {
    /**
     * Takes the caller's ActivityResultRegistry and Lifecycle instead of an Activity, and delivers
     * results as a stream rather than as return values of the open methods.
     */
    fun getActivityResults(registry: ActivityResultRegistry, lifecycle: Lifecycle): Flowable<UIEvent>
    fun openStatistics(activity: Activity, product: ProductEntity)

    /**
     * currentSource and feedSource may each be null, while the order and isNew are always
     * required.
     */
    fun openOrder(
        order: OrderEntity,
        currentSource: Source?,
        feedSource: String?,
        isNew: Boolean
    )

    /**
     * productImage is the only optional argument, and the price is passed as a String rather than
     * a number.
     */
    fun respondToServiceRequest(productId: String, productName: String, productPrice: String, productImage: String?)
    fun openCashBack()
    fun openLimits(limitsIntent: LimitsIntent)
    /**
     * userId and analyticsIdsBox are nullable, while the product id, type and both sources are
     * required.
     */
    fun openLoginIntent(
        context: Context,
        previousSource: Source,
        productId: String,
        type: String,
        sourceScreen: SourceScreen,
        userId: String?,
        analyticsIdsBox: AnalyticsIdsBox?
    )

    fun openDeliverySettings(delivery: Delivery)
    fun openVas(vasIntent: VasIntent)
    /**
     * index is a position in images. PhotoWatchParams can come from
     * IslandProductInteractor.preloadPhotoWatch, while openPortfolioPhotoWatch takes a nullable
     * previous Source in their place.
     */
    fun openPhotoWatch(productId: String, images: List<FeatureImage>, index: Int, photoWatchParams: PhotoWatchParams)
    fun openPortfolioPhotoWatch(productId: String, images: List<FeatureImage>, index: Int, previousScreen: Source?)
    fun openPortfolio()
    fun openAttributesGroup(groupItem: GroupItem, product: ProductEntity)
    fun openTariffCreate()
    fun openCall(phone: String)
    fun openAbuseIntent(source: Source, productId: String)
    fun openAddProduct(activity: Activity, data: CheckedPaymentCategoryData, productEntity: ProductEntity, sourceScreen: SourceScreen)
    fun openFillResume(productId: String, isAfterCall: Boolean)
    fun openModerationWrite(productId: String, isPromoted: Boolean, supportUrl: String)
}
