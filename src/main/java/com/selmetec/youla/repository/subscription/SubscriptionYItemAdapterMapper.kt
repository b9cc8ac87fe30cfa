/*
 * Converts one SubscriptionEntity into a SubscriptionsGroupItem for the feed. Each product becomes
 * a tile through ProductTileFromEntityMapper. The user's id, name and the mutable position go into
 * a SubscriptionGroupMeta wrapping a CarouselMeta. When the group has products, a show-more tile
 * is appended after them.
 */
package com.selmetec.youla.repository.subscription

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONObject

class SubscriptionYItemAdapterMapper @Inject constructor(
        private val productEntityMapper: ProductTileFromEntityMapper,
        private val vhSettings: VhSettings,
        private val resourceProvider: ResourceProvider
) : Function<SubscriptionEntity, YAdapterItem.SubscriptionsGroupItem> {

    /**
     * Copied into every CarouselMeta built by apply and never changed here, so the caller must set
     * it before each call; it is shared by all calls on this instance.
     */
    var position = 0

    override fun apply(subscription: SubscriptionEntity): YAdapterItem.SubscriptionsGroupItem {
        // Each product's list index goes to the tile mapper as a Long, for example the third
        // product gets 2.
        val products: MutableList<AdapterItem> = subscription.products
                .mapIndexed { i, entity -> productEntityMapper.apply(entity, i.toLong()) }
                .toMutableList()

        val contentId = subscription.user.id
        val title = subscription.user.name
        val meta: YAdapterItemMeta.SubscriptionGroupMeta = YAdapterItemMeta.SubscriptionGroupMeta(contentId,
                CarouselMeta(
                        title,
                        JSONObject(),
                        "",
                        subscription.user.id,
                        position,
                        0,
                        null,
                        JSONObject(),
                        vhSettings.isHomeScreen
                ))

        // A group without products keeps an empty list with no show-more tile; otherwise the tile
        // goes last and reuses the same carousel meta.
        if (products.isNotEmpty()) {
            products.add(YAdapterItem.CarouselShowMoreItem(
                    showProfileText,
                    vhSettings.backgroundRes,
                    meta.carouselMeta
            ))
        }

        return YAdapterItem.SubscriptionsGroupItem(
                title = subscription.user.name,
                imageUrl = subscription.user.image?.link ?: "",
                ratingMark = subscription.user.ratingMark,
                ratingMarkCnt = subscription.user.ratingMarkCount,
                isVerify = subscription.user.isVerified,
                productList = products,
                subscriptionMeta = meta
        )
    }

    /**
     * Resolved once, on the first group that has products, then reused by later calls.
     */
    private val showProfileText: String by lazy { resourceProvider.getString(R.string.subscriptions_group_show_profile) }
}
