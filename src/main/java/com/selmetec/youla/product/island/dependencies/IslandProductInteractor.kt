/*
 * Declares the product-screen data operations behind one interface. Single covers one-shot
 * lookups, Completable covers updateDelivery, and getProductUpdates returns a Flowable that can
 * emit product entities over time. getProductIntent and getLoginAction return plain values
 * directly, with no RxJava type.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.filters.ProductSource
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.domain.model.MoreAttributesResult
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import com.selmetec.youla.product.island.domain.model.ProductServiceRequestRespondResult
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IslandProductInteractor {
    fun getSafeDealInfoDialogData(productId: String): Single<SafeDealInfoDialogData>
    /**
     * Emits the PhotoWatchParams that IslandProductExternalRouter.openPhotoWatch takes. Unlike
     * getVasIntent, this method requires a non-null analyticsBox.
     */
    fun preloadPhotoWatch(productId: String, analyticsBox: AnalyticsIdsBox, isOwner: Boolean, previousSource: Source): Single<PhotoWatchParams>
    fun respondServiceRequest(productId: String, prevSource: Source): Single<ProductServiceRequestRespondResult>
    /**
     * Takes a list of deliveries and emits a single Delivery.
     */
    fun checkDeliveryFields(delivery: List<Delivery>): Single<Delivery>
    fun getVasIntent(
        productId: String,
        analyticsBox: AnalyticsIdsBox?,
        isRetry: Boolean,
        selectedAlias: String,
        tariffFeatureSource: TariffFeatureSource
    ): Single<VasIntent>
    fun showMoreAttributes(productId: String, subcategoryId: String): Single<MoreAttributesResult>
    /**
     * Can emit many entities for one id, while getProduct and getCachedProduct each emit one.
     */
    fun getProductUpdates(productId: String): Flowable<ProductEntity>
    fun getProduct(productId: String): Single<ProductEntity>
    fun getCachedProduct(productId: String): Single<ProductEntity>
    /**
     * delivery is nullable while deliveryList and isEnabled are required. Completion carries no
     * value.
     */
    fun updateDelivery(productId: String, isEnabled: Boolean, deliveryList: List<Delivery>, delivery: Delivery?): Completable
    /**
     * Builds and returns the YIntent synchronously from values the caller already holds, with
     * analyticsBox non-null here.
     */
    fun getProductIntent(
        productId: String,
        productType: String,
        productName: String,
        productPrice: Long,
        analyticsBox: AnalyticsIdsBox,
        productSource: ProductSource,
        source: Source
    ): YIntent

    /**
     * Returns an Action synchronously, in contrast to the Single-based methods around it.
     */
    fun getLoginAction(productId: String, productType: String, source: Source): Action
    fun getCreateTariffWithServiceRequest(): Single<YIntent>
}
