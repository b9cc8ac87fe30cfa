/*
 * Fills a filter with category-driven presets: a one-time safe-payment preset, the category's
 * default sort order, and a column mode. applyCategoryPresets waits for the category's
 * payment-option check, then applies these in that order on copies of the filter.
 */
package com.selmetec.youla.impl.internal.domain

import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.PresetFilterManager
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PresetFilterManagerImpl @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val categoryInteractor: CategoryInteractor,
    private val columnModeProvider: ColumnModeProviderImpl
) : PresetFilterManager {

    /**
     * Because the class is a singleton, this flag lets the safe-payment preset apply at most once
     * for the instance's life; nothing here resets it.
     */
    private var presetFilterShown: Boolean = false

    override fun applyCategoryPresets(f: Filter, category: Category, filterKey: String): Maybe<Filter> {
        return categoryInteractor.isPaymentOptionAvailable(category)
            .map { isPaymentOptionAvailable ->
                val filter = applyPresetIfEnabled(
                    f,
                    isPaymentAvailable = isPaymentOptionAvailable
                )
                val sortedFilter = getSortOrderPreset(category)?.let { presetSortOrder ->
                    filter.copy(sortMode = presetSortOrder)
                } ?: filter
                // Column mode is always overwritten, unlike sort mode, which is kept when the
                // category gives no known default.
                sortedFilter.copy(columnMode = getColumnModePreset(category, filterKey))
            }
    }

    override fun setPresetFilterShown() {
        presetFilterShown = true
    }

    override fun isPresetFilterEnabled(isPaymentOptionAvailable: Boolean): Boolean {
        return !presetFilterShown
                && abConfigProvider.provideAbTestConfig().isPresetFilterEnabled
                && isPaymentOptionAvailable
    }

    override fun getSortOrderPreset(category: Category): Int? {
        // The numbers are the sortMode codes FilterParamsMapperImpl turns into sort_field values;
        // for example, PRICE gives 2 and then price ascending.
        return when (category.getValidSortOrderDefault()) {
            DATE_PUBLISHED -> 3
            PRICE -> 2
            DISTANCE -> 1
            DEFAULT -> 0
            else -> null
        }
    }

    override fun getColumnModePreset(category: Category, filterKey: String): ColumnMode {
        // A mode saved for this key wins over the category default; an unknown or missing category
        // view type falls back to TILE.
        return if (!columnModeProvider.hasColumnMode(filterKey)) {
            when (category.getValidViewTypeDefault()) {
                ColumnMode.BLOCK.beEventName -> ColumnMode.BLOCK
                ColumnMode.LIST.beEventName -> ColumnMode.LIST
                ColumnMode.TILE.beEventName -> ColumnMode.TILE
                else -> ColumnMode.TILE
            }
        } else {
            columnModeProvider.get(filterKey)
        }
    }

    private fun applyPresetIfEnabled(filter: Filter, isPaymentAvailable: Boolean): Filter {
        return if (isPresetFilterEnabled(isPaymentAvailable)) {
            setPresetFilterShown()
            // With radius 0 the params mapper sends no distance_max, and isOnlySafePayment makes
            // it send payment_mode=1.
            filter.copy(
                radius = 0,
                isOnlySafePayment = true
            )
        } else {
            filter
        }
    }
}
