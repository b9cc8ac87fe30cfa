/*
 * Launches store-related screens by building the matching intent object from the arguments and
 * executing it on the given Activity. showProduct also reads the current filter through the filter
 * getter, to attach search params and a location. showImageStore instead opens the photo viewer
 * directly.
 */
package com.selmetec.youla.providers

import android.app.Activity
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.intent.ComplainUserIntent
import com.selmetec.youla.intent.FilterIntent
import com.selmetec.youla.intent.FollowersIntent
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.intent.ReviewIntent
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.presentation.model.ProductMeta
import javax.inject.Inject
import org.json.JSONObject

class StoreExternalRouterImpl @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val filterParamsMapper: FilterParamsMapper,
): StoreExternalRouter {

    override fun showReviews(activity: Activity, userId: String) {
        ReviewIntent(userId).execute(activity)
    }

    /**
     * meta must be a ProductMeta.Product. Any other kind fails the cast with a ClassCastException
     * before a screen opens.
     */
    override fun showProduct(activity: Activity, meta: ProductMeta) {
        val product = meta as ProductMeta.Product
        // Reads the filter once, so the params and the location below come from the same snapshot;
        // the getter queries the manager on every access.
        val filter = filter
        val params = YParams()
        params.putAll(filterParamsMapper.map(filter))
        val intent = ProductIntent()
        intent.withProductId(meta.productId)
        intent.withOwnerId(product.ownerId)
        intent.withSearchType("default")
        intent.withType(product.type)
        intent.withEngine(product.engine)
        // The location is null when the current filter has none.
        intent.withLocation(filter.location?.toEntityLocation())
        intent.withLinkedId(product.linkedId)
        intent.withAnalyticsIds(JSONObject())
        intent.withYParams(params)
        intent.withProductEntity(ProductEntity(product))
        intent.withReferrerCode(33)
        intent.execute(activity)
    }

    override fun showFollowers(activity: Activity, userId: String) {
        val intent = FollowersIntent()
        intent.withUserId(userId)
        intent.execute(activity)
    }

    override fun showComplaint(activity: Activity, userId: String) {
        ComplainUserIntent(userId)
            .execute(activity)
    }

    /**
     * The viewer takes a FeatureImage, so only the entity's id and url are copied over. No extra
     * argument is passed.
     */
    override fun showImageStore(activity: Activity, image: ImageEntity) {
        val featureImage = FeatureImage()
        featureImage.id = image.id
        featureImage.link = image.url
        PhotoWatchActivity.showPhoto(activity, featureImage, null)
    }

    override fun showFilters(activity: Activity, storeId: String) {
        val intent = FilterIntent()
        intent.withIsFromStore(true)
        intent.withStoreId(storeId)
        intent.execute(activity)
    }

    /**
     * Not cached: each read returns whatever the manager holds as current at that moment.
     */
    private val filter: Filter
        get() = rxFilterManager.currentFilter


}
