/*
 * Contract for switching a user's subscription push setting, yielding a UserEntity as a Single.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.user.UserEntity

import io.reactivex.Single

interface UserServiceProvider {
    fun changeUserSubscriptionPushSettings(userId: String, notificationStatus: Boolean): Single<UserEntity>
}
