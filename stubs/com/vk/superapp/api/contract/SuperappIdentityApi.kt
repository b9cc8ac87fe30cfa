// Stand-in for the maker's SuperApp SDK identity request group (superappApi.identity), from its callers: the user's identity card
// (phones, e-mails, addresses) through the tree's own identity.getCard request.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.identity.IdentityGetCard
import io.reactivex.rxjava3.core.Observable

open class SuperappIdentityApi {

    open fun getCard(): Observable<WebIdentityCardData> = IdentityGetCard().toUiObservable(SuperappApiCore.apiManager)
}
