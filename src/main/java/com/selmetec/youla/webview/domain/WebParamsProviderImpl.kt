package com.selmetec.youla.webview.domain

import android.annotation.SuppressLint
import android.net.Uri
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.utils.toUrl
import timber.log.Timber

@SuppressLint("CheckResult")
class WebParamsProviderImpl(
    private val abConfigProvider: AbConfigProvider,
    private val authTokenProvider: AuthTokenProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val appIdProvider: AppIdProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val userAgentProvider: UserAgentProvider,
    private val apiUrlProvider: ApiUrlProvider,
    private val headerJsonProvider: HeaderJsonProvider,
    locationManager: RxLocationManager,
) : WebParamsProvider {

    /**
     * Holds the default location until the tracker emits, so a call before the first emission
     * sends default coordinates.
     */
    private var location: ExtendedLocation = ExtendedLocation.DEFAULT_INSTANCE

    init {
        // Subscribed once at construction and the Disposable is discarded, so updates keep
        // arriving for as long as the tracker emits.
        locationManager.locationTracker().subscribe(this::updateLocation)
    }

    private fun updateLocation(newLocation: ExtendedLocation) {
        location = newLocation
    }

    private fun isYoulaHost(host: String?): Boolean {
        return apiUrlProvider.restHost == host || "marketplace.example" == host
    }

    private fun buildHeaders(url: String): Map<String, String> {
        // Formatted as latitude;longitude, e.g. 55.7 and 37.6 give "55.7;37.6".
        val geoPosition = "${location.lat};${location.lng}"
        val geoType = location.geoType.value

        val headers: MutableMap<String, String> = HashMap()
        val userAgent = userAgentProvider.userAgent

        headers["User-Agent"] = userAgent
        headers["X-Youla-Json"] = headerJsonProvider.value
        headers["Geo-Position"] = geoPosition
        headers["Geo-Type"] = geoType

        // A parse failure is only logged, and the four base headers set above are still returned.
        try {
            val uri: Uri = Uri.parse(url)
            val isYoulaHost = isYoulaHost(uri.host)

            if (isYoulaHost) {
                // The split header is added only when the config provider passes a value to the
                // callback.
                abConfigProvider.appendSplitsIfExist {
                    headers.putSplits(it)
                }
                authTokenProvider.authToken?.let { auth ->
                    headers["X-Auth-Token"] = auth
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return headers
    }

    private fun MutableMap<String, String>.putSplits(splits: String) {
        put("X-Youla-Splits", splits)
    }

    private fun buildParams(
        extraParams: Map<String, String>?,
        url: String,
    ): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()

        // URLs containing the fixed help host string get no query parameters at all, not even
        // extraParams.
        if (!url.contains("help.pelraro.ru")) {
            // extraParams go in first, so a key such as uid supplied there is overwritten by the
            // device value below.
            if (extraParams != null) params.putAll(extraParams)

            // A missing advertising id is sent as the literal string null.
            params["adv_id"] = advertisingIdProvider.advertisingId ?: "null"
            params["app_id"] = appIdProvider.appId
            params["uid"] = deviceIdProvider.deviceId
            params["usr_latitude"] = location.lat.toString()
            params["usr_longitude"] = location.lng.toString()
            params["geo_type"] = location.geoType.value
        }

        return params
    }

    override fun prepareLoadUrl(
        absoluteUrl: String,
        extraParams: Map<String, String>?,
    ): Pair<String, Map<String, String>> {
        val url = absoluteUrl
            .replace("http://", "https://")
            .let { url ->
                url.toUrl(
                    buildParams(extraParams, absoluteUrl),
                ).toString()
            }
        // Headers are built from the final URL, so host detection sees the https form with the
        // parameters appended.
        return Pair(url, buildHeaders(url))
    }
}
