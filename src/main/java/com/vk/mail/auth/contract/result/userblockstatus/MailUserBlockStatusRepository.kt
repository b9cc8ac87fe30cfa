/*
 * Contract that fetches one mail account's block status as a Single, using the email and silent
 * token.
 */
package com.vk.mail.auth.contract.result.userblockstatus

import com.vk.superapp.annotations.InternalVkSdkApi

import io.reactivex.rxjava3.core.Single

@InternalVkSdkApi
interface MailUserBlockStatusRepository {

    fun getUserBlockStatusInfo(
        email: String,
        silentToken: String,
        silentTokenUuid: String
    ): Single<MailUserBlockedStatus>
}
