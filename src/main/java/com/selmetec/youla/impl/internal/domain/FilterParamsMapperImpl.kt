/*
 * Flattens a Filter into the string query parameters of a feed request. Category and field
 * parameters go in first, then date, price, location, search text and mode flags, and finally sort
 * settings, so a later fixed key overwrites any same-named key a filter field supplied. Every
 * result carries server_sort and the sort_field and sort_direction pair.
 */
package com.selmetec.youla.impl.internal.domain

import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getBundleId
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import timber.log.Timber

internal class FilterParamsMapperImpl @Inject constructor(
    private val emojiRemover: EmojiRemover
) : FilterParamsMapper {


    override fun map(filter: Filter): Map<String, String> {
        val bundleId = filter.getBundleId()
        val filterMap = mutableMapOf<String, String>()
        if (!filter.category.isFake) {
            // Category slugs are sent as keys with empty values; a fake category adds no category
            // or field parameters at all.
            filterMap[String.format("fields[%s]", filter.category.slug)] = ""
            // Also add the first subcategory's field if the category has subcategories
            if (filter.category.hasSubcategories) {
                filterMap[String.format("fields[%s]", filter.category.subcategories[0].slug)] = ""
            }
            if (filter.filterFields != null && !filter.filterFields.isEmpty()) {
                // Field params are merged in list order, so a later field wins on a duplicate key.
                filter.filterFields.forEach { field -> filterMap.putAll(field.params) }
            }
        }
        if (filter.date != 0L) {
            val seconds = System.currentTimeMillis() / 1000
            // filter.date is treated as an age in seconds: with now at 1,000,000 s and date
            // 86,400, the lower bound is 913,600.
            filterMap["date_published_from"] = (seconds - filter.date).toString()
        }
        // -1 or lower means no bound, so a price of 0 is still sent.
        if (filter.bottomPrice > -1) {
            filterMap["price_from"] = filter.bottomPrice.toString()
        }
        if (filter.topPrice > -1) {
            filterMap["price_to"] = filter.topPrice.toString()
        }
        filter.location?.let { location ->
            filterMap["latitude"] = location.lat.toString()
            filterMap["longitude"] = location.lng.toString()
            if (filter.radius > 0) {
                // Radius is multiplied by 1000, so 5 becomes 5000; it is sent only with a location
                // and a positive radius.
                filterMap["distance_max"] = (filter.radius * 1000).toString()
            }
        }
        if (!filter.search.isBlank()) {
            var filterSearch = emojiRemover.apply(filter.search)
            // Emoji are stripped before encoding; if UTF-8 encoding fails, the stripped text is
            // sent unencoded.
            try {
                filterSearch = URLEncoder.encode(filterSearch, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e)
            }

            filterSearch?.let { inputSearch ->
                filterMap["search"] = inputSearch
            }
        }
        filterMap["server_sort"] = "1"
        if (!bundleId.isBlank()) {
            filterMap["bundle_id"] = bundleId
        }
        if (filter.isOnlySafePayment) {
            filterMap["payment_mode"] = "1"
        }
        if (filter.isOnlyDiscount) {
            filterMap["discount_mode"] = "1"
        }
        if (filter.isOnlyDelivery) {
            filterMap["delivery_mode"] = "1"
        }
        if (filter.isOnlyFreeDelivery) {
            filterMap["free_delivery_mode"] = "1"
        }
        if (filter.storeMode) {
            filterMap["store_mode"] = "1"
        }
        when (filter.sortMode) {
            1 -> {
                filterMap["sort_field"] = "distance"
                filterMap["sort_direction"] = "asc"
                // Distance sort is the only mode that changes server_sort from its default of 1 to
                // 2.
                filterMap["server_sort"] = "2"
            }
            0 -> {
                filterMap["sort_field"] = "default"
                filterMap["sort_direction"] = "asc"
            }
            2 -> {
                filterMap["sort_field"] = "price"
                filterMap["sort_direction"] = "asc"
            }
            3 -> {
                filterMap["sort_field"] = "date_published"
                filterMap["sort_direction"] = "desc"
            }
            else -> {
                filterMap["sort_field"] = "price"
                filterMap["sort_direction"] = "asc"
            }
        }

        filter.salaryType?.apply {
            filterMap["salary_type"] = typeInt.toString()
        }

        return filterMap
    }
}
