package com.selmetec.youla.subscriptions.impl.internal.domain

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.subscriptions.api.SubscriptionEntity
import com.selmetec.youla.subscriptions.api.Subscriptions
import com.selmetec.youla.subscriptions.impl.R
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionGroupsWithNewProductsProvider
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionGroupMeta
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupItem
import com.selmetec.youla.utils.ktx.getOwnerAvatarUrl
import com.selmetec.youla.utils.ktx.getOwnerName
import org.json.JSONObject
import javax.inject.Inject

/**
 * Builds one group item per subscription, keeping input order, each with a carousel of that user's
 * product tiles.
 */
class SubscriptionYItemAdapterMapper @Inject constructor(
    @Subscriptions private val productEntityMapper: ProductTileFromEntityMapper,
    @Subscriptions private val vhSettings: VhSettings,
    private val resourceProvider: ResourceProvider,
    private val subscriptionGroupsWithNewProductsProvider: SubscriptionGroupsWithNewProductsProvider
) {
    /**
     * Resolved once on first use and shared by every carousel built afterwards.
     */
    private val showProfileLabel by lazy {
        resourceProvider.getString(R.string.subscriptions_group_show_profile)
    }

    /**
     * unreadCache belongs to the caller and is mutated here: every group flagged as new is added,
     * so it stays flagged on later calls even after the provider stops listing it.
     */
    fun map(
        subscriptions: List<SubscriptionEntity>,
        unreadCache: MutableSet<String>
    ): List<AdapterItem> {
        // Read once per call, so all groups in one result use the same snapshot.
        val groupsWithNewProducts =
            subscriptionGroupsWithNewProductsProvider.getSubscriptionIds()
        return mutableListOf<AdapterItem>().apply {
            // subIndex becomes pageNum, so the third subscription gets pageNum 2; prodIndex
            // restarts at 0 for each group.
            subscriptions.forEachIndexed { subIndex, subscription ->
                add(
                    SubscriptionsGroupItem(
                        title = subscription.user.getOwnerName(),
                        imageUrl = subscription.user.getOwnerAvatarUrl(),
                        ratingMark = subscription.user.ratingMark,
                        ratingMarkCnt = subscription.user.ratingMarkCount,
                        hasNewProducts = subscription.user.id.let { subscriptionId ->
                            groupsWithNewProducts.contains(subscriptionId) || unreadCache.contains(subscriptionId)
                        }.also { hasNewProduct ->
                            hasNewProduct.takeIf { it }?.let {
                                unreadCache.add(subscription.user.id)
                            }
                        },
                        productList = mutableListOf<AdapterItem>().also { tiles ->
                            subscription.products.forEachIndexed { prodIndex, product ->
                                tiles.add(productEntityMapper.apply(product, prodIndex.toLong()))
                            }
                            // The show-more tile is added only after at least one product, so
                            // three products give four tiles with show-more last, and a
                            // subscription with no products gets an empty carousel.
                            if (tiles.isNotEmpty()) {
                                tiles.add(
                                    CarouselShowMoreItem(
                                        text = getShowProfileLabel(),
                                        backgroundRes = vhSettings.backgroundRes
                                    )
                                )
                            }
                        },
                        subscriptionMeta = SubscriptionGroupMeta(
                            subscription.user.id, CarouselMeta(
                                carouselTitle = subscription.user.name,
                                clientParams = JSONObject(),
                                qid = "",
                                id = subscription.user.id,
                                position = subIndex,
                                order = 0,
                                settings = null,
                                actionJson = JSONObject(),
                                isHomeScreenCarousel = vhSettings.isHomeScreen
                            )
                        )
                    )
                )
            }
        }
    }

    @JvmName("getShowProfileLabelCall")
    private fun getShowProfileLabel(): String = showProfileLabel

}
