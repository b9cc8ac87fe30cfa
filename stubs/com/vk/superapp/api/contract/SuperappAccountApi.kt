// Stand-in for the maker's SuperApp SDK account request group (superappApi.account), from its callers: the anonymous toggles go through
// the tree's account.getTogglesAnonym request, its answer read as the toggle list the callers take; the short profile through account.getProfileShortInfo.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.AccountAnonymousFeature
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.api.internal.requests.auth.CheckAccessCommand
import com.vk.superapp.api.internal.requests.auth.CheckPasswordCommand
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.requests.superapp.AccountGetTogglesAnonym
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

open class SuperappAccountApi {

    /** The anonymous toggles (no user token) for the given names. */
    open fun getTogglesAnonym(toggles: List<String>): Single<AccountAnonymousToggles> =
        AccountGetTogglesAnonym(toggles).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { result ->
            AccountAnonymousToggles(
                result.version,
                result.toggles.map { (name, toggle) ->
                    AccountAnonymousFeature(
                        name,
                        toggle.optBoolean(AccountGetTogglesAnonym.OPT_ENABLED, false),
                        toggle.optString(AccountGetTogglesAnonym.OPT_VALUE, null),
                    )
                },
            )
        }

    /** The signed-in user's short profile (name, phone, photo, e-mail); a superapp token, when given, goes with the request. */
    open fun sendGetProfileShortInfo(superappToken: String? = null): Single<ProfileShortInfo> =
        object : WebApiRequest<ProfileShortInfo>("account.getProfileShortInfo") {
            override fun parse(responseJson: JSONObject): ProfileShortInfo =
                ProfileShortInfo.parse(responseJson.optJSONObject("response") ?: responseJson)
        }.param("superapp_token", superappToken).toUiObservable(SuperappApiCore.apiManager).singleOrError()

    /** The signed e-mail a mini app asks for (VKWebAppGetEmail); the tree has no account.getEmail request, so no server answers it. */
    open fun sendAccountGetEmail(requestId: Long): io.reactivex.rxjava3.core.Observable<com.vk.superapp.api.dto.account.AccountSignedResponse> =
        io.reactivex.rxjava3.core.Observable.error(UnsupportedOperationException("No server answers account.getEmail"))

    /** The signed phone number a mini app asks for (VKWebAppGetPhoneNumber); as with the e-mail, no server answers it. */
    open fun sendAccountGetPhoneNumber(requestId: Long): io.reactivex.rxjava3.core.Observable<com.vk.superapp.api.dto.account.AccountSignedResponse> =
        io.reactivex.rxjava3.core.Observable.error(UnsupportedOperationException("No server answers account.getPhoneNumber"))

    /** Starts the access check for a sat: the answer says whether a password or an SMS code is asked for (auth.initPasswordCheck). */
    open fun initPasswordCheck(
        satToken: String?,
        accessFactor: InitPasswordCheckAccessFactor? = null
    ): io.reactivex.rxjava3.core.Observable<InitPasswordCheckResponse> =
        CheckPasswordCommand(satToken, accessFactor).toUiObservable(SuperappApiCore.apiManager)

    /** Checks the entered password (or SMS code) for the sat; the answer carries the access token (auth.checkAccess). */
    open fun checkAccess(password: String? = null, sat: String? = null, smsCode: String? = null): io.reactivex.rxjava3.core.Observable<CheckAccessResponse> =
        CheckAccessCommand(sat, smsCode, password).toUiObservable(SuperappApiCore.apiManager)
}
