/*
 * Resolves NativeAdParams for a filter. It loads category ad settings from AdvertisementParamsApi
 * and keeps non-null results in memory, keyed by category pair. Every path ends in
 * NativeAdParamsProvider.provideParams.
 */
package com.selmetec.youla.nativead.data.repository

import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.nativead.data.api.AdvertisementParamsApi
import com.selmetec.youla.nativead.data.model.AdvertisementCategoryParamsData
import com.selmetec.youla.nativead.data.model.NativeAdParams
import com.selmetec.youla.nativead.data.provider.NativeAdParamsProvider
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class NativeAdParamsRepository @Inject constructor(
    private val paramsProvider: NativeAdParamsProvider,
    private val paramsApi: AdvertisementParamsApi
) {

    /**
     * Keys are (categoryId, subcategoryId). For example, category "12" with last child "34" maps
     * to (12, 34), and a category without children maps to (12, null).
     */
    private val paramsCache = ConcurrentHashMap<Pair<Int, Int?>, AdvertisementCategoryParamsData>()

    fun getNativeAdParams(filter: Filter?): Single<NativeAdParams> {
        // defer repeats the lookup on each subscription, so the cache is checked at subscribe time
        // rather than when the Single is created.
        return Single.defer {
            var categoryId: Int? = null
            var subcategoryId: Int? = null
            if (filter != null) {
                // An id that is not a whole number becomes null, which skips both the cache and
                // the API.
                categoryId = filter.category.id?.toIntOrNull()
                if (filter.category.hasChilds) {
                    subcategoryId = filter.category.lastChildCategory.id?.toIntOrNull()
                }
            }
            val cachedParams =
                if (categoryId != null) paramsCache[Pair(categoryId, subcategoryId)] else null
            if (cachedParams != null) {
                return@defer Single.fromCallable {
                    return@fromCallable paramsProvider.provideParams(
                        filter,
                        cachedParams
                    )
                }
            }
            if (categoryId != null) {
                return@defer paramsApi.loadCategoryParams(categoryId, subcategoryId)
                    .map { parseData ->
                        val parseParams = parseData.get()
                        // Only non-null results are cached, so a category without settings is
                        // requested again next time. provideParams still runs with null.
                        if (parseParams != null) paramsCache[Pair(categoryId, subcategoryId)] =
                            parseParams
                        paramsProvider.provideParams(filter, parseParams)
                    }
            }
            // With no usable category id, params are built from user and filter data only.
            Single.fromCallable { paramsProvider.provideParams(filter, null) }
        }
    }
}
