/*
 * Supplies native ad parameters for the filter that CurrentFilterProvider reports when
 * getNativeAdParams is called, returning the repository's Single unchanged.
 */
package com.selmetec.youla.adverts.impl.internal.data

import com.selmetec.youla.domain.provider.CurrentFilterProvider

import io.reactivex.Single

import javax.inject.Inject

class NativeAdParamsCommonRepository @Inject constructor(
    private val paramsRepository: NativeAdParamsRepository,
    private val filterProvider: CurrentFilterProvider
) {
    fun getNativeAdParams(): Single<NativeAdParams> = paramsRepository.getNativeAdParams(filterProvider.getCurrentFilter())
}
