/*
 * An OkHttp interceptor that adds client headers to every outgoing request, then triggers a logout
 * when the server answers 403 while the user still counts as authorised. Most values are read
 * fresh from their providers on each intercept call. Location is the exception: a tracker
 * subscription started in the constructor keeps it in an atomic reference, so intercept reads the
 * latest known position without waiting.
 */
package com.selmetec.youla.network.gq

import com.selmetec.youla.interfaces.YLogout
import com.selmetec.youla.location.Location
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.network.providers.AdvertisingIdProvider
import com.selmetec.youla.network.providers.AppIdProvider
import com.selmetec.youla.network.providers.AuthTokenProvider
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.network.providers.LocationProvider
import com.selmetec.youla.network.providers.UserAgentProvider
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.rx.SchedulersFactory
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Response

/**
 * для создания интерцептора используемого в запросах
 *
 * @property authTokenProvider          - используется для получения авторизационного токена
 * @property advertisingIdProvider      - получения рекламного идентификатора
 * @property appIdProvider              - получения идентификатора приложения
 * @property authStatusProvider         - получения данных о том авторизованы мы или нет
 * @property locationProvider           - получение данных о местоположении
 * @property schedulersFactory          - фабрика шедулеров
 * @property logout                     - выход из приложения
 */
class GQRequestInterceptor(
    private val abConfigProvider: AbConfigProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val appIdProvider: AppIdProvider,
    private val authTokenProvider: AuthTokenProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val userAgentProvider: UserAgentProvider,
    private val authStatusProvider: AuthStatusProvider,
    private val locationProvider: LocationProvider,
    private val schedulersFactory: SchedulersFactory,
    private val logout: YLogout,
    private val dateFormatter: DateTimeFormatter
) : Interceptor {

    /**
     * Starts at (0.0, 0.0), so requests sent before the tracker first emits carry "0.0;0.0". The
     * atomic reference is needed because the tracker writes on the work scheduler while OkHttp
     * threads read.
     */
    private val location = AtomicReference(Location(0.0, 0.0))

    init {
        // The subscription runs once, at construction, and each emitted Location replaces the
        // stored one.
        locationProvider
            .tracker
            .subscribeOn(schedulersFactory.work)
            .subscribe { location.set(it) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val abTestConfig = abConfigProvider.provideAbTestConfigRef()
        // A missing A/B config still sends the splits header, with an empty value.
        val splits = abTestConfig?.splits ?: ""
        val advertisingId = advertisingIdProvider.advertisingId.orEmpty()
        val appId = appIdProvider.appId
        val deviceId = deviceIdProvider.deviceId.orEmpty()
        val location = location.get()
        // For example, lat 55.75 and lng 37.61 give "55.75;37.61".
        val geoPosition = "${location.lat};${location.lng}"
        val request = chain.request().newBuilder()
        // header() replaces any existing value with the same name instead of adding a second one.
        request.header("Geo-Position", geoPosition)
        request.header("User-Agent", userAgentProvider.userAgent)
        // Only the auth token header is skipped when its value is null; the other headers are
        // always set, even if empty.
        authTokenProvider.authToken?.let { request.header("X-Auth-Token", it) }
        request.header("X-Adv-Id", advertisingId)
        request.header("X-App-Id", appId)
        request.header("X-Uid", deviceId)
        request.header("X-Youla-Splits", splits)
        request.header("X-Offset-UTC", dateFormatter.getCurrentUtcOffset())
        // The response code is checked only after the rest of the chain returns, and the response
        // itself is passed back unchanged.
        val response = chain.proceed(request.build())
        handleResponseCode(response.code)
        return response
    }

    private fun handleResponseCode(code: Int) {
        // The first check skips locking for most responses; the recheck under the lock makes a
        // thread that waited skip logout if an earlier logout already changed the auth status.
        if (code == 403 && authStatusProvider.isAuthorised()) {
            synchronized(this) {
                if (authStatusProvider.isAuthorised()) {
                    logout.invoke()
                }
            }
        }
    }
}
