/*
 * Resolves coordinates or a place id into a FeatureLocation. loadLocationSync tries the
 * content-resolver cache, then the platform Geocoder, then a web lookup, and caches what it finds;
 * loadLocation defers that to subscription. getLocation queries the geocoding service by place id
 * in the first locale and maps the first result with a mapper chosen per request.
 */
package com.selmetec.youla.location

import android.content.ContentResolver
import android.location.Geocoder
import com.selmetec.youla.R
import com.selmetec.youla.location.mapper.GeocoderMapperFabric
import com.selmetec.youla.models.FeatureLocation
import com.selmetec.youla.utils.GeoCoder
import com.selmetec.youla.utils.ResourceProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Single
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GeoCoderWrapper constructor(
	private val contentResolver: ContentResolver,
	private val geocoder: Geocoder,
	private val mappersFabric: GeocoderMapperFabric,
	private val okHttpClient: OkHttpClient,
	resourceProvider: ResourceProvider
) {
	private val apiKey: String = resourceProvider.getString(R.string.pr_google_api_key)
	/**
	 * The first configured locale, e.g. Russian in Russia prints as ru_RU in the URL.
	 */
	private val locale: Locale = resourceProvider.resources.configuration.locales.get(0)

	fun loadLocation(l: FeatureLocation): Single<FeatureLocation> {
		return Single.fromCallable {
			loadLocationSync(l)
		}
	}

	@Throws(IOException::class)
	fun loadLocationSync(l: FeatureLocation): FeatureLocation {
		val cached = GeoCoder.searchCachedResult(contentResolver, l.lat, l.lng)
		if (cached != null) {
			// isMyLocation comes from the input, not from what was cached.
			cached.isMyLocation = l.isMyLocation
			return cached
		}
		var location = GeoCoder.determineLocation(geocoder, l.lat, l.lng)
		if (location == null) {
			try {
				// Any web failure is swallowed and ends in the IOException below.
				location = GeoCoder.getWebLocation(l.lat, l.lng)
			} catch (e: Exception) {
			}
		}
		if (location == null) {
			throw IOException("error retrieving location")
		}
		GeoCoder.cacheGeoCodingResult(contentResolver, location)
		location.isMyLocation = l.isMyLocation
		return location
	}

	fun getLocation(r: GeoCodingRequest): Single<FeatureLocation> {
		return Single.fromCallable {
			val url = String.format(
				"https://maps.googleapis.com/maps/api/geocode/json?place_id=%s&key=%s&language=%s",
				r.placeId,
				apiKey,
				locale.toString()
			)
			val request = Request.Builder()
				.url(url)
				.build()
			FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
				val jsonData = JSONObject(response.body?.string())
				// The body is parsed first, so a non-JSON error body throws before this status
				// check.
				if (!response.isSuccessful) {
					throw Exception()
				}
				// An empty results array throws here, failing the Single.
				val locationJsonObject = jsonData.getJSONArray("results").get(0) as JSONObject
				mappersFabric.create(r).map(locationJsonObject)
			}
		}
	}
}
