/*
 * Supplies native ad params for the filter CurrentFilterProvider holds when getNativeAdParams is
 * called. Loading and caching are left to NativeAdParamsRepository.
 */
package com.selmetec.youla.nativead.data.repository

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.nativead.data.model.NativeAdParams
import io.reactivex.Single
import javax.inject.Inject

class NativeAdParamsCommonRepository @Inject constructor(
    private val paramsRepository: NativeAdParamsRepository,
    private val filterProvider: CurrentFilterProvider
) {

    fun getNativeAdParams(): Single<NativeAdParams> = paramsRepository.getNativeAdParams(filterProvider.currentFilter)

}
