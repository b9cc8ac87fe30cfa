/*
 * Turns a Filter into the chips of a fast filter row and into the choice lists of its pickers.
 * Each get*Item method reads one part of the filter and builds either a FastFilterAdapterItem or a
 * CheckableFastFilterAdapterItem toggle. Dropdown chips have a leading icon and a down arrow.
 * Removable chips have a close button. Labels come from ResourceProvider, and prices are formatted
 * through CostFormatter. The provide* methods mark the entry equal to the filter's current value
 * as selected, using the same constants and string resources as the chips. The only state is the
 * injected collaborators and constant fields, so calls can come in any order.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.filters.domain.model.FastFilterAdapterItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.FilterField
import com.selmetec.youla.filters.domain.model.FilterID
import com.selmetec.youla.filters.domain.model.FilterResources
import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.filters.domain.model.SelectItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.isNullOrFake
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dpToPx
import javax.inject.Inject

class FastFiltersItemGenerator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val filterResources: FilterResources,
    private val costFormatter: CostFormatter
) {
    // Publication age limits, in seconds
    private val PUBLISH_DEFAULT: Long = 0
    /**
     * 60 * 60 * 24 = 86,400 seconds, compared directly against filter.date.
     */
    private val PUBLISH_24_H: Long = 60 * 60 * 24
    /**
     * 86,400 * 7 = 604,800 seconds.
     */
    private val PUBLISH_7D: Long = 60 * 60 * 24 * 7

    fun getCategoryItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            FilterID(5),
            R.drawable.ic_category_20,
            R.drawable.ic_down_16,
            true,
            buttonClickable = false,
            text = if (filter.category.isNullOrFake) {
                // A null or fake category shows the generic all-categories label.
                resourceProvider.getString(R.string.all_categories_text)
            } else {
                // Otherwise the chip shows the title of the deepest non-fake child category, and
                // `!!` throws if that title is null.
                filter.category.lastNotFakeChildCategory.title!!
            },
            buttonStartMargin = 12.dpToPx
        )
    }

    /**
     * The label depends on whether the radius is supported, as decided in getSelectedRadiusString.
     */
    fun getDistanceItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            FilterID(2),
            R.drawable.ic_geo_20,
            R.drawable.ic_down_16,
            true,
            buttonClickable = false,
            text = getSelectedRadiusString(filter),
            buttonStartMargin = 12.dpToPx
        )
    }

    fun getPriceItem(filter: Filter): AdapterItem {
        val text: String
        when {
            // -1 marks an unset price bound, so there are four cases. For example, bottom 1000
            // with top -1 gives the price_from text around the formatted 1000.
            filter.bottomPrice != -1L -> {
                text = if (filter.topPrice != -1L) {
                    resourceProvider.getString(
                        R.string.price_from_to,
                        costFormatter.priceFormatter.format(filter.bottomPrice, false,true),
                        costFormatter.priceFormatter.format(filter.topPrice, false,true)
                    )
                } else {
                    // Only the lower bound is set.
                    resourceProvider.getString(
                        R.string.price_from,
                        costFormatter.priceFormatter.format(filter.bottomPrice, false,true)
                    )

                }
            }
            // Only the upper bound is set, because a set lower bound was already handled by the
            // first branch.
            filter.topPrice != -1L -> {
                text = resourceProvider.getString(
                    R.string.price_to,
                    costFormatter.priceFormatter.format(filter.topPrice, false, true)
                )
            }
            else -> {
                // Neither bound is set, so the chip shows the plain price caption.
                text = resourceProvider.getString(R.string.price)
            }
        }
        return FastFilterAdapterItem(
            FilterID(3),
            R.drawable.ic_price_20,
            R.drawable.ic_down_16,
            true,
            buttonClickable = false,
            text = text,
            buttonStartMargin = 12.dpToPx
        )
    }

    fun getSortItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            FilterID(7),
            R.drawable.ic_sort_20,
            R.drawable.ic_down_16,
            true,
            buttonClickable = false,
            text = when (filter.sortMode) {
                // Mode 0 shows the generic sorting caption rather than the by-default option text,
                // so an unsorted chip reads as a prompt.
                0 -> resourceProvider.getString(R.string.sorting)
                else -> getSortString(filter.sortMode)
            },
            buttonStartMargin = 12.dpToPx
        )
    }

    /**
     * Shares FilterID 7 with the regular sort item; only the label set (store modes 4 to 7)
     * differs.
     */
    fun getStoreBlockProductsSearchSortItem(filter: Filter): AdapterItem {
        // Unlike getSortItem there is no special case for 0; getStoreSortString maps every code
        // outside 4 to 7 to the sorting caption.
        return FastFilterAdapterItem(
            FilterID(7),
            R.drawable.ic_sort_20,
            R.drawable.ic_down_16,
            true,
            buttonClickable = false,
            text = getStoreSortString(filter.sortMode),
            buttonStartMargin = 12.dpToPx
        )
    }

    fun getDeliveryItem(filter: Filter): AdapterItem {
        // The toggle is checked exactly when filter.isOnlyDelivery is true; the label is fixed.
        return CheckableFastFilterAdapterItem(
            FilterID(10),
            R.drawable.ic_delivery_20,
            resourceProvider.getString(R.string.delivery),
            filter.isOnlyDelivery,
            switchEnabled = true
        )
    }

    fun getFreeDeliveryItem(filter: Filter): AdapterItem {
        // Same toggle shape as the delivery item, bound to isOnlyFreeDelivery and drawn with a
        // border.
        return CheckableFastFilterAdapterItem(
            FilterID(12),
            R.drawable.ic_delivery_20,
            resourceProvider.getString(R.string.free),
            filter.isOnlyFreeDelivery,
            switchEnabled = true,
            bordered = true
        )
    }

    fun getBaloonItem(field: FilterField): AdapterItem {
        // Unlike the other chips, the id here also carries the field's slug, dependent slug and
        // id, so several field chips can coexist. Both the body and the close button are
        // clickable.
        return FastFilterAdapterItem(
            FilterID(
                6,
                field.slug,
                field.dependentSlug,
                field.id
            ),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = true,
            buttonClickable = true,
            text = field.title,
            buttonStartMargin = 8.dpToPx
        )
    }

    fun getDateItem(filter: Filter): AdapterItem {
        // The text comes from getDateString, so any date other than the two preset ages reads as
        // all time.
        return FastFilterAdapterItem(
            FilterID(4),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = true,
            buttonClickable = true,
            text = getDateString(filter.date),
            buttonStartMargin = 8.dpToPx
        )
    }

    fun getSafeDealItem(filter: Filter): AdapterItem {
        // The label is fixed and only the close button reacts to clicks.
        return FastFilterAdapterItem(
            FilterID(9),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            text = resourceProvider.getString(R.string.only_safe_payment_baloon_text),
            buttonStartMargin = 8.dpToPx
        )
    }

    fun getDiscountItem(filter: Filter): AdapterItem {
        // Same shape as the safe deal chip, with the discount label.
        return FastFilterAdapterItem(
            FilterID(11),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            text = resourceProvider.getString(R.string.only_discount_baloon_text),
            buttonStartMargin = 8.dpToPx
        )
    }

    fun provideDateSelectItems(filter: Filter): List<SelectItem> {
        // The entry whose value equals filter.date is selected. If the date matches none of 0, 24
        // h or 7 days, no entry is selected.
        return listOf(
            SelectItem(
                resourceProvider.getString(R.string.in_all_time),
                filter.date == PUBLISH_DEFAULT,
                PUBLISH_DEFAULT
            ),
            SelectItem(
                resourceProvider.getString(R.string.in_24_hours),
                filter.date == PUBLISH_24_H,
                PUBLISH_24_H
            ),
            SelectItem(
                resourceProvider.getString(R.string.in_7_days),
                filter.date == PUBLISH_7D,
                PUBLISH_7D
            )
        )
    }

    fun provideSortItems(filter: Filter): List<SelectItem> {
        // The display order is default, distance, newest, price, so codes 3 and 2 are listed out
        // of numeric order. The third argument carries the code back when chosen.
        return listOf(
            SelectItem(
                resourceProvider.getString(R.string.by_default),
                filter.sortMode == 0,
                0
            ),
            SelectItem(
                resourceProvider.getString(R.string.by_distance),
                filter.sortMode == 1,
                1
            ),
            SelectItem(
                resourceProvider.getString(R.string.by_newest),
                filter.sortMode == 3,
                3
            ),
            SelectItem(
                resourceProvider.getString(R.string.by_price),
                filter.sortMode == 2,
                2
            )
        )
    }

    /**
     * Store product search sort choices: date created (newest, oldest), then price (ascending,
     * descending).
     */
    fun provideStoreBlockProductsSearchSortItems(filter: Filter): List<SelectItem> {
        // Newest first (5), then oldest (4), then price ascending (6) and descending (7). No entry
        // is selected for modes outside 4 to 7.
        return listOf(
            SelectItem(
                resourceProvider.getString(R.string.filters_date_created_desc),
                filter.sortMode == 5,
                5
            ),
            SelectItem(
                resourceProvider.getString(R.string.filters_date_created_asc),
                filter.sortMode == 4,
                4
            ),
            SelectItem(
                resourceProvider.getString(R.string.filters_price_asc),
                filter.sortMode == 6,
                6
            ),
            SelectItem(
                resourceProvider.getString(R.string.filters_price_desc),
                filter.sortMode == 7,
                7
            )
        )
    }

    fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> {
        val rangeItems = mutableListOf<SelectableBubbleItem>()
        // A radius rejected by isSupportedRadius is treated as 0, so only the trailing open-ended
        // bubble can be selected for it.
        val selectedRadius = if (filterResources.isSupportedRadius(filter.radius)) {
            filter.radius
        } else {
            0
        }

        // One bubble per list entry, with the list value as both the selection test and the
        // carried value, and the label built from the same index.
        SEARCH_RADIUS_LIST_KM.forEachIndexed { index, radius ->
            rangeItems.add(SelectableBubbleItem(getRangeString(index), selectedRadius == radius, radius))
        }

        // Trailing "N+" item stands for an unsupported or unset radius
        rangeItems.add(
            SelectableBubbleItem(
                getRangeString(SEARCH_RADIUS_LIST_KM.size),
                selectedRadius == 0,
                0
            )
        )
        return rangeItems
    }

    /**
     * Store modes 4 to 7; any other code shows the generic sorting label.
     */
    private fun getStoreSortString(mode: Int): String {
        return when (mode) {
            4 -> resourceProvider.getString(R.string.filters_date_created_asc)
            5 -> resourceProvider.getString(R.string.filters_date_created_desc)
            6 -> resourceProvider.getString(R.string.filters_price_asc)
            7 -> resourceProvider.getString(R.string.filters_price_desc)
            else -> resourceProvider.getString(R.string.sorting)
        }
    }

    /**
     * Unknown codes, including 0, fall back to the by-default text. getSortItem intercepts 0
     * before calling here.
     */
    private fun getSortString(mode: Int): String {
        return when (mode) {
            2 -> resourceProvider.getString(R.string.by_price)
            1 -> resourceProvider.getString(R.string.by_distance)
            3 -> resourceProvider.getString(R.string.by_newest)
            else -> resourceProvider.getString(R.string.by_default)
        }
    }

    private fun getDateString(date: Long): String {
        return when {
            // Exact equality with the second constants; any other value, including 0, gives the
            // all-time label.
            date == PUBLISH_24_H -> resourceProvider.getString(R.string.in_24_hours)
            date == PUBLISH_7D -> resourceProvider.getString(R.string.in_7_days)
            else -> resourceProvider.getString(R.string.in_all_time)
        }
    }

    /**
     * For a supported radius the label uses the filter's own radius with the up-to text. Otherwise
     * it uses the from text with the largest listed radius.
     */
    private fun getSelectedRadiusString(filter: Filter): String = if (filterResources.isSupportedRadius(filter.radius)) {
        resourceProvider.getString(R.string.filters_distance_to, filter.radius)
    } else {
        resourceProvider.getString(R.string.filters_distance_from, SEARCH_RADIUS_LIST_KM.last())
    }

    private fun getRangeString(index: Int): String {
        // The suffix is fetched again on every call.
        val kilometersSuffix = resourceProvider.getString(R.string.kilometers_suffix)

        // Index equal to the list size is the trailing bubble. With a three-entry list, index 3
        // reads entry 2 and appends "+" before the suffix; indexes 0 to 2 read their own entry.
        return if (index == SEARCH_RADIUS_LIST_KM.size) {
            "${SEARCH_RADIUS_LIST_KM[index - 1]}+ $kilometersSuffix"
        } else {
            "${SEARCH_RADIUS_LIST_KM[index]} $kilometersSuffix"
        }
    }
}
