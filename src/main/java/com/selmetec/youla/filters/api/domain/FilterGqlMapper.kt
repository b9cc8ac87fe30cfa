/*
 * Base class of helpers that turn filter state into GraphQL input types: view type, result type,
 * price, location, search text, publish date, attributes and sort order. Most helpers are pure
 * conversions. The exceptions are mapSearch, which uses the injected EmojiRemover, and
 * mapDatePublished, which reads the current clock. Several helpers wrap unset values as
 * Optional.present(null) instead of Optional.absent(), so Apollo sends those fields as explicit
 * nulls. Only mapDatePublished leaves fields absent.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.model.filters.RelevantFilterType
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.data.model.filters.SuggestedCategoryMode
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.type.AttributeItem
import com.selmetec.youla.type.DateInput
import com.selmetec.youla.type.LocationInput
import com.selmetec.youla.type.PriceInput
import com.selmetec.youla.type.ResultTypes
import com.selmetec.youla.type.Sort
import com.selmetec.youla.type.ViewTypes
import com.apollographql.apollo.api.Optional
import kotlin.math.abs

abstract class FilterGqlMapper(private val emojiRemover: EmojiRemover) {

    /**
     * Any other ColumnMode value falls back to tile, the same as TILE.
     */
    fun Filter.mapViewType() = when(this.columnMode) {
        ColumnMode.BLOCK -> ViewTypes.block
        ColumnMode.LIST -> ViewTypes.list
        ColumnMode.TILE -> ViewTypes.tile
        else -> ViewTypes.tile
    }

    fun Filter.mapRelevantFilterType() = when (this.relevantFilterType) {
        RelevantFilterType.DEFAULT -> ResultTypes.DEFAULT
        RelevantFilterType.FULL -> ResultTypes.FULL
    }

    /**
     * A negative bound becomes null, which leaves that side of the range open; for example, (-1,
     * 5000) gives from=null and to=5000.0. Zero is kept as a real bound.
     */
    fun mapPrice(bottomPrice: Long, topPrice: Long): PriceInput {
        return PriceInput(
            from = Optional.present(
                bottomPrice.takeIf { it >= 0 }?.toDouble()
            ),
            to = Optional.present(
                topPrice.takeIf { it >= 0 }?.toDouble()
            )
        )
    }

    /**
     * Infinite coordinates are sent as null, and a null location gives null latitude, longitude
     * and city. The radius is multiplied by 1000, so 5 gives distanceMax 5000; a radius of zero or
     * less sends null.
     */
    fun mapLocation(radius: Int, location:  ExtendedLocation?): LocationInput = with(location) {
        LocationInput(
            latitude = Optional.present(this
                ?.takeIf { it.lat.isNotInfinite() }
                ?.lat
            ),
            longitude = Optional.present(this
                ?.takeIf { it.lng.isNotInfinite() }
                ?.lng
            ),
            city = Optional.present(this?.cityId),
            distanceMax = Optional.present(if (radius > 0) radius * 1000 else null)
        )
    }

    /**
     * Null counts as finite so that the caller's null-safe chain decides. NaN fails the comparison
     * and is treated like infinity.
     */
    private fun Double?.isNotInfinite(): Boolean {
        val value = this ?: return true
        return abs(value) <= Double.MAX_VALUE
    }

    /**
     * Returns null when nothing but blanks is left after emoji removal, for example for a query
     * made only of emoji and spaces.
     */
    fun mapSearch(search: String) = emojiRemover.apply(search)?.takeIf { it.isNotBlank() }

    /**
     * The result is the current epoch seconds minus date; for example, a date of now minus 86400
     * sends 86400. A date of 0 means unset and sends both fields absent.
     */
    fun mapDatePublished(date: Long): DateInput {
        return if (date != 0L) {
            val timeInSec = (System.currentTimeMillis() / 1000) - date
            DateInput(Optional.present(timeInSec.toInt()))
        } else DateInput(Optional.absent(), Optional.absent())
    }

    fun mapAttrs(
        isOnlySafePayment: Boolean,
        isOnlyDiscount: Boolean,
        isOnlyDelivery: Boolean,
        isOnlyFreeDelivery: Boolean,
        suggestedCategoryMode: SuggestedCategoryMode,
        category: Category,
        filterFields: List<FilterField>?,
        salaryType: SalaryType?,
        storeMode: Boolean
    ): List<AttributeItem> {
        // Attributes are added in a fixed order: the four flags, category mode, salary type, store
        // mode, categories, then filter fields.
        val attrs = mutableListOf<AttributeItem>()
        if (isOnlySafePayment) {
            attrs.add(
                AttributeItem(
                    slug = "payment_mode",
                    value = Optional.present(listOf("1"))
                )
            )
        }

        if (isOnlyDiscount) {
            attrs.add(
                AttributeItem(
                    slug = "discount_mode",
                    value = Optional.present(listOf("1"))
                )
            )
        }

        if (isOnlyDelivery) {
            attrs.add(
                AttributeItem(
                    slug = "delivery_mode",
                    value = Optional.present(listOf("1"))
                )
            )
        }

        if (isOnlyFreeDelivery) {
            attrs.add(
                AttributeItem(
                    slug = "free_delivery",
                    value = Optional.present(listOf("1"))
                )
            )
        }

        when (suggestedCategoryMode) {
            SuggestedCategoryMode.SUGGESTED -> attrs.add(
                AttributeItem(
                    slug = "force_category_mode",
                    value = Optional.present(listOf("1"))
                )
            )
            SuggestedCategoryMode.FORCE_DISABLED -> attrs.add(
                AttributeItem(
                    slug = "force_category_mode",
                    value = Optional.present(listOf("0"))
                )
            )
            // DEFAULT adds nothing, so force_category_mode is left out entirely.
            SuggestedCategoryMode.DEFAULT -> { }
        }

        // The salary type's typeInt is sent as a one-element string list.
        if (salaryType != null) {
            salaryType.typeInt.toString()?.let {
                attrs.add(
                    AttributeItem(
                        slug = "salary_type",
                        value = Optional.present(listOf(it))
                    )
                )
            }
        }

        if (storeMode) {
            attrs.add(
                AttributeItem(
                    slug = "store_mode",
                    value = Optional.present(listOf("1"))
                )
            )
        }

        // Holds up to two slugs: the category's own and its first subcategory's. The entry is
        // always added, even when the list is empty.
        val categories = mutableListOf<String>().also {
            category.slug?.let { slug -> it.add(slug) }
            category.subcategories.firstOrNull()?.slug?.let { slug -> it.add(slug) }
        }
        attrs.add(
            AttributeItem(
                slug = "categories",
                value = Optional.present(categories)
            )
        )

        // Value ids -3 and -4 carry the lower and upper bounds; every other id is sent as a
        // selected value. For example, [(-3,"100"), (-4,"-1"), (7,…)] gives value ["7"], from=100
        // and to=null. A null filterFields adds nothing.
        attrs.addAll(
            filterFields?.map { field ->
                val fieldValues = mutableListOf<String>()
                var gte: Int? = null
                var lte: Int? = null
                field.values.forEach {
                    when (it.id) {
                        -3L -> gte = it.value.parseIdOrNull()
                        -4L -> lte = it.value.parseIdOrNull()
                        else -> fieldValues.add(it.id.toString())
                    }
                }
                AttributeItem(
                    slug = field.slug,
                    value = Optional.present(fieldValues),
                    from = Optional.present(gte),
                    to = Optional.present(lte)
                )
            } ?: emptyList()
        )
        return attrs
    }

    /**
     * Non-numeric text and -1 both become null, so -1 reads as no bound.
     */
    private fun String?.parseIdOrNull() = this
        ?.toIntOrNull()
        ?.takeIf { it != -1 }

    /**
     * Any code other than 0 to 3 falls back to PRICE_ASC, not DEFAULT.
     */
    fun mapSortMode(sortMode: Int): Sort {
        return when(sortMode) {
            0 -> Sort.DEFAULT
            1 -> Sort.DISTANCE_ASC
            2 -> Sort.PRICE_ASC
            3 -> Sort.DATE_PUBLISHED_DESC
            else -> Sort.PRICE_ASC
        }
    }
}
