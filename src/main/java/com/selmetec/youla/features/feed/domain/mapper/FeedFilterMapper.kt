/*
 * Builds the GraphQL SearchFilter for one feed page from the user's Filter. Most fields are
 * converted by mapping helpers inherited from FilterGqlMapper. The rest come from shared state:
 * promoted ids held under this feed's key, merged tracker and VK parameters, and a cached A/B test
 * flag. It implements BiFunction so that it can combine a filter with a page number inside an Rx
 * chain.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.feed.domain.KeyConfig
import com.selmetec.youla.features.feed.domain.PromotedIdsMapHolder
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getFilledAnalytics
import com.selmetec.youla.filters.api.data.model.getBundleId
import com.selmetec.youla.filters.api.domain.FilterGqlMapper
import com.selmetec.youla.network.utils.utf8
import com.selmetec.youla.type.SearchFilter
import com.apollographql.apollo.api.Optional
import io.reactivex.functions.BiFunction
import org.json.JSONObject

class FeedFilterMapper(
    private val config: KeyConfig,
    private val promotedIdsMapHolder: PromotedIdsMapHolder,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val abConfigProvider: AbConfigProvider,
    emojiRemover: EmojiRemover
) : FilterGqlMapper(emojiRemover), BiFunction<Filter, Int, SearchFilter> {

    /**
     * Reads the providers at call time, so each request carries their current values rather than
     * values captured at construction.
     */
    override fun apply(filter: Filter, page: Int): SearchFilter {
        // Page 0 sends an empty string and later pages send the stored ids comma-joined. For
        // example, ids [5, 7] on page 2 become "5,7".
        val promotedIds =
            if (page > 0) promotedIdsMapHolder[config.promotedKey].joinToString(separator = ",") else ""

        val myTargetMap = myTargetParamsProvider.paramMap
        val vkParamsMap = currentUserInfoProvider.getVkIdParamsMap()
        // vkParamsMap is added after myTargetMap, so when a key appears in both maps the VK value
        // wins.
        val mParams = HashMap<String, Any?>()
        mParams.putAll(myTargetMap)
        mParams.putAll(vkParamsMap)
        // The merged map is serialised to a JSON object string and passed through utf8() before it
        // is sent as the myTracker field.
        val myTrackerParams = JSONObject(mParams.toMap())
        val myTrackerJsonString = myTrackerParams.toString().utf8()

        // The value comes from the cached A/B config and may be null, in which case rbTestTarget
        // is sent as a present null.
        val advUseTestTargeting = abConfigProvider
            .provideAbTestConfigCached()
            .tests
            .advUseTestTargeting

        val search = mapSearch(filter.search)
        // Analytics are filled from the already mapped search text
        val filledAnalytics = filter.meta.getFilledAnalytics(search)

        // dateUpdated is the only field sent as absent. All other fields are present even when
        // their value is null. For example, a missing "suggested_subcategory" yields "" from
        // optString, and toIntOrNull turns that into null. A non-numeric bundle id likewise
        // becomes null.
        return SearchFilter(
            viewType = Optional.present(filter.mapViewType()),
            search = Optional.present(search),
            location = Optional.present(mapLocation(filter.radius, filter.location)),
            datePublished = Optional.present(mapDatePublished(filter.date)),
            dateUpdated = Optional.absent(),
            price = Optional.present(mapPrice(filter.bottomPrice, filter.topPrice)),
            sort = Optional.present(mapSortMode(filter.sortMode)),
            suggestedText = Optional.present(
                filledAnalytics.optString("suggested_text", null)
            ),
            suggestedSubcategory = Optional.present(
                filledAnalytics.optString("suggested_subcategory").toIntOrNull()
            ),
            attributes = Optional.present(
                mapAttrs(
                    isOnlySafePayment = filter.isOnlySafePayment,
                    isOnlyDiscount = filter.isOnlyDiscount,
                    isOnlyDelivery = filter.isOnlyDelivery,
                    isOnlyFreeDelivery = filter.isOnlyFreeDelivery,
                    suggestedCategoryMode = filter.suggestedCategoryMode,
                    category = filter.category,
                    filterFields = filter.filterFields,
                    salaryType = filter.salaryType,
                    storeMode = filter.storeMode
                )
            ),
            promotedIds = Optional.present(promotedIds),
            myTracker = Optional.present(myTrackerJsonString),
            bundleId = Optional.present(filter.getBundleId().toIntOrNull()),
            resultType = Optional.present(filter.mapRelevantFilterType()),
            rbTestTarget = Optional.present(advUseTestTargeting?.toString())
        )
    }
}
