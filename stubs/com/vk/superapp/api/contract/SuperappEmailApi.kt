// Stand-in for the maker's app-platform SDK mail-box requests (superappApi.email): whether a mail name is free, and creating it.
// No mail server is reached here, so each request ends in an error the screens show.
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.email.EmailCreationResponse
import io.reactivex.rxjava3.core.Single

open class SuperappEmailApi {

    private fun noServer() = UnsupportedOperationException("No mail server is available")

    open fun canCreateEmail(username: String, accessToken: String): Single<EmailCreationResponse> = Single.error(noServer())

    open fun createEmail(username: String, adsAcceptance: Boolean, accessToken: String): Single<EmailCreationResponse> =
        Single.error(noServer())
}
