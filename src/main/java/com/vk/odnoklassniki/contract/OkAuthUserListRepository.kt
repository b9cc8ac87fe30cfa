/*
 * Provides the user list as a Single that emits once. Removal and expiration handling for a single
 * user are Completables that only signal success or error.
 */
package com.vk.odnoklassniki.contract

import com.vk.odnoklassniki.contract.model.OkAuthUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OkAuthUserListRepository {
    fun getUserList(): Single<List<OkAuthUser>>
    fun remove(user: OkAuthUser): Completable
    fun resolveExpiration(user: OkAuthUser): Completable
}
