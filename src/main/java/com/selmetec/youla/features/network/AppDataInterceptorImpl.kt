package com.selmetec.youla.features.network

import android.annotation.SuppressLint

import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.network.dependencies.AppDataInterceptor

import okhttp3.Request

/**
 * Suppresses the unused-result lint for the location subscription in init, whose Disposable is not
 * stored.
 */
@SuppressLint("CheckResult")
class AppDataInterceptorImpl(
        private val advertisingIdProvider: AdvertisingIdProvider,
        private val appIdProvider: AppIdProvider,
        private val authTokenProvider: AuthTokenProvider,
        private val deviceIdProvider: DeviceIdProvider,
        private val userAgentProvider: UserAgentProvider,
        private val headerJsonProvider: HeaderJsonProvider,
        locationManager: RxLocationManager
) : AppDataInterceptor {

    /**
     * Until the tracker first emits, requests carry the DEFAULT_INSTANCE coordinates and geo type.
     */
    private var location: ExtendedLocation = ExtendedLocation.DEFAULT_INSTANCE

    init {
        // Written by the tracker's callback and read on every intercept call.
        locationManager.locationTracker().subscribe { this.location = it }
    }

    /**
     * The header is added only when a token exists. header() replaces any value the request
     * already had.
     */
    private fun addAuthHeader(builder: Request.Builder, authToken: String?): Request.Builder {
        if (authToken != null) {
            builder.header(AUTH_TOKEN_HEADER, authToken)
        }
        return builder
    }

    override fun intercept(request: Request): Request {
        // A missing advertising id is sent as the literal text "null" rather than leaving the
        // parameter out.
        val advId = advertisingIdProvider.getAdvertisingId() ?: "null"
        val devId = deviceIdProvider.deviceId
        // A local snapshot, so lat, lng, geo type and Geo-Position all describe the same location
        // even if the tracker updates during the call.
        val location = this.location
        val lat = location.lat.toString()
        val lng = location.lng.toString()
        val geoType = location.geoType.value
        // Sent as "lat;lng", e.g. 55.75;37.61.
        val geoPosition = "${location.lat};${location.lng}"
        // addQueryParameter appends. A parameter already in the request URL would appear twice.
        val url = request.url
                .newBuilder()
                .addQueryParameter(AD_ID_QUERY, advId)
                .addQueryParameter(APP_QUERY, appIdProvider.getAppId())
                .addQueryParameter(DEV_QUERY, devId)
                .addQueryParameter(LAT_QUERY, lat)
                .addQueryParameter(LNG_QUERY, lng)
                .addQueryParameter(GEO_TYPE, geoType)
                .build()

        // header() overwrites these names instead of adding duplicates.
        return addAuthHeader(request.newBuilder()
                .url(url)
                .header(USER_AGENT, userAgentProvider.getUserAgent())
                .header(JSON_HEADER, headerJsonProvider.getValue())
                .header(GEO_POSITION, geoPosition)
                .header(GEO_TYPE_HEADER, geoType),
                authTokenProvider.getAuthToken()
        ).build()
    }

    companion object {
        private const val AUTH_TOKEN_HEADER = "X-Auth-Token"
        private const val AD_ID_QUERY = "adv_id"
        private const val APP_QUERY = "app_id"
        private const val DEV_QUERY = "uid"
        private const val LAT_QUERY = "usr_latitude"
        private const val LNG_QUERY = "usr_longitude"
        private const val GEO_TYPE = "geo_type"
        private const val USER_AGENT = "User-Agent"
        private const val JSON_HEADER = "X-Youla-Json"
        private const val GEO_POSITION = "Geo-Position"
        private const val GEO_TYPE_HEADER = "Geo-Type"
    }
}
