package com.selmetec.youla.store.data.repository

import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * After upstream success, reloads the store and re-emits the original value. Notification follows
 * delivery, and a failed reload fails the chain without notifying.
 */
fun <T> Single<T>.reloadStore(storeRepository: StoreRepository,
                              storeUpdateNotifier: StoreUpdateNotifier,
                              storeId: String): Single<T> {
    fun reloadAndNotify(any: T): SingleSource<T> {
        return storeRepository.loadStore(storeId, true)
                .map { any }
                .doAfterSuccess {
                    storeUpdateNotifier.postStoreUpdate(storeId)
                }
    }
    return this.flatMap(::reloadAndNotify)
}
