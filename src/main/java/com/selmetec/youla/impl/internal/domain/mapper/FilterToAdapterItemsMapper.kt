/*
 * Builds the item list for the full filter screen from a FilterMeta. map adds items top to bottom:
 * feed view switcher and category item, then field and location items from
 * FilterAdapterItemsFactory. A salary or price range follows, then payment options, the sort
 * picker, the publish date picker and a bottom space. In map mode the switcher, the category item,
 * one separator and the sort picker are left out. Prices pass through formatPrice, and the
 * category label is built by createCategoryItem.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.data.model.FilterMeta
import com.selmetec.youla.impl.internal.data.provider.FilterAdapterItemsFactory
import com.selmetec.youla.impl.internal.domain.model.FilterPublishDate
import com.selmetec.youla.impl.internal.domain.model.FilterResources
import com.selmetec.youla.impl.internal.presentation.model.item.FilterBottomSpaceAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerType
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

class FilterToAdapterItemsMapper @Inject constructor(
        private val resources: ResourceProvider,
        private val filterResources: FilterResources,
        private val itemsFactory: FilterAdapterItemsFactory
) {

    /**
     * A fake category shows the "all ads" string. A missing title becomes an empty string. Only
     * the first subcategory is used, so "Cars" with subcategory "Sedan" gives "Cars • Sedan", and
     * with no subcategory just "Cars".
     */
    private fun createCategoryItem(category: Category): AdapterItem {
        val categoryName = if (category.isFake) resources.getString(R.string.filters_all_adds) else category.title ?: ""
        val subcategoryName = category.subcategories.firstOrNull()?.title ?: ""

        val label = if (subcategoryName.isEmpty()) {
            categoryName
        } else "$categoryName $SYMBOL_DOT $subcategoryName"

        return FilterCategoryAdapterItem(
                title = resources.getString(R.string.filters_change_category),
                subtitle = label,
                iconUrl = category.lastIconUrl
        )
    }

    /**
     * Divides the stored value by 100, dropping the remainder. A grouping size of 0 leaves the
     * digits ungrouped, so 1234599 becomes "12345" and 50 becomes "0".
     */
    private fun formatPrice(coast: Long): String {
        // -1 means no price set
        return if(coast != -1L) {
            val rubles = coast / 100
            val nf = DecimalFormat()
            nf.groupingSize = 0
            nf.decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = '.'
                groupingSeparator = '\u00a0'
            }
            nf.maximumFractionDigits = 0
            nf.format(rubles)
        } else ""
    }

    /**
     * The order in which items are added is the order shown on screen.
     */
    fun map(filterMeta: FilterMeta): List<AdapterItem> {
        val filter: Filter = filterMeta.filter
        val category: Category = filter.category
        val showLayoutSwitcher: Boolean = !filterMeta.isMapMode

        val adapterItems = mutableListOf<AdapterItem>()

        if (showLayoutSwitcher) {
            adapterItems += FilterFeedViewAdapterItem(currentColumnMode = filter.columnMode)
            adapterItems += FilterSectionSeparatorAdapterItem()
            adapterItems += createCategoryItem(category)
        }

        // Field items come before location items, and both are added in map mode too.
        adapterItems += itemsFactory.createFieldsItems(filterMeta)
        adapterItems += itemsFactory.createLocationItems(filterMeta, category)
        if (showLayoutSwitcher) {
            adapterItems += FilterSectionSeparatorAdapterItem()
        }

        // price range / salary range
        if (CategoryUtils.isVacancyCategory(filter.category.id)) {
            // salary
            adapterItems += FilterSalaryRangeAdapterItem(
                    minCoast = formatPrice(filter.bottomPrice),
                    maxCoast = formatPrice(filter.topPrice)
            )
            // A null salary type is shown as MONTH.
            adapterItems += FilterSalaryTypeAdapterItem(selectedSalaryType = filter.salaryType ?: SalaryType.MONTH)
        } else {
            // price range
            adapterItems += FilterCoastRangeAdapterItem(
                    minCoast = formatPrice(filter.bottomPrice),
                    maxCoast = formatPrice(filter.topPrice)
            )
        }

        // This separator is added in both modes.
        adapterItems += FilterSectionSeparatorAdapterItem()

        // payment options
        adapterItems += itemsFactory.createPaymentOptionsItem(filterMeta)

        // sort picker
        if (showLayoutSwitcher) {
            // getValue throws NoSuchElementException if filter.sortMode has no entry in
            // sortValues.
            val sortValuesList = filterResources.sortValues.values.toList()
            adapterItems += FilterPickerAdapterItem(
                    values = sortValuesList,
                    type = FilterPickerType.SORT,
                    title = resources.getString(R.string.filters_order_by),
                    currentItem = filterResources.sortValues.getValue(filter.sortMode)
            )
        }

        // publish date picker
        val titleList = filterResources.publishDateValues.map(FilterPublishDate::title)
        // Throws if no publish date option has a dateInterval equal to filter.date, so every
        // possible filter.date must have a matching option.
        val titleSelected = filterResources.publishDateValues.find { it.dateInterval == filter.date }!!.title
        adapterItems += FilterPickerAdapterItem(
                values = titleList,
                type = FilterPickerType.PUBLICATION,
                title = resources.getString(R.string.filters_published),
                currentItem = titleSelected
        )
        adapterItems += FilterBottomSpaceAdapterItem()
        return adapterItems
    }

    companion object {
        /**
         * Bullet placed between the category and subcategory names.
         */
        private const val SYMBOL_DOT = '\u2022'
    }
}
