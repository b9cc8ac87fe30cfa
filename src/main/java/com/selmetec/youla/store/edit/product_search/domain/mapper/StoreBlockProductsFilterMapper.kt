/*
 * Converts the shared filter model into GraphQL search parameters for the store product list. map
 * sends the search text through the inherited mapSearch and turns the numeric sort mode into a
 * sort enum. It takes category or subcategory ids from the filter's category. The private helpers
 * are pure and only map calls them.
 */
package com.selmetec.youla.store.edit.product_search.domain.mapper

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterGqlMapper
import com.selmetec.youla.type.StoreProductListSort
import com.selmetec.youla.type.StoreProductsListSearchParams
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

class StoreBlockProductsFilterMapper @Inject constructor(
    emojiRemover: EmojiRemover
) : FilterGqlMapper(emojiRemover) {

    // Filter sort mode codes mapped to the store product sort order
    private fun toSortMode(sortMode: Int): StoreProductListSort? = when (sortMode) {
        4 -> StoreProductListSort.DATE_CREATED_ASC
        5 -> StoreProductListSort.DATE_CREATED_DESC
        6 -> StoreProductListSort.PRICE_ASC
        7 -> StoreProductListSort.PRICE_DESC
        else -> null
    }

    /**
     * Yields null rather than an empty list when the category has no id.
     */
    private fun toCategoryIds(category: Category): List<Int>? = category.id?.toInt()?.let { listOf(it) }

    /**
     * Subcategories without an id are dropped.
     */
    private fun toSubcategoryIds(category: Category): List<Int> = category.subcategories.mapNotNull { it.id?.toInt() }

    fun map(filter: Filter): StoreProductsListSearchParams {
        val search = mapSearch(filter.search)
        val sortMode = toSortMode(filter.sortMode)
        val categoryIds = toCategoryIds(filter.category)
        val subcategoryIds = toSubcategoryIds(filter.category)
        // Category ids are sent only when no subcategory id resolves. For example, category 12
        // with subcategories 30 and 31 gives absent categories and subcategories [30, 31], while
        // category 12 alone gives [12] and an empty subcategory list.
        return StoreProductsListSearchParams(Optional.present(search), if (subcategoryIds.isEmpty()) Optional.present(categoryIds) else Optional.absent(), Optional.present(subcategoryIds), Optional.present(sortMode))
    }
}
