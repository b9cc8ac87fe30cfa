/*
 * Contract for holding the current user with its id, JWT, store id and auth token, plus a Flowable
 * of nullable user updates; user writes carry an AccountCacheSource.
 */
package com.selmetec.youla.data.repository

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.utils.issues.AccountCacheSource
import io.reactivex.Flowable
import org.json.JSONObject

interface AccountCache {
    val userId: String
    val jwt: JSONObject?
    val storeId: String?
    val userFlowable: Flowable<UserEntity?>
    val authToken: String?

    fun get(): UserEntity?
    fun set(user: UserEntity, source: AccountCacheSource)
    fun updateCurrentUser(user: UserEntity, source: AccountCacheSource)
    fun clear()
    fun setToken(token: String?)
    fun setJWT(jwt: JSONObject?)
}
