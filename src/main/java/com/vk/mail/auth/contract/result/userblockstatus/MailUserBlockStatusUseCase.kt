/*
 * Use-case contract built through its nested Factory; calling it with the email and silent token
 * yields block statuses as an Observable.
 */
package com.vk.mail.auth.contract.result.userblockstatus

import com.vk.superapp.annotations.InternalVkSdkApi

import io.reactivex.rxjava3.core.Observable

@InternalVkSdkApi
interface MailUserBlockStatusUseCase {
    interface Factory {
        fun create(): MailUserBlockStatusUseCase
    }

    operator fun invoke(
        email: String,
        silentToken: String,
        silentTokenUuid: String
    ): Observable<MailUserBlockedStatus>
}
