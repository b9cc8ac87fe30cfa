/*
 * Builds the GraphQL SearchFilter input for one feed page from a domain Filter and a page index.
 * Each facet of the filter goes through a mapping helper inherited from FilterGqlMapper, and the
 * result is wrapped in Input.optional. categoryId is always sent as Input.absent, while the
 * category itself is passed into mapAttrs. Promoted ids are read from a shared holder under
 * config.promotedKey and are only sent after the first page. Target params are read from the
 * provider on every call.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.impl.PromotedIdsMapHolder
import com.selmetec.youla.filters.api.domain.FilterGqlMapper
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.getBundleId
import com.selmetec.youla.filters.domain.model.getFilledAnalytics
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.type.SearchFilter
import com.apollographql.apollo.api.Input
import io.reactivex.functions.BiFunction

class FeedFilterMapper(
    private val config: KeyConfig,
    private val promotedIdsMapHolder: PromotedIdsMapHolder,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    emojiRemover: EmojiRemover
) : FilterGqlMapper(emojiRemover), BiFunction<Filter, Int, SearchFilter> {

    override fun apply(filter: Filter, page: Int): SearchFilter {
        // On page 0 the ids are an empty string. From page 1 on, the ids stored under the promoted
        // key are joined with commas, so ids a and b become "a,b".
        val promotedIds = if (page > 0)
            promotedIdsMapHolder[config.promotedKey].joinToString(separator = ",")
        else ""
        val search = mapSearch(filter.search)
        val priceInput = mapPrice(filter.bottomPrice, filter.topPrice)
        val dateInput = mapDatePublished(filter.date)
        val sort = mapSortMode(filter.sortMode)
        val location = mapLocation(filter.radius, filter.location)
        val attributes = mapAttrs(filter.isOnlySafePayment, filter.isOnlyDiscount, filter.isOnlyDelivery,
                filter.isOnlyFreeDelivery, filter.category, filter.filterFields)
        val viewType = filter.mapViewType()
        val filledAnalytics = filter.meta.getFilledAnalytics(search)
        // Passing null as the fallback means a missing "suggested_text" key yields null instead of
        // a default text.
        val suggestedText = filledAnalytics.optString("suggested_text", null)
        // Any value that does not parse as an Int, such as "" or "abc", becomes null.
        val suggestedSubcategoryId = filledAnalytics.optString("suggested_subcategory").toIntOrNull()
        val myTargetParams = myTargetParamsProvider.encoded
        return SearchFilter(
            viewType = Input.optional(viewType),
            search = Input.optional(search),
            location = Input.optional(location),
            datePublished = Input.optional(dateInput),
            categoryId = Input.absent(),
            price = Input.optional(priceInput),
            sortMode = Input.optional(sort),
            suggestedText = Input.optional(suggestedText),
            suggestedSubcategoryId = Input.optional(suggestedSubcategoryId),
            filterFields = Input.optional(attributes),
            promotedIds = Input.optional(promotedIds),
            targetData = Input.optional(myTargetParams),
            feedBundleId = Input.optional(filter.getBundleId().toIntOrNull())
        )
    }

}
