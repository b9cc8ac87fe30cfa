/*
 * Fetches a user's contacts through UserContactsApi and extracts either the formatted or the raw
 * phone number.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.data.api.UserContactsApi
import com.selmetec.youla.data.model.UserContactsDto
import com.selmetec.youla.domain.provider.UserContactsInteractor
import io.reactivex.Single
import javax.inject.Inject

class UserContactsInteractorImpl @Inject constructor(
    private val userContactsApi: UserContactsApi
) : UserContactsInteractor {

    /**
     * Each call issues its own getContacts request, with no caching. A missing phone or phone
     * field makes map throw, so the Single fails with IllegalArgumentException instead of
     * emitting.
     */
    override fun getUserPhoneFormatted(userId: String): Single<String> =
        userContactsApi.getContacts(userId)
            .map { dto: UserContactsDto -> dto.phone?.formattedPhone ?: throw IllegalArgumentException("User phone not provided") }

    override fun getUserPhoneRaw(userId: String): Single<String> =
        userContactsApi.getContacts(userId)
            .map { dto: UserContactsDto -> dto.phone?.rawPhone ?: throw IllegalArgumentException("User phone not provided") }
}
