/*
 * Loads an optional category advertisement if the cached AB test config enables it. It merges the
 * VK ID params with the myTarget params, adds the category id when one is given, and requests an
 * ad for the slot id named in the same config.
 */
package com.selmetec.youla.categories.impl.internal.domain

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import io.reactivex.Single
import javax.inject.Inject

class CategoriesAdInteractor @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val rbAdvertisementApi: RbAdvertisementApi,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {

    /**
     * Single.defer postpones reading the AB config until subscription, so each subscriber sees the
     * cached config at that moment rather than when load was called.
     */
    fun load(categoryId: String?): Single<Optional<RbAdvertisement>> = Single.defer { fetchCategoryAd(categoryId) }

    // Emits an empty Optional when category ads are disabled by the AB config.
    private fun fetchCategoryAd(categoryId: String?): Single<Optional<RbAdvertisement>> {
        val tests = abConfigProvider.provideAbTestConfigCached().tests
        if (!tests.advAppRbCategoryEnabled) return Single.just(Optional(null))

        return currentUserInfoProvider.getVkIdParams().flatMap {
            // Mutates the map emitted by getVkIdParams in place; myTarget entries overwrite VK
            // entries that share a key.
            it.putAll(myTargetParamsProvider.paramMap)
            if (categoryId != null) {
                it["category_id"] = categoryId
            }

            rbAdvertisementApi.loadRbAdvertisement(
                slotId = tests.advAppRbCategorySlotId,
                params = it
            )
        }.map { Optional(it) }
    }
}
