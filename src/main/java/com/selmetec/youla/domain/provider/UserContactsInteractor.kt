/*
 * Fetches a user's phone by id, raw or formatted, through a Single.
 */
package com.selmetec.youla.domain.provider

import io.reactivex.Single

interface UserContactsInteractor {

    fun getUserPhoneRaw(userId: String): Single<String>

    fun getUserPhoneFormatted(userId: String): Single<String>
}
