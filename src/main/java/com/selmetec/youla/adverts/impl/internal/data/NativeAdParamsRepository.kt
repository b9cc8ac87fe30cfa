/*
 * Loads category ad settings for a filter and turns them into NativeAdParams, caching settings per
 * category and subcategory pair so repeated requests skip the API. All work is deferred until
 * subscription. A cache hit, or a filter without a numeric category id, avoids the network.
 * Otherwise loadCategoryParams is called, and its result is cached when it is present.
 */
package com.selmetec.youla.adverts.impl.internal.data

import com.selmetec.youla.adverts.api.data.AdvertisementCategoryParamsData
import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi
import com.selmetec.youla.data.model.filters.YFilter

import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlin.Pair

class NativeAdParamsRepository @Inject constructor(
    private val paramsProvider: NativeAdParamsProvider,
    private val paramsApi: AdvertisementParamsApi
) {

    private val paramsCache: ConcurrentHashMap<Pair<Int, Int?>, AdvertisementCategoryParamsData> = ConcurrentHashMap()

    fun getNativeAdParams(filter: YFilter?): Single<NativeAdParams> {
        return Single.defer {
            var categoryId: Int? = null
            var subcategoryId: Int? = null

            filter?.let {
                // A null id, or one that is not a valid Int, leaves categoryId null, so the
                // request falls through to the final branch with no category settings.
                categoryId = it.category.id?.toIntOrNull()
                if (it.category.hasChilds) {
                    subcategoryId = it.category.lastChildCategory.id?.toIntOrNull()
                }
            }

            val cachedParams = categoryId?.let { paramsCache[Pair(categoryId!!, subcategoryId)] }
            if (cachedParams != null) {
                return@defer Single.fromCallable { paramsProvider.provideParams(filter, cachedParams) }
            }

            categoryId?.let {
                val catId = it
                return@defer paramsApi.loadCategoryParams(it, subcategoryId).map {
                    val adCategoryParams = it.get()
                    if (adCategoryParams != null) {
                        // An empty response is not cached, so the next request for the same pair
                        // calls the API again.
                        paramsCache[Pair(catId, subcategoryId)] = adCategoryParams
                    }
                    paramsProvider.provideParams(filter, adCategoryParams)
                }
            }

            return@defer Single.fromCallable { paramsProvider.provideParams(filter, null) }
        }
    }

}
