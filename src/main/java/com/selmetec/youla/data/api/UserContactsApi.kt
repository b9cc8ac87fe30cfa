/*
 * Declares loading a user's contacts as a UserContactsDto by user id, as a Single.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.data.model.UserContactsDto
import io.reactivex.Single

interface UserContactsApi {
    fun getContacts(userId: String): Single<UserContactsDto>
}
