/*
 * Loads the advertisement for a category screen. It reads the cached A/B config, and if the
 * category-ad flag is off it returns an empty Optional without any request. Otherwise it gets the
 * user parameters, merges in the ad-network parameters and the category id, and requests the ad
 * for the slot named in the config.
 */
package com.selmetec.youla.categories.domain

import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.nativead.data.api.RbAdvertisementApi
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import javax.inject.Inject

class CategoriesAdInteractor @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val rbAdvertisementApi: RbAdvertisementApi,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {
    fun load(categoryId: String?): Single<Optional<RbAdvertisement>> {
        // Deferring the work reads the config at subscription time rather than when load is
        // called.
        return Single.defer {
            val tests = abConfigProvider.provideAbTestConfigCached().tests
            if (!tests.advAppRbCategoryEnabled) {
                Single.just(Optional<RbAdvertisement>(null))
            } else {
                currentUserInfoProvider.getVkIdParams()
                    .flatMap { params -> loadParams(params, tests, categoryId) }
                    .map { advertisement -> Optional(advertisement) }
            }
        }
    }

    private fun loadParams(
        params: HashMap<String, String>,
        tests: ABTests,
        categoryId: String?
    ): Single<RbAdvertisement> {
        // This mutates the map received from getVkIdParams; keys from paramMap overwrite
        // same-named user parameters.
        params.putAll(myTargetParamsProvider.paramMap)
        // A null categoryId leaves the key out; a non-null one overwrites any category_id already
        // in the map.
        if (categoryId != null) {
            params["category_id"] = categoryId
        }
        return rbAdvertisementApi.loadRbAdvertisement(tests.advAppRbCategorySlotId, params)
    }
}
