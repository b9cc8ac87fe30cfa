/*
 * Fetches a user's contacts and reduces them to one phone string, formatted or raw, with each call
 * making its own api request.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.api.UserContactsApi
import com.selmetec.youla.models.UserContactsDto
import io.reactivex.Single
import javax.inject.Inject

class UserContactsInteractor @Inject constructor(
    private val api: UserContactsApi
) {

    fun getUserPhoneFormatted(userId: String): Single<String> {
        // A missing phone, or a missing value of the requested kind, fails the Single with
        // IllegalArgumentException instead of emitting a value.
        return api.getContacts(userId)
            .map { userContacts: UserContactsDto ->
                userContacts.phone?.formattedPhone
                    ?: throw IllegalArgumentException("User phone not provided")
            }
    }

    fun getUserPhoneRaw(userId: String): Single<String> {
        return api.getContacts(userId)
            .map { userContacts: UserContactsDto ->
                userContacts.phone?.rawPhone
                    ?: throw IllegalArgumentException("User phone not provided")
            }
    }
}
