/*
 * Rewrites each request with identifiers, location and auth data taken from the injected
 * providers. The location comes from a tracker subscription opened at construction, and every
 * emission replaces the stored value. Requests built before the first emission therefore carry the
 * default instance's coordinates. An identifier the providers cannot supply is sent as the literal
 * text null rather than left out. A missing auth token simply leaves that header off.
 */
package com.selmetec.youla.network

import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.network.providers.AdvertisingIdProvider
import com.selmetec.youla.network.providers.AppIdProvider
import com.selmetec.youla.network.providers.AuthTokenProvider
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.network.providers.UserAgentProvider
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Adds data common for multiple modules to requests:
 * * advertising ID
 * * app ID
 * * device ID
 * * location
 * as query parameters, and
 * * User-Agent
 * * auth Token
 * as headers.
 */
class AppDataInterceptorImpl(
        private val advertisingIdProvider: AdvertisingIdProvider,
        private val appIdProvider: AppIdProvider,
        private val authTokenProvider: AuthTokenProvider,
        private val deviceIdProvider: DeviceIdProvider,
        private val userAgentProvider: UserAgentProvider,
        locationManager: RxLocationManager
) : AppDataInterceptor {

    /**
     * Written by the location subscription and read by intercept, possibly from different threads.
     */
    private var extendedLocation = ExtendedLocation.DEFAULT_INSTANCE

    init {
        locationManager.locationTracker().subscribe { extendedLocation = it.toEntityLocation() }
    }

    override fun intercept(request: Request): Request =
            with(request) {
                val advertisementId = advertisingIdProvider.getAdvertisingId() ?: NULL
                val deviceId = deviceIdProvider.getDeviceId() ?: NULL

                val lat = extendedLocation.lat.toString()
                val lng = extendedLocation.lng.toString()

                // addQueryParameter appends values. A URL that already holds one of these names
                // ends up with both values.
                val url = url
                        .newBuilder()
                        .addQueryParameter(GET_PARAM_ADV_ID, advertisementId)
                        .addQueryParameter(GET_PARAM_APP_ID, appIdProvider.appId)
                        .addQueryParameter(GET_PARAM_DEVICE_ID, deviceId)
                        .addQueryParameter(GET_PARAM_LOCATION_LATITUDE, lat)
                        .addQueryParameter(GET_PARAM_LOCATION_LONGITUDE, lng)
                        .build()


                // header() replaces any User-Agent already on the request rather than adding a
                // second one.
                newBuilder()
                        .url(url)
                        .header(HEADER_USER_AGENT, userAgentProvider.userAgent)
                        .withAuthTokenHeader(authTokenProvider.getAuthToken())
                        .build()
            }

    /**
     * A null token leaves the builder as it is. Any token header the original request already had
     * survives, because newBuilder copies headers.
     */
    private fun Request.Builder.withAuthTokenHeader(authToken: String?) = this.apply {
        authToken?.let { this.header(HEADER_X_AUTH_TOKEN, it) }
    }

    companion object {
        /**
         * Used as the value for a missing advertising or device ID, so those parameters are always
         * present.
         */
        private const val NULL = "null"
        private const val GET_PARAM_ADV_ID = "adv_id"
        private const val GET_PARAM_APP_ID = "app_id"
        private const val GET_PARAM_DEVICE_ID = "uid"
        private const val GET_PARAM_LOCATION_LATITUDE = "usr_latitude"
        private const val GET_PARAM_LOCATION_LONGITUDE = "usr_longitude"
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_X_AUTH_TOKEN = "X-Auth-Token"
    }
}
