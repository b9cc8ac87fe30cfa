/*
 * Picks the fast-filter mapper that matches a filter source. The mappers are wrapped in dagger
 * Lazy, so a mapper is only built when its source is first requested.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.filters.api.domain.model.FilterSource
import dagger.Lazy
import javax.inject.Inject

class FilterItemsMapperFactory @Inject constructor(
        private val mainFilterItemsMapper: Lazy<FilterItemsMapperImpl>,
        private val storeFastFilterItemMapper: Lazy<StoreFastFilterItemMapper>,
        private val storeEditProductSearchFastFilterItemMapper: Lazy<StoreEditProductSearchFastFilterItemMapper>
) {

    /**
     * CATEGORY, STORE and STORE_EDIT each map to one mapper. Any other source throws
     * IllegalArgumentException.
     */
    fun get(source: FilterSource): FilterItemsMapper {
        return when(source){
            FilterSource.CATEGORY -> mainFilterItemsMapper.get()
            FilterSource.STORE -> storeFastFilterItemMapper.get()
            FilterSource.STORE_EDIT -> storeEditProductSearchFastFilterItemMapper.get()
            else -> throw IllegalArgumentException("invalid $source filter source")
        }
    }
}
