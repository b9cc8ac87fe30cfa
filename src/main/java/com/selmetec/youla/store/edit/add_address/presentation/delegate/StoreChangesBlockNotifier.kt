/*
 * Scoped signal that some store block changed: postBlockChange emits Unit to every current
 * subscriber of notifications, and late subscribers get no replay.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate

import com.selmetec.youla.di.scope.payments.StoreScope
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

@StoreScope
class StoreChangesBlockNotifier @Inject constructor() {
    private val relay = PublishRelay.create<Unit>()

    val notifications: Observable<Unit>
        get() = relay

    fun postBlockChange() {
        relay.accept(Unit)
    }
}
