/*
 * Translates the app's search Filter into GraphQL StoreProductsSearchParams for store product
 * queries. It reuses the mapping helpers inherited from FilterGqlMapper for search, price, date,
 * sort, location and attributes. It then reads the suggested text and subcategory from the
 * filter's analytics metadata.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getFilledAnalytics
import com.selmetec.youla.filters.api.domain.FilterGqlMapper
import com.selmetec.youla.type.StoreProductsSearchParams
import com.apollographql.apollo.api.Optional
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreFilterMapper @Inject constructor(
    emojiRemover: EmojiRemover,
) : FilterGqlMapper(emojiRemover),
    Function<Filter, StoreProductsSearchParams> {

    override fun apply(filter: Filter): StoreProductsSearchParams {
        val search = mapSearch(filter.search)
        val price = mapPrice(filter.bottomPrice, filter.topPrice)
        val date = mapDatePublished(filter.date)
        val sort = mapSortMode(filter.sortMode)
        val location = mapLocation(filter.radius, filter.location)
        val attrs = mapAttrs(
            filter.isOnlySafePayment,
            filter.isOnlyDiscount,
            filter.isOnlyDelivery,
            filter.isOnlyFreeDelivery,
            filter.suggestedCategoryMode,
            filter.category,
            filter.filterFields,
            filter.salaryType,
            filter.storeMode
        )
        // Analytics are filled using the already mapped search value, so search must be computed
        // before this step.
        val analytics = filter.meta.getFilledAnalytics(search)
        // suggested_text falls back to null when absent. The subcategory is parsed with
        // toIntOrNull, so an empty or non-numeric value becomes null instead of throwing.
        val suggestedType = analytics.optString("suggested_text", null)
        val suggestedCategoryId = analytics.optString("suggested_subcategory")
            .toIntOrNull()

        // Every field is wrapped in Optional.present, so a null value is sent as an explicit null
        // rather than left out.
        return StoreProductsSearchParams(
            search = Optional.present(search),
            location = Optional.present(location),
            datePublished = Optional.present(date),
            price = Optional.present(price),
            sort = Optional.present(sort),
            suggestedText = Optional.present(suggestedType),
            suggestedSubcategory = Optional.present(suggestedCategoryId),
            attributes = Optional.present(attrs)
        )
    }
}
