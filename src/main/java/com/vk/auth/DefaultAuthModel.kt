/*
 * Supplies default AuthModel behavior: fixed limits and flags, lazily compiled code patterns,
 * terms and privacy URLs built from the current host, and country and age data loaded off the main
 * thread. Every asynchronous method goes through a toUiObservable extension, which picks a
 * subscribe scheduler, delivers on the Android main thread and applies checkSubCode. Commands run
 * through executeCommand against SuperappApiCore.apiManager, the manager that afterSuccessAuth
 * loads with the new credentials.
 */
package com.vk.auth

import android.content.Context
import com.vk.api.sdk.VKHost
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.countries.CountriesHelper
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthModel
import com.vk.auth.main.TermsLink
import com.vk.auth.multiaccount.asVKApiCredentials
import com.vk.auth.utils.AuthUtils
import com.vk.core.util.lazyUnsafe
import com.vk.registration.funnels.checkSubCode
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.internal.requests.auth.AuthGetExchangeLoginDataCommand
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern

abstract class DefaultAuthModel(context: Context) : AuthModel {

    protected val appContext: Context = context.applicationContext

    override val supportEmail = "support@mail.example"

    override val phoneMinLength get() = 4

    override val passwordMinLength = 6
    override val defaultMinAge = 14
    override val defaultMaxAge = 116

    override val customTermsLinks: () -> List<TermsLink> = { emptyList() }

    override var emailAdsAcceptance: AuthModel.EmailAdsAcceptance = AuthModel.EmailAdsAcceptance.UNKNOWN

    override val isNeedCookiesForService = false

    override val scopeForAuth: String? = null
    override val signUpProfileType: String? = null

    /**
     * Credentials reach the shared manager before the exchange command runs on it. Any upstream
     * failure, including one raised after checkSubCode, becomes VkAuthExchangeLoginData.INVALID,
     * so subscribers never get onError.
     */
    override fun afterSuccessAuth(authResult: AuthResult): Observable<VkAuthExchangeLoginData> {
        SuperappApiCore.apiManager.setCredentials(listOf(authResult.asVKApiCredentials()))
        return AuthGetExchangeLoginDataCommand(authResult.asVKApiCredentials())
            .toUiObservable()
            .onErrorReturnItem(VkAuthExchangeLoginData.INVALID)
    }

    /**
     * Compiled on first read of checkCodePattern, then reused.
     */
    private val checkCodePatternLazy = lazyUnsafe { compileCheckCodePattern() }
    override val checkCodePattern: Pattern get() = checkCodePatternLazy.value

    private val reserveCodePatternLazy = lazyUnsafe { compileReserveCodePattern() }
    override val reserveCodePattern: Pattern get() = reserveCodePatternLazy.value

    /**
     * The host is read on every call. The country code fills cc and the device language fills
     * lang, so "RU" with language "ru" gives cc=RU&lang=ru.
     */
    override fun getTermsLink(countryIsoCode: String): String {
        return String.format(
            "https://m.${VKHost.getHost()}/terms?api_view=1&cc=%s&lang=%s",
            countryIsoCode,
            AuthUtils.getDeviceLang()
        )
    }

    override fun getPrivacyLink(countryIsoCode: String): String {
        return String.format(
            "https://m.${VKHost.getHost()}/privacy?api_view=1&cc=%s&lang=%s",
            countryIsoCode,
            AuthUtils.getDeviceLang()
        )
    }

    /**
     * Runs on the computation scheduler instead of the io default, and emits a single list on the
     * main thread.
     */
    override fun loadCountries(): Observable<List<Country>> {
        return Observable.fromCallable {
            loadCountriesBlocking()
        }.toUiObservable(Schedulers.computation())
    }

    override fun predictCountry(): Country {
        return CountriesHelper.predictCountryBySim(appContext)
    }

    override fun getMinMaxAge(country: Country?): Single<Pair<Int, Int>> {
        return Single.fromCallable {
            loadMinMaxAgeBlocking(country)
        }.toUiObservable(Schedulers.computation())
    }

    private fun loadCountriesBlocking(): List<Country> {
        return CountriesHelper.loadCountries(appContext)
    }

    /**
     * Reads defaultMinAge and defaultMaxAge through their getters, so a subclass override of
     * either reaches CountriesHelper. The country may be null.
     */
    private fun loadMinMaxAgeBlocking(country: Country?): Pair<Int, Int> {
        return CountriesHelper.getMinMaxAge(appContext, country, defaultMinAge, defaultMaxAge)
    }

    private companion object {

        /**
         * Blocks the caller until the command finishes; only toUiObservable moves this work onto
         * io.
         */
        fun <T> executeCommand(command: ApiCommand<T>): T {
            return command.execute(SuperappApiCore.apiManager)
        }

        // Accepts 8-, 6- or 4-digit codes
        fun compileCheckCodePattern(): Pattern {
            // With matches(), the whole input must fit one branch, so "12345" fails every branch.
            // With find(), branches are tried in order, so "123456789" yields "12345678".
            return Pattern.compile("\\d{8}|\\d{6}|\\d{4}")
        }

        fun compileReserveCodePattern(): Pattern {
            return Pattern.compile("\\d{8}")
        }
    }

    // Executes the command on the io scheduler and delivers the result on the main thread
    protected fun <T : Any> ApiCommand<T>.toUiObservable(): Observable<T> {
        // fromCallable defers execution until subscription and turns an exception from execute
        // into onError. A null result is also an error, which is why T is bound to Any.
        return Observable.fromCallable {
            executeCommand(this@toUiObservable)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .checkSubCode()
    }

    /**
     * Callers may swap the scheduler, as loadCountries does.
     */
    protected fun <T : Any> Observable<T>.toUiObservable(subscribeScheduler: Scheduler = Schedulers.io()): Observable<T> {
        return subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .checkSubCode()
    }

    protected fun <T : Any> Single<T>.toUiObservable(subscribeScheduler: Scheduler = Schedulers.io()): Single<T> {
        return subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .checkSubCode()
    }
}
