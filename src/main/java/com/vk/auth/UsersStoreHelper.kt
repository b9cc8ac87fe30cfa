/*
 * Fires an io-scheduled load of the users store when one exists, ignoring its result; the empty
 * error handler keeps failures away from RxJava's global handler.
 */
package com.vk.auth

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import io.reactivex.rxjava3.schedulers.Schedulers

class UsersStoreHelper(private val appContext: Context) {

    fun warmUpUsersStoreCache() {
        AuthLibBridge.usersStore?.loadUsersAsync(appContext)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({ }, { })
    }
}
