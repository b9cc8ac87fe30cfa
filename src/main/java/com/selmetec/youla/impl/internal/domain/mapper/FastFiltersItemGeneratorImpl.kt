/*
 * Builds the fast-filter bar items and their option lists from a Filter's current values. Each
 * get*Item method wraps a label, icons, click flags and a FilterID number in FastFilterAdapterItem
 * or CheckableFastFilterAdapterItem. Colours and backgrounds come from buildFastFilterRes or
 * buildCheckableRes, depending on whether that filter is active. The provide* methods build option
 * lists, marking an option selected when the filter's current value equals its payload. The label
 * helpers turn the same numeric codes back into strings, so the codes must match in both places.
 * Sort modes 0–3 serve the general list and 4–7 the store-block product list.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.data.model.category.isNullOrEmpty
import com.selmetec.youla.data.model.category.isNullOrFake
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator
import com.selmetec.youla.filters.impl.R as FiltersR
import com.selmetec.youla.impl.internal.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.impl.internal.domain.model.FastFilterAdapterItem
import com.selmetec.youla.impl.internal.domain.model.FilterResources
import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class FastFiltersItemGeneratorImpl @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val filterResources: FilterResources,
    private val costFormatter: CostFormatter,
): FastFiltersItemGenerator {

    /**
     * Items with the down arrow make the whole balloon clickable and use a 12dp button margin.
     * Items with the close icon make only the button clickable and use 8dp.
     */
    override fun getCategoryItem(filter: Filter): AdapterItem {
        // The text falls back to the all-categories string when the category is null or empty, has
        // no non-fake last child, or that child's title is blank. Highlighting is decided
        // separately, and only on whether the category is null or fake.
        return FastFilterAdapterItem(
            id = FilterID(5),
            icon = R.drawable.ic_category_20,
            buttonIcon = R.drawable.ic_down_16,
            baloonClickable = true,
            buttonClickable = false,
            buttonStartMargin = 12.dpToPx,
            text = (filter.category?.takeIf { !it.isNullOrEmpty() }
                ?.lastNotFakeChildCategory
                ?.title
                ?.takeIf { it.isNotEmpty() }
                ?: resourceProvider.getString(FiltersR.string.filters_all_categories_text)),
            resources = buildFastFilterRes(!filter.category.isNullOrFake()),
        )
    }

    override fun getPriceItem(filter: Filter): AdapterItem {
        val isJob = CategoryUtils.isVacancyCategory(filter.category.id)

        // The branches are checked in order. A vacancy category always shows the salary label,
        // whatever prices are set. Otherwise NO_PRICE (-1) marks an unset bound. For example,
        // bottom 1000 with top -1 gives the "from" string with the formatted 1000, and both unset
        // gives the plain price label.
        val title = when {
            isJob -> resourceProvider.getString(CoreR.string.salary)
            filter.bottomPrice != NO_PRICE -> {
                if (filter.topPrice != NO_PRICE) {
                    resourceProvider.getString(
                        FiltersR.string.filters_price_from_to,
                        costFormatter.priceFormatter.format(filter.bottomPrice, false, true),
                        costFormatter.priceFormatter.format(filter.topPrice, false, true)
                    )
                } else {
                    resourceProvider.getString(
                        FiltersR.string.filters_price_from,
                        costFormatter.priceFormatter.format(filter.bottomPrice, false, true)
                    )
                }
            }

            filter.topPrice != NO_PRICE -> resourceProvider.getString(
                FiltersR.string.filters_price_to,
                costFormatter.priceFormatter.format(filter.topPrice, false, true)
            )

            else -> resourceProvider.getString(CoreR.string.price)
        }

        // A vacancy category gets id 14 and any other gets 3. The item is highlighted when either
        // bound is set or a salary type is present, so a salary type alone highlights it even
        // though the title stays generic.
        return FastFilterAdapterItem(
            id = if (isJob) FilterID(14) else FilterID(3),
            icon = R.drawable.ic_price_20,
            buttonIcon = R.drawable.ic_down_16,
            baloonClickable = true,
            buttonClickable = false,
            buttonStartMargin = 12.dpToPx,
            text = title,
            resources = buildFastFilterRes(
                isHighlighted = filter.topPrice != NO_PRICE
                        || filter.bottomPrice != NO_PRICE
                        || filter.salaryType != null
            ),
        )
    }

    /**
     * The discount, safe-deal, date and field balloons are built always highlighted and carry a
     * close button, so the caller adds them only when that filter is active.
     */
    override fun getDiscountItem(): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(11),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            buttonStartMargin = 8.dpToPx,
            text = resourceProvider.getString(FiltersR.string.filters_only_discount_baloon_text),
            resources = buildFastFilterRes(true)
        )
    }

    override fun getSafeDealItem(): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(9),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            buttonStartMargin = 8.dpToPx,
            text = resourceProvider.getString(FiltersR.string.filters_only_safe_payment_baloon_text),
            resources = buildFastFilterRes(true)
        )
    }

    /**
     * This is the only checkable item built with bordered = true, so buildCheckableRes picks one
     * of the gradient-border backgrounds for it. Both the checked state and the highlight follow
     * isOnlyFreeDelivery.
     */
    override fun getFreeDeliveryItem(filter: Filter): AdapterItem {
        return CheckableFastFilterAdapterItem(
            id = FilterID(12),
            icon = R.drawable.ic_delivery_20,
            text = resourceProvider.getString(CoreR.string.free),
            checked = filter.isOnlyFreeDelivery,
            bordered = true,
            resources = buildCheckableRes(
                isHighlighted = filter.isOnlyFreeDelivery,
                isBordered = true
            )
        )
    }

    /**
     * Same shape as the free-delivery item, but without a border, so its background is either the
     * accent shape or the plain foreground shape.
     */
    override fun getDeliveryItem(filter: Filter): AdapterItem {
        return CheckableFastFilterAdapterItem(
            id = FilterID(10),
            icon = R.drawable.ic_delivery_20,
            text = resourceProvider.getString(CoreR.string.delivery),
            checked = filter.isOnlyDelivery,
            resources = buildCheckableRes(
                isHighlighted = filter.isOnlyDelivery,
                isBordered = false
            )
        )
    }

    /**
     * Besides the code 6, the FilterID carries the field's slug, dependent slug and id, so
     * balloons for different fields get ids that tell them apart.
     */
    override fun getBaloonItem(field: FilterField): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(
                6,
                field.slug,
                field.dependentSlug,
                field.id
            ),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            buttonStartMargin = 8.dpToPx,
            text = field.title,
            resources = buildFastFilterRes(true)
        )
    }

    /**
     * The distance item is never highlighted, whatever radius is set. Only its label reflects the
     * radius.
     */
    override fun getDistanceItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(2),
            icon = R.drawable.ic_geo_20,
            buttonIcon = R.drawable.ic_down_16,
            baloonClickable = true,
            buttonClickable = false,
            buttonStartMargin = 12.dpToPx,
            text = getDistanceLabel(filter),
            resources = buildFastFilterRes(false)
        )
    }

    /**
     * Sort mode 0 is the default. It shows the generic sorting label and leaves the item
     * unhighlighted, and any non-zero mode highlights it.
     */
    override fun getSortItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(7),
            icon = R.drawable.ic_sort_20,
            buttonIcon = R.drawable.ic_down_16,
            baloonClickable = true,
            buttonClickable = false,
            buttonStartMargin = 12.dpToPx,
            text = if (filter.sortMode != 0) {
                getSortLabel(filter.sortMode)
            } else {
                resourceProvider.getString(FiltersR.string.filters_sorting)
            },
            resources = buildFastFilterRes(isHighlighted = filter.sortMode != 0)
        )
    }

    /**
     * Shares id 7 with getSortItem but takes its labels from getStoreSortLabel. A non-zero mode
     * outside 4–7 is still highlighted, but its label falls back to the generic sorting text.
     */
    override fun getStoreBlockProductsSearchSortItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(7),
            icon = R.drawable.ic_sort_20,
            buttonIcon = R.drawable.ic_down_16,
            baloonClickable = true,
            buttonClickable = false,
            buttonStartMargin = 12.dpToPx,
            text = if (filter.sortMode != 0) {
                getStoreSortLabel(filter.sortMode)
            } else {
                resourceProvider.getString(FiltersR.string.filters_sorting)
            },
            resources = buildFastFilterRes(isHighlighted = filter.sortMode != 0)
        )
    }

    override fun getDateItem(filter: Filter): AdapterItem {
        return FastFilterAdapterItem(
            id = FilterID(4),
            buttonIcon = R.drawable.ic_close_16,
            baloonClickable = false,
            buttonClickable = true,
            buttonStartMargin = 8.dpToPx,
            text = getDateLabel(filter.date),
            resources = buildFastFilterRes(isHighlighted = true)
        )
    }

    /**
     * Both the checked state and the highlight follow filter.storeMode, with no border.
     */
    override fun getStoreModeItem(filter: Filter): AdapterItem {
        return CheckableFastFilterAdapterItem(
            id = FilterID(15),
            icon = FiltersR.drawable.ic_filter_shop_20,
            text = resourceProvider.getString(FiltersR.string.fast_filter_by_store_mode),
            checked = filter.storeMode,
            bordered = false,
            resources = buildCheckableRes(
                isHighlighted = filter.storeMode,
                isBordered = false
            )
        )
    }

    /**
     * The payloads are seconds: 0 for all time, 86400 for 24 hours and 604800 for 7 days. A
     * filter.date matching none of them leaves no option selected, while getDateLabel shows "all
     * time" for such a value. filterDialogType 4 equals the date item's FilterID number.
     */
    override fun provideDateSelectItems(filter: Filter): List<SelectItem> {
        return listOf(
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_in_all_time),
                isSelected = filter.date == allTimeDate,
                payload = allTimeDate,
                filterDialogType = 4
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_in_24_hours),
                isSelected = filter.date == daySeconds,
                payload = daySeconds,
                filterDialogType = 4
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_in_7_days),
                isSelected = filter.date == weekSeconds,
                payload = weekSeconds,
                filterDialogType = 4
            )
        )
    }

    /**
     * The options are shown as default (0), distance (1), newest (3), then price (2), so list
     * order differs from code order. filterDialogType 7 equals the sort item's FilterID number.
     */
    override fun provideSortItems(filter: Filter): List<SelectItem> {
        return listOf(
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_by_default),
                isSelected = filter.sortMode == 0,
                payload = 0,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_by_distance),
                isSelected = filter.sortMode == 1,
                payload = 1,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_by_newest),
                isSelected = filter.sortMode == 3,
                payload = 3,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_by_price),
                isSelected = filter.sortMode == 2,
                payload = 2,
                filterDialogType = 7
            )
        )
    }

    /**
     * The store options are ordered 5, 4, 6, 7. A filter still holding a general mode 0–3 gets
     * none of these options selected.
     */
    override fun provideStoreBlockProductsSearchSortItems(filter: Filter): List<SelectItem> {
        return listOf(
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_date_created_desc),
                isSelected = filter.sortMode == 5,
                payload = 5,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_date_created_asc),
                isSelected = filter.sortMode == 4,
                payload = 4,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_price_asc),
                isSelected = filter.sortMode == 6,
                payload = 6,
                filterDialogType = 7
            ),
            SelectItem(
                title = resourceProvider.getString(FiltersR.string.filters_price_desc),
                isSelected = filter.sortMode == 7,
                payload = 7,
                filterDialogType = 7
            )
        )
    }

    /**
     * Builds one bubble per SEARCH_RADIUS_LIST_KM entry in list order. A bubble is selected only
     * when filter.radius equals its value exactly, and the label comes from the entry's index, not
     * its value.
     */
    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> {
        val currentRadius = filter.radius

        val res = ArrayList<SelectableBubbleItem>()

        SEARCH_RADIUS_LIST_KM.forEachIndexed { index, radius ->
            res.add(
                SelectableBubbleItem(
                    getRadiusLabel(index),
                    currentRadius == radius,
                    radius
                )
            )
        }

        return res
    }

    /**
     * Returns a mix of colours already resolved through resourceProvider (icon, thumb and track
     * tints) and raw resource ids (background and text colour). A consumer must treat the two
     * kinds differently.
     */
    private fun buildCheckableRes(
        isHighlighted: Boolean,
        isBordered: Boolean
    ): CheckableFastFilterAdapterItem.Res {

        // only iconTint
        val iconTint: Int? = if (isHighlighted) {
            resourceProvider.getColor(R.color.icon_contrast)
        } else {
            null
        }

        // only background
        val background: Int = when {
            // The first three branches cover every combination that has a flag set, in this order.
            // Bordered and highlighted gives the accent border, bordered alone gives the
            // foreground border, and highlighted alone gives the accent shape. The else branch is
            // reached only when neither flag is set.
            isBordered && isHighlighted -> {
                R.drawable.layer_r8_accent_gradient_border
            }

            isBordered -> {
                R.drawable.layer_r8_ui_foreground_gradient_border
            }

            isHighlighted -> {
                R.drawable.shape_r8_accent
            }

            else -> {
                if (isBordered || isHighlighted) {
                    throw IllegalStateException("color for (isBordered = $isBordered) && (isHighlighted = $isHighlighted)")
                } else {
                    R.drawable.shape_r8_ui_foreground
                }
            }
        }

        // only textColor
        val textColor = if (isHighlighted) {
            R.color.text_contrast
        } else {
            R.color.text_primary
        }

        // The switch thumb and track each get a highlighted and a normal colour, both resolved
        // here, so neither is ever null, unlike iconTint.
        val thumbTint = if (isHighlighted) {
            resourceProvider.getColor(R.color.switch_fast_filters_thumb_highlighted)
        } else {
            resourceProvider.getColor(R.color.switch_fast_filters_thumb)
        }

        val trackTint = if (isHighlighted) {
            resourceProvider.getColor(R.color.switch_fast_filters_track_highlighted)
        } else {
            resourceProvider.getColor(R.color.switch_fast_filters_track)
        }

        return CheckableFastFilterAdapterItem.Res(
            iconTint,
            background,
            textColor,
            thumbTint,
            trackTint
        )
    }

    /**
     * Only the exact 24-hour and 7-day second counts get their own labels. Zero and any other
     * value show the all-time text.
     */
    private fun getDateLabel(date: Long): String {
        return when (date) {
            daySeconds -> {
                resourceProvider.getString(FiltersR.string.filters_in_24_hours)
            }

            weekSeconds -> {
                resourceProvider.getString(FiltersR.string.filters_in_7_days)
            }

            else -> {
                resourceProvider.getString(FiltersR.string.filters_in_all_time)
            }
        }
    }

    /**
     * iconTint is null when the item is not highlighted, while the trailing tint is always
     * resolved: the hint colour when inactive and the contrast colour when active.
     */
    private fun buildFastFilterRes(isHighlighted: Boolean): FastFilterAdapterItem.Res {

        // only trailingIconTint
        val iconTint: Int? = if (isHighlighted) {
            resourceProvider.getColor(R.color.icon_contrast)
        } else {
            null
        }

        // only background
        val background: Int = if (isHighlighted) {
            R.drawable.ripple_r8_foreground_ui_accent
        } else {
            R.drawable.ripple_r8_accent_ui_foreground
        }

        // only textColor
        val textColor = if (isHighlighted) {
            R.color.text_contrast
        } else {
            R.color.text_primary
        }

        // only iconTrailingId
        val iconTrailingTint = if (!isHighlighted) {
            resourceProvider.getColor(R.color.icon_hint)
        } else {
            resourceProvider.getColor(R.color.icon_contrast)
        }

        return FastFilterAdapterItem.Res(
            iconTint, background, textColor, iconTrailingTint
        )
    }

    /**
     * A radius that FilterResources accepts is shown as "to N" using filter.radius. Any other
     * radius is shown as "from" the last non-zero value in SEARCH_RADIUS_LIST_KM.
     */
    private fun getDistanceLabel(filter: Filter): String {
        return if (filterResources.isSupportedRadius(filter.radius)) {
            resourceProvider.getString(
                FiltersR.string.filters_distance_to,
                filter.radius
            )
        } else {
            resourceProvider.getString(
                FiltersR.string.filters_distance_from,
                findLastNonZeroRadius(SEARCH_RADIUS_LIST_KM)
            )
        }
    }

    /**
     * Only general modes 1–3 have their own labels. Mode 0, and any store mode 4–7, shows the
     * default label.
     */
    private fun getSortLabel(mode: Int): String {
        return when (mode) {
            1 -> {
                resourceProvider.getString(FiltersR.string.filters_by_distance)
            }

            2 -> {
                resourceProvider.getString(FiltersR.string.filters_by_price)
            }

            3 -> {
                resourceProvider.getString(FiltersR.string.filters_by_newest)
            }

            else -> {
                resourceProvider.getString(FiltersR.string.filters_by_default)
            }
        }
    }

    /**
     * Store modes 4–7 map to their own labels. Anything else, including the general modes 0–3,
     * shows the generic sorting text.
     */
    private fun getStoreSortLabel(mode: Int): String {
        return when (mode) {
            4 -> {
                resourceProvider.getString(FiltersR.string.filters_date_created_asc)
            }

            5 -> {
                resourceProvider.getString(FiltersR.string.filters_date_created_desc)
            }

            6 -> {
                resourceProvider.getString(FiltersR.string.filters_price_asc)
            }

            7 -> {
                resourceProvider.getString(FiltersR.string.filters_price_desc)
            }

            else -> {
                resourceProvider.getString(FiltersR.string.filters_sorting)
            }
        }
    }

    /**
     * Walks the list backwards from its end and returns the first non-zero value found. For
     * example, [5, 10, 0] skips the trailing 0 and returns 10.
     */
    private fun findLastNonZeroRadius(
        list: List<Int>
    ): Int {
        val it = list.listIterator(list.size)
        while (it.hasPrevious()) {
            val item = it.previous()
            if (item != 0) {
                return item
            }
        }
        // An empty list, or one holding only zeros, reaches this throw, so getDistanceLabel fails
        // on such a list when the radius is unsupported.
        throw NoSuchElementException("List contains no element matching the predicate.")
    }

    /**
     * The kilometre suffix is read from resources on every call. The last entry's own value is
     * never shown. Its label reuses the previous entry with a "+", so for [..., 50, X] the last
     * label reads "50+" followed by the suffix.
     */
    private fun getRadiusLabel(index: Int): String {
        val km = resourceProvider.getString(CoreR.string.kilometers_suffix)
        return if (index == SEARCH_RADIUS_LIST_KM.lastIndex) {
            // The index here is at least 1 only when the list holds two or more entries. With a
            // single entry, index - 1 is -1 and the lookup throws.
            val prev = SEARCH_RADIUS_LIST_KM[index - 1]
            "$prev+ $km"
        } else {
            val radius = SEARCH_RADIUS_LIST_KM[index]
            "$radius $km"
        }
    }

    companion object {

        /**
         * 86400 seconds: the date payload for "last 24 hours".
         */
        private const val daySeconds = 24 * 60 * 60L

        /**
         * 604800 seconds: the date payload for "last 7 days".
         */
        private const val weekSeconds = daySeconds * 7L

        /**
         * Date payload 0 stands for no time limit.
         */
        private const val allTimeDate = 0L

        /**
         * Marks an unset top or bottom price bound in Filter, so any other value, including 0,
         * counts as set.
         */
        private const val NO_PRICE = -1L
    }


}
