/*
 * Updates or deletes a user's push token, each returning an RxJava Completable.
 */
package com.selmetec.youla.data.provider

import io.reactivex.Completable

interface UserApiProvider {

    fun updatePushToken(userId: String, params: Map<String, String> = emptyMap()): Completable

    fun deletePushToken(userId: String, uuid: String): Completable
}
