/*
 * Turns a store's fetched info and the current user's id into the header model for the store
 * screen, through RxJava's two-argument apply. The apply method reads the store block, counters,
 * subscription and blacklist fields, treating a missing count or flag as zero or false. It fills
 * the rating, products and followers blocks with compact counts from formatFollowersCount. Whether
 * header images exist picks the colours through createColorSchema, and owner-only values are zero
 * or false for other viewers.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper

import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.fragment.StoreInfo
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderColorSchema
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreInfoHeaderImageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreItemMeta
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class StoreHeaderMapper @Inject constructor(
        private val resourceProvider: ResourceProvider
) : BiFunction<StoreInfo, String, StoreHeaderItem> {

    /**
     * Counts at or above these limits are shown divided down to millions or thousands by integer
     * division.
     */
    private val millionThreshold = 1_000_000

    private val thousandThreshold= 1_000

    private val defaultText = "0"

    /**
     * With header images, the expanded toolbar icons, title and subtitle use contrast colours;
     * without images they use accent, primary and secondary colours, and the collapsed toolbar
     * uses accent in both cases. Title and subtitle hold resource ids, while the toolbar colours
     * are resolved values.
     */
    private fun createColorSchema(hasImages: Boolean): StoreHeaderColorSchema {
        return StoreHeaderColorSchema(
                expandedToolbarActionsColor = resourceProvider.getColor(
                        if (hasImages) DesignR.color.icon_contrast else DesignR.color.icon_accent
                ),
                collapsedToolbarActionsColor = resourceProvider.getColor(DesignR.color.icon_accent),
                titleColor = if (hasImages) DesignR.color.text_contrast else DesignR.color.text_primary,
                subtitleColor = if (hasImages) DesignR.color.text_contrast else DesignR.color.text_secondary
        )
    }

    /**
     * Integer division truncates: 2_500_000 gives the million string with 2, 1_999 gives the
     * thousand string with 1, and 999 is shown as plain "999". Review and product counts use it as
     * well.
     */
    private fun formatFollowersCount(followersCount: Int): String {
        return when {
            followersCount >= millionThreshold -> resourceProvider.getString(
                    R.string.store_followers_great_million,
                    followersCount / millionThreshold
            )
            followersCount >= thousandThreshold -> resourceProvider.getString(
                    R.string.store_followers_great_thousand,
                    followersCount / thousandThreshold
            )
            else -> followersCount.toString()
        }
    }

    override fun apply(storeData: StoreInfo, userId: String): StoreHeaderItem {
        // Throws if the info block is missing, because everything below reads from it.
        val storeInfo = storeData.info!!
        val storeBlock = storeInfo.storeBlock
        val storeCounters: StoreInfo.Counters? = storeData.counters
        // A missing status counts as 0, so the store is then not reported as blocked.
        val blacklistStatus = storeData.blacklistStatus ?: 0
        val subscriptionData = storeData.subscription

        val headerImages = storeBlock.images.map { StoreInfoHeaderImageItem(it.image.url) }
                .toList()

        val hasHeaderImages = headerImages.isNotEmpty()

        val reviewsCount = storeCounters?.ratingMarkCnt ?: 0

        val rating = storeCounters?.rating ?: 0.0

        // Zero reviews get a dedicated empty-count string. Otherwise the compact count is joined
        // to the counter's review label with a space, so 1_200 reviews become the thousand string
        // with 1, then the label.
        val reviewsText = if (reviewsCount == 0) {
            resourceProvider.getString(R.string.store_review_empty_count)
        } else formatFollowersCount(reviewsCount) + " " + storeCounters?.ratingMarkText.orEmpty()

        val isOwner = storeBlock.userId == userId
        // Only the owner sees the error count; other viewers get 0.
        val storeMessages = if (isOwner) storeData.errorCnt.orValue(0) else 0
        val isPageCanBeAdded = storeData.actions?.contains("store_update_pages") ?: false
        // isBlocked tests the BLACKLISTED_ME bit: a status of 3 has that bit and is blocked, while
        // a status of 1 is not. muteStore is true when subscription data is missing or pushes are
        // off.
        return StoreHeaderItem(
                title = storeBlock.title,
                description = storeBlock.description,
                subtitle = storeBlock.subtitle,
                logoUrl = storeBlock.logo?.image?.url.orEmpty(),
                images = headerImages,
                hasImages = hasHeaderImages,
                isOwner = storeBlock.userId == userId,
                isSubscribed = subscriptionData?.isSubscribed ?: false,
                isBlocked = (blacklistStatus and BLACKLISTED_ME) == BLACKLISTED_ME,
                searchPlaceholderText = storeBlock.searchPlaceholder,
                ratingData = StoreHeaderInfoBlockItem(
                        title = formatUserRating(rating),
                        subtitle = reviewsText,
                        isClickable = true,
                        titleIcon = if (rating > 0) {
                            // The star is active only for a positive rating, so a missing rating,
                            // which falls back to 0.0, shows the inactive star.
                            DesignR.drawable.ic_star_active_16_big
                        } else DesignR.drawable.ic_star_inactive_16_big,
                        meta = StoreHeaderInfoBlockItemMeta("ratingType")
                ),
                productsData = StoreHeaderInfoBlockItem(
                        title = formatFollowersCount(storeCounters?.productsActiveCnt ?: 0),
                        subtitle = storeCounters?.productsActiveText ?: defaultText,
                        isClickable = true,
                        meta = StoreHeaderInfoBlockItemMeta("productsType")
                ),
                followerData = StoreHeaderInfoBlockItem(
                        title = formatFollowersCount(storeCounters?.followersCnt ?: 0),
                        subtitle = storeCounters?.followersText ?: defaultText,
                        isClickable = true,
                        meta = StoreHeaderInfoBlockItemMeta("followersType")
                ),
                colorSchema = createColorSchema(hasHeaderImages),
                errorCount = storeMessages,
                meta = StoreItemMeta(
                        userId = storeBlock.userId,
                        title = storeBlock.title,
                        muteStore = !(subscriptionData?.isPushEnabled ?: false),
                        userImage = storeBlock.logo?.image?.let { ImageEntity("", it.url) },
                        shareLink = storeBlock.shareLink,
                        shareText = storeBlock.shareText,
                        isBlocked = (blacklistStatus and BLACKLISTED_ME) == BLACKLISTED_ME,
                        isSubscribed = subscriptionData?.isSubscribed ?: false,
                        canAddPage = isOwner && isPageCanBeAdded,
                        hasDraft = isOwner && (storeData.hasDrafts ?: false)
                )
        )
    }

}
