/*
 * Builds the ordered list of adapter items for the filter screen from a FilterMeta. In map mode
 * the feed layout, category and sort rows are left out, and so are two of the three separators.
 * The factory supplies the category-specific field, location and payment rows. Vacancy categories
 * get salary range and salary type rows in place of the price range. Picker rows look up their
 * current selection in FilterResources, and the list always ends with a bottom-space item.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.data.model.FilterMeta
import com.selmetec.youla.filters.data.provider.FilterAdapterItemsFactory
import com.selmetec.youla.filters.domain.model.FilterPublishDate
import com.selmetec.youla.filters.domain.model.FilterResources
import com.selmetec.youla.filters.presentation.model.item.FilterBottomSpaceAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterPickerType
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ResourceProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

/*
 Maps Filter and Category objects to AdapterItems
 in order to display in the list
*/
class FilterToAdapterItemsMapper @Inject constructor(
    private val resources: ResourceProvider,
    private val filterResources: FilterResources,
    private val itemsFactory: FilterAdapterItemsFactory
) {

    /**
     * The order in which items are added is the display order on screen. The publication picker's
     * !! throws if no entry in publishDateValues has a dateInterval equal to filter.date.
     */
    fun map(filterMeta: FilterMeta): List<AdapterItem> {
        val filter = filterMeta.filter
        val category = filter.category
        val isSearchFilterMode = filterMeta.isMapMode
        val filterItems = ArrayList<AdapterItem>()

        if (!isSearchFilterMode) {
            // FEED LAYOUT CELL TYPE
            filterItems.add(FilterFeedViewAdapterItem(filter.columnMode))

            // SEPARATOR
            filterItems.add(FilterSectionSeparatorAdapterItem())

            // CATEGORY SELECTION
            filterItems.add(createCategoryItem(category))
        }

        // ITEM SPECIFIED FIELDS (CATEGORY SPECIFIC)
        filterItems.addAll(itemsFactory.createFieldsItems(filterMeta))

        // LOCATION SELECTION
        filterItems.addAll(itemsFactory.createLocationItems(filterMeta, category))

        // SEPARATOR
        if (!isSearchFilterMode) {
            filterItems.add(FilterSectionSeparatorAdapterItem())
        }

        // This branch is chosen by the category id alone, whatever the map mode. Both branches
        // format the same bottom and top prices. When the filter has no salary type, the salary
        // type row falls back to SalaryType.MONTH.
        if (CategoryUtils.isVacancyCategory(filter.category.id)) {
            // SALARY RANGE
            filterItems.add(
                FilterSalaryRangeAdapterItem(
                    formatPrice(filter.bottomPrice),
                    formatPrice(filter.topPrice)
                )
            )

            // SALARY TYPE
            filterItems.add(FilterSalaryTypeAdapterItem(filter.salaryType ?: SalaryType.MONTH))
        } else {
            // PRICE RANGE
            filterItems.add(
                FilterCoastRangeAdapterItem(
                    formatPrice(filter.bottomPrice),
                    formatPrice(filter.topPrice)
                )
            )
        }

        // SEPARATOR
        filterItems.add(FilterSectionSeparatorAdapterItem())

        // PAYMENT OPTIONS
        filterItems.addAll(itemsFactory.createPaymentOptionsItem(filterMeta))

        // getValue throws NoSuchElementException when filter.sortMode has no key in sortValues, so
        // every sort mode must be present there. The picker lists all the map's values, in the
        // map's iteration order.
        if (!isSearchFilterMode) {
            // SORT/ORDER BY
            filterItems.add(
                FilterPickerAdapterItem(
                    data = filterResources.sortValues.values.toList(),
                    type = FilterPickerType.SORT,
                    title = resources.getString(R.string.filters_order_by),
                    selected = filterResources.sortValues.getValue(filter.sortMode)
                )
            )
        }

        // PUBLICATION DATE
        filterItems.add(
            FilterPickerAdapterItem(
                data = filterResources.publishDateValues.map { it.title },
                type = FilterPickerType.PUBLICATION,
                title = resources.getString(R.string.filters_published),
                selected = filterResources.publishDateValues
                    .firstOrNull { it.dateInterval == filter.date }!!
                    .title
            )
        )

        // BOTTOM SPACE
        filterItems.add(FilterBottomSpaceAdapterItem())

        return filterItems
    }

    /**
     * A fake category shows the filters_all_adds string, and a missing title becomes empty. Only
     * the first subcategory is used. For example, "Cars" with first subcategory "Sedans" gives
     * "Cars • Sedans", and with no subcategory or an empty subcategory title it gives just "Cars".
     */
    private fun createCategoryItem(category: Category): AdapterItem {
        val categoryName = if (category.isFake) resources.getString(R.string.filters_all_adds) else category.title ?: ""
        val subCategoryName = category.subcategories.firstOrNull()?.title ?: ""
        return FilterCategoryAdapterItem(
            title = resources.getString(R.string.filters_change_category),
            categoryName = if (subCategoryName.isNotEmpty()) "$categoryName • $subCategoryName" else categoryName,
            iconUrl = category.lastIconUrl
        )
    }

    /**
     * Constant.DEFAULT_PRICE formats as an empty string, which leaves the range field blank. Any
     * other value is divided by 100 with integer division, so 1234599 becomes 12345.
     */
    private fun formatPrice(coast: Long): String {
        return if (coast != Constant.DEFAULT_PRICE) {
            val price = coast / 100

            val formatter = DecimalFormat()
            // With a grouping size of 0, DecimalFormat inserts no grouping separators, so 12345 is
            // printed as "12345".
            formatter.groupingSize = 0
            val otherSymbols = DecimalFormatSymbols()
            // These symbols are set by hand, so the output does not depend on the device locale's
            // separators. Zero fraction digits match the whole-number Long passed in.
            otherSymbols.decimalSeparator = '.'
            otherSymbols.groupingSeparator = '\u00A0'
            formatter.decimalFormatSymbols = otherSymbols

            formatter.maximumFractionDigits = 0

            formatter.format(price)
        } else {
            ""
        }
    }
}
