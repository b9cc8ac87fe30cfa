/*
 * Adds device, user, location, experiment and auth headers to every outgoing request before
 * passing it on. Location comes from a subscription started in the constructor, which keeps the
 * latest value in an AtomicReference, so intercept reads it without waiting. The other values are
 * read from their providers on each call.
 */
package com.selmetec.youla.features.network.gq

import android.annotation.SuppressLint

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.selmetec.youla.data.network.providers.LocationProvider
import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.utils.DateTimeFormatter

import java.util.concurrent.atomic.AtomicReference

import okhttp3.Interceptor
import okhttp3.Response

@SuppressLint("CheckResult")
class GQRequestInterceptor constructor(
        private val abConfigProvider: AbConfigProvider,
        private val advertisingIdProvider: AdvertisingIdProvider,
        private val appIdProvider: AppIdProvider,
        private val authTokenProvider: AuthTokenProvider,
        private val deviceIdProvider: DeviceIdProvider,
        private val userAgentProvider: UserAgentProvider,
        private val locationProvider: LocationProvider,
        private val headerJsonProvider: HeaderJsonProvider,
        private val schedulersFactory: SchedulersFactory,
        private val dateFormatter: DateTimeFormatter
) : Interceptor {

    /**
     * Holds (0.0, 0.0) until the tracker first emits. It is written on the work scheduler and read
     * on OkHttp's threads, hence the atomic reference.
     */
    private val locationRef = AtomicReference(Location(0.0, 0.0))

    /**
     * The subscription starts at construction and its Disposable is not kept; the CheckResult
     * suppression covers that.
     */
    init {
        locationProvider.tracker
                .subscribeOn(schedulersFactory.work)
                .subscribe(locationRef::set)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // A null config, advertising id or device id becomes an empty string, so the header is
        // still sent with an empty value.
        val splits = abConfigProvider.provideAbTestConfigRef()?.splits ?: ""

        val advertisingId = advertisingIdProvider.advertisingId ?: ""
        val appId = appIdProvider.appId
        val deviceId = deviceIdProvider.deviceId ?: ""
        val userAgent = userAgentProvider.userAgent

        val location = locationRef.get()

        // header() replaces any value already set under the same name. Geo-Position is written as
        // lat;lng.
        return chain
                .request()
                .newBuilder()
                .header("Geo-Position", "${location.lat};${location.lng}")
                .header("Geo-Type", location.geoType.value)
                .header("User-Agent", userAgent)
                .apply {
                    // X-Auth-Token is added only when a token exists, so requests without a token
                    // carry no such header.
                    authTokenProvider.authToken?.let {
                        header("X-Auth-Token", it)
                    }
                }
                .header("X-Adv-Id", advertisingId)
                .header("X-App-Id", appId)
                .header("X-Uid", deviceId)
                .header("X-Youla-Splits", splits)
                .header("X-Offset-UTC", dateFormatter.getCurrentUtcOffset())
                .header("X-Youla-Json", headerJsonProvider.value)
                .build().let {
                    chain.proceed(it)
                }
    }

}
