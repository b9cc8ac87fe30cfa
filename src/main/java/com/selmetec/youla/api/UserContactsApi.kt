/*
 * Fetches a user's contact information with a single GET to users/{userId}/contact_info on the
 * base URL, typed as UserContactsDto.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.UserContactsDto
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class UserContactsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getContacts(userId: String): Single<UserContactsDto> {

        var url = apiUrlProvider.value
        url += "users/$userId/contact_info"

        // The builder adds nothing. The round trip through HttpUrl parses the string and throws
        // IllegalArgumentException if it is not a valid URL.
        val requestUrl = url.toHttpUrl().newBuilder().build()
        val request = get(requestUrl)

        return requestManager.executeSingle(
            request,
            object : TypeToken<UserContactsDto>() {}, "data"
        )
    }


}
