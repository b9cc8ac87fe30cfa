/*
 * Declares Completable calls that delete or update a user's push token registration.
 */
package com.selmetec.youla.providers

import io.reactivex.Completable

interface UserApiProvider {
    fun deletePushToken(userId: String, uuid: String): Completable
    fun updatePushToken(userId: String, params: Map<String, String> = emptyMap()): Completable
}
