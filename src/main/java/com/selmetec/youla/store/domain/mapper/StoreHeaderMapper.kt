/*
 * Turns a StoreInfo query fragment into the StoreHeaderItem shown at the top of a store page, as
 * an RxJava Function that can sit in a map chain. apply reads the store block, counters, blacklist
 * status and subscription, then builds three info blocks (rating, products, followers) whose
 * numbers are shortened by getCroppedTitle. Whether the store has images decides the verified icon
 * and the colour schema. All strings, plurals and colours come from the injected ResourceProvider.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.fragment.StoreInfo
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreHeaderColorSchema
import com.selmetec.youla.store.presentation.models.StoreHeaderInfoBlockItem
import com.selmetec.youla.store.presentation.models.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.presentation.models.StoreHeaderItem
import com.selmetec.youla.store.presentation.models.StoreImageItem
import com.selmetec.youla.store.presentation.models.StoreItemMeta
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreHeaderMapper @Inject constructor(
        private val resourceProvider: ResourceProvider) : Function<StoreInfo, StoreHeaderItem> {

    private val FOLLOWERS_MILLION = 1_000_000
    private val FOLLOWERS_THOUSAND = 1_000

    override fun apply(storeData: StoreInfo): StoreHeaderItem {
        // The !! on info and counters throws a NullPointerException when either is missing, so
        // callers must pass a fully loaded fragment.
        val storeBlock = storeData.info!!.storeBlock
        val storeInfoStats = storeData.counters!!
        // A null blacklist status counts as 0, so the store is then not marked as blocked.
        val blackListMode = storeData.blacklistStatus ?: 0
        val subscription = storeData.subscription
        val title = storeBlock.title
        val subtitle = storeBlock.subtitle
        val description = storeBlock.description
        val logo = storeBlock.logo
        val isVerified = storeBlock.isVerified

        val storeImages = storeBlock.images.map { StoreImageItem(it.image.url) }
        val hasImage = storeImages.isNotEmpty()
        // A verified store over images gets the white icon and one without images gets the plain
        // one; -1 means no icon, so the consumer must check for it.
        val verifiedIcon = when {
            isVerified && hasImage -> R.drawable.ic_approved_16_white
            isVerified -> R.drawable.ic_verified
            // no icon
            else -> -1
        }

        // The rating value is the mark as text, and the star is active only for a mark above 0.
        // The review count is passed both as the plural quantity and, shortened, as the format
        // argument, along with a separate string resource for the empty count.
        val info = StoreHeaderInfoBlockItem(
                storeInfoStats.ratingMark.toString(),
                resourceProvider.getQuantityString(R.plurals.store_review_count,
                        R.string.store_review_empty_count,
                        storeInfoStats.ratingMarkCnt,
                        getCroppedTitle(storeInfoStats.ratingMarkCnt)),
                true,
                if (storeInfoStats.ratingMark > 0) R.drawable.ic_star_active_16_big else R.drawable.ic_star_inactive_16_big,
                StoreHeaderInfoBlockItemMeta("ratingType"))
        val products = StoreHeaderInfoBlockItem(
                getCroppedTitle(storeInfoStats.productsActiveCnt),
                resourceProvider.getQuantityString(R.plurals.store_products_count, quantity = storeInfoStats.productsActiveCnt),
                true,
                meta = StoreHeaderInfoBlockItemMeta("productsType"))
        val followers = StoreHeaderInfoBlockItem(
                getCroppedTitle(storeInfoStats.followersCnt),
                resourceProvider.getQuantityString(R.plurals.store_followers_count, quantity = storeInfoStats.followersCnt),
                true,
                meta = StoreHeaderInfoBlockItemMeta("followersType"))
        val colorSchema = getColorSchema(hasImage)

        // isBlocked tests bit 2 of the blacklist status: 3 gives 3 and 2 = 2 (blocked), while 1
        // gives 0 (not blocked). A missing logo yields an empty URL in the header and a null
        // ImageEntity in the meta.
        return StoreHeaderItem(
                title,
                description,
                subtitle,
                logo?.image?.url ?: "",
                storeImages,
                isSubscribed = subscription?.isSubscribed ?: false,
                isVerified = isVerified,
                hasImages = hasImage,
                verifiedIcon = verifiedIcon,
                isBlocked = (blackListMode and 2) == 2,
                searchPlaceholder = storeBlock.searchPlaceholder,
                ratingInfo = info,
                productsInfo = products,
                followersInfo = followers,
                colorSchema = colorSchema,
                meta = StoreItemMeta(
                        storeBlock.userId,
                        storeBlock.title,
                        subscription?.isPushEnabled ?: false,
                        logo?.image?.let { ImageEntity("", it.url) },
                        storeBlock.shareLink,
                        storeBlock.shareText
                )
        )
    }

    /**
     * Shortens any counter (reviews, products, followers) by integer division with no rounding.
     * For example, 2_500 gives the thousand string with 2, 1_999_999 gives the million string with
     * 1, and 999 stays "999". Negative values fall through to plain text.
     */
    private fun getCroppedTitle(followersCount: Int): String =
            if (followersCount >= FOLLOWERS_MILLION) {
                resourceProvider.getString(R.string.store_followers_great_million, followersCount / FOLLOWERS_MILLION)
            } else if (followersCount >= FOLLOWERS_THOUSAND) {
                resourceProvider.getString(R.string.store_followers_great_thousand, followersCount / FOLLOWERS_THOUSAND)
            } else {
                followersCount.toString()
            }

    /**
     * With images, the first colour and both text colours are white over a dark gradient; without
     * them, accent and the primary and secondary text colours sit over a white gradient. The first
     * two values are resolved colours, while the rest are resource ids.
     */
    private fun getColorSchema(hasImages: Boolean): StoreHeaderColorSchema {
        return StoreHeaderColorSchema(
                resourceProvider.getColor(if (hasImages) R.color.white else R.color.accent),
                resourceProvider.getColor(R.color.accent),
                if (hasImages) R.color.white else R.color.text_primary,
                if (hasImages) R.color.white else R.color.text_secondary,
                if (hasImages) R.drawable.gradient_black_tr_270 else R.drawable.gradient_white_tr_270)
    }

}
