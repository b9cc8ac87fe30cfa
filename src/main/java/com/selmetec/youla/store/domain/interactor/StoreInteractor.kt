/*
 * Loads or reloads a store by id from the repository and maps its store info to header data. That
 * header is then wrapped into StoreData together with its own meta.
 */
package com.selmetec.youla.store.domain.interactor

import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.mapper.StoreHeaderMapper
import com.selmetec.youla.store.domain.models.StoreData
import io.reactivex.Single
import javax.inject.Inject

class StoreInteractor @Inject constructor(
    private val headerMapper: StoreHeaderMapper,
    private val storeRepository: StoreRepository
) {
    fun init(storeId: String): Single<StoreData> = storeRepository.loadStore(storeId)
        .map { headerMapper.apply(it.storeInfo) }
        .map { StoreData(it, it.meta) }

    /**
     * Uses the same mapping as init and differs only in the repository call it makes.
     */
    fun reloadStore(storeId: String): Single<StoreData> = storeRepository.reloadStore(storeId)
        .map { headerMapper.apply(it.storeInfo) }
        .map { StoreData(it, it.meta) }
}
