/*
 * Broadcasts ids of changed stores from postStoreUpdate to whoever is subscribed to updates.
 */
package com.selmetec.youla.store.common.domain

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Публикует идентификаторы магазинов, данные которых обновились.
 */
@Singleton
class StoreUpdateNotifier @Inject constructor() {

    private val updatesRelay: PublishRelay<String> = PublishRelay.create()

    /**
     * hide() exposes only the Observable; the relay never terminates, and late subscribers miss
     * earlier ids.
     */
    val updates: Observable<String>
        get() = updatesRelay.hide()

    fun postStoreUpdate(storeId: String) {
        updatesRelay.accept(storeId)
    }
}
