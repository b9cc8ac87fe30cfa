/*
 * Implements the subscription push change by passing the user id and flag unchanged to the
 * injected UserService.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.services.UserService

import io.reactivex.Single

import javax.inject.Inject

class UserServiceProviderImpl @Inject constructor(
        private val userService: UserService
) : UserServiceProvider {
    /**
     * Returns the service's Single as is, so nothing runs until a caller subscribes.
     */
    override fun changeUserSubscriptionPushSettings(userId: String, notificationStatus: Boolean): Single<UserEntity> {
        return userService.changeUserSubscriptionPushSettings(userId, notificationStatus)
    }
}
