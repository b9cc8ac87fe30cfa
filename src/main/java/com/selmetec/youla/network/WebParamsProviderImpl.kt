/*
 * Builds the URL and headers for loading a web page. Query parameters combine the caller's extras
 * with the device, app and advertising ids and the last known location, which a location
 * subscription set up in init keeps current. Headers are derived from the final URL, and splits
 * and the auth token are added only when its host matches the REST host or one fixed second host.
 */
package com.selmetec.youla.network

import android.net.Uri

import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.network.providers.AdvertisingIdProvider
import com.selmetec.youla.network.providers.AppIdProvider
import com.selmetec.youla.network.providers.AuthTokenProvider
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.network.providers.UserAgentProvider
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider

class WebParamsProviderImpl(
    private val abConfigProvider: AbConfigProvider,
    private val authTokenProvider: AuthTokenProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val appIdProvider: AppIdProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val userAgentProvider: UserAgentProvider,
    private val apiUrlProvider: ApiUrlProvider,
    locationManager: RxLocationManager
) : WebParamsProvider {

    /**
     * Holds DEFAULT_INSTANCE until the tracker first emits, so calls made before then send its
     * coordinates.
     */
    private var extendedLocation: ExtendedLocation = ExtendedLocation.DEFAULT_INSTANCE

    init {
        locationManager.locationTracker()
                .subscribe { t ->
                    extendedLocation = t.toEntityLocation()
                }
    }

    /**
     * Extras go in first, so any extra keyed adv_id, app_id, uid, usr_latitude or usr_longitude is
     * overwritten by the fixed value; e.g. extras {uid=x} yield uid from the device id provider,
     * not x.
     */
    private fun prepareParams(extraParams: Map<String, String>?): Map<String, String> = HashMap<String, String>().apply {
        extraParams?.apply { putAll(this) }
        // A missing id is sent as the literal text "null" rather than omitted.
        put("adv_id", advertisingIdProvider.advertisingId ?: "null")
        put("app_id", appIdProvider.appId)
        put("uid", deviceIdProvider.deviceId ?: "null")
        put("usr_latitude", extendedLocation.lat.toString())
        put("usr_longitude", extendedLocation.lng.toString())
    }

    override fun prepareLoadUrl(absoluteUrl: String, extraParams: Map<String, String>?): Pair<String, Map<String, String>> {
        val params = prepareParams(extraParams)
        val wrappedAbsoluteUrl = absoluteUrl
                                            .toUrl(params)
                                            .toString()
        // Headers are built from the wrapped URL, so the host check sees the URL actually loaded.
        return Pair(wrappedAbsoluteUrl, prepareHeaders(wrappedAbsoluteUrl))
    }

    private fun prepareHeaders(url: String): Map<String, String> {
        return HashMap<String, String>().apply {
            // Put before the try, so User-Agent is kept even when a later step throws.
            put("User-Agent", userAgentProvider.userAgent)
            try {
                val uri = Uri.parse(url)
                // Splits and the auth token are only sent to own hosts
                if (isYUrl(uri.host)) {
                    abConfigProvider.appendSplitsIfExist { splits -> put("X-Youla-Splits", splits) }
                    authTokenProvider.authToken?.apply { put("X-Auth-Token", this ) }
                }

            } catch (ignored: Exception) {}
        }
    }

    /**
     * Exact string match, so a null host or a subdomain of either host gets no splits or token.
     */
    private fun isYUrl(host: String?): Boolean {
        return apiUrlProvider.restHost == host || "shop.example" == host
    }
}
