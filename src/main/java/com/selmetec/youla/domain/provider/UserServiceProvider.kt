/*
 * Declares operations on users: streaming the current user as a Flowable, loading one by id, and
 * changing settings, push subscription or short name. Most of these changes emit the resulting
 * UserEntity through a Single.
 */
package com.selmetec.youla.domain.provider

import com.selmetec.youla.data.model.user.UserEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject

interface UserServiceProvider {

    fun getUserFlowable(): Flowable<UserEntity>

    fun getCachedLocalUserFlowable(): Flowable<UserEntity>

    fun currentUserId(): String

    fun loadUserById(ownerId: String): Single<UserEntity>

    fun updateCurrentUser(): Single<UserEntity>

    fun updateCurrentUserSettings(userJson: JSONObject): Single<UserEntity>
    fun updateCurrentUserSettings(key: String, settingsBlock: () -> JSONObject): Single<UserEntity>

    fun changeUserSubscriptionPushSettings(userId: String, notificationStatus: Boolean): Single<UserEntity>

    /**
     * This is the only settings overload that returns a Completable, so callers get no updated
     * UserEntity from it.
     */
    fun updateCurrentUserSettings(userEntity: UserEntity): Completable

    fun cardReset(): Single<UserEntity>
    fun provideAuthParams(): Map<String, String>

    fun updateShortName(shortName: String): Single<UserEntity>
}
