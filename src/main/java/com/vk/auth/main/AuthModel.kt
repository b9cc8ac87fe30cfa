package com.vk.auth.main

import android.net.Uri
import com.vk.auth.api.models.AuthResult
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.regex.Pattern

/**
 * Интерфейс, в котором прописаны все параметры, необходимые для работы auth.
 */
interface AuthModel {

    /**
     * Если нужно выполнить дополнительную работу после авторизации, то её необходимо внести сюда.
     */
    fun afterSuccessAuth(authResult: AuthResult): Observable<VkAuthExchangeLoginData>

    /**
     * Off unless an implementation overrides it.
     */
    fun shouldCheckForAdditionalAccounts(): Boolean = false

    fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri)

    /**
     * Все страны, из которых можно зашиться.
     */
    fun loadCountries(): Observable<List<Country>>

    /**
     * Предполагаемая страна пользователя. Её ISO-код используется по умолчанию в [getTermsLink] и [getPrivacyLink]
     */
    fun predictCountry(): Country

    /**
     * Паттерн, по котором валидируется код, который пришёл от верификатора
     */
    val checkCodePattern: Pattern

    /**
     * Паттерн, по котором валидируется секретные коды, которые пришли от верификатора
     */
    val reserveCodePattern: Pattern

    /**
     * Скоуп для авторизации. Может быть null
     */
    val scopeForAuth: String?

    /**
     * Тип профиля для SignUp авторизации. Может быть null
     */
    val signUpProfileType: String?

    /**
     * Нужны ли куки для сервиса
     */
    val isNeedCookiesForService: Boolean

    /**
     * Минимальная длина пароля, который разрешено инитить
     */
    val passwordMinLength: Int

    /**
     * Минимальная длина номера телефона, который разрешено инитить
     */
    val phoneMinLength: Int

    var emailAdsAcceptance: EmailAdsAcceptance

    val libverifyInfo: VkClientLibverifyInfo

    /**
     * A function rather than a list, so the links are built each time it is invoked.
     */
    val customTermsLinks: () -> List<TermsLink>

    val supportEmail: String

    val defaultMinAge: Int

    val defaultMaxAge: Int

    /**
     * When the argument is omitted, predictCountry() is called again on every call, so the default
     * follows its current result. Overrides cannot change this default.
     */
    fun getTermsLink(countryIsoCode: String = predictCountry().isoCode): String

    fun getPrivacyLink(countryIsoCode: String = predictCountry().isoCode): String

    fun getMinMaxAge(country: Country?): Single<Pair<Int, Int>>

    /**
     * The default body returns an empty Observable. It completes without emitting, so downstream
     * steps that wait for a Unit item never run unless an implementation overrides this.
     */
    fun uploadAvatar(uid: UserId, avatarFileUri: String, additionalQueryParams: Map<String, Int>? = null): Observable<Unit> {
        return Observable.empty()
    }

    enum class EmailAdsAcceptance {
        UNKNOWN, ACCEPTED, NOT_ACCEPTED
    }

}
