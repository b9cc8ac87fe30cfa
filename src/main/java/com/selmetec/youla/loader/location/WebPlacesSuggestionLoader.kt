/*
 * Fetches place autocomplete predictions over HTTP on the given executor and publishes each mapped
 * answer on a shared stream. search cancels any call still running, then builds and runs a new
 * one, keeping it in currentCall so a later search or isLoading can see it. Only parsed responses
 * emit; any error, including cancellation, is dropped silently.
 */
package com.selmetec.youla.loader.location

import com.selmetec.youla.R
import com.selmetec.youla.loader.location.mapper.WebPlacesResponseMapper
import com.selmetec.youla.utils.ResourceProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class WebPlacesSuggestionLoader<T> constructor(
	resourceProvider: ResourceProvider,
	private val client: OkHttpClient,
	private val executor: Executor,
	mapper: WebPlacesResponseMapper<out T>
) : LocationSuggestionLoader<T> {
	private val mapper: WebPlacesResponseMapper<T> = mapper as WebPlacesResponseMapper<T>
	private val apiKey = resourceProvider.getString(R.string.pr_google_api_key)
	/**
	 * No replay: subscribers receive only results emitted after they subscribe.
	 */
	private val results = PublishProcessor.create<T>()
	private val currentCall = AtomicReference<Call>()
	override fun search(query: String, lat: Double, lng: Double, onlyAddress: Boolean) {
		// Cancelling the previous call makes its execute throw, so a stale query emits nothing.
		val currentCall = currentCall.get()
		if (currentCall != null)
			currentCall.cancel()
		executor.execute {
			val httpUrlBuilder = HttpUrl.Builder()
			httpUrlBuilder.scheme("https")
			httpUrlBuilder.host("maps.googleapis.com")
			httpUrlBuilder.addPathSegments("maps/api/place/autocomplete/json")
			httpUrlBuilder.addQueryParameter("language", "ru")
			httpUrlBuilder.addQueryParameter("key", apiKey)
			httpUrlBuilder.addQueryParameter("input", query)
			// Doubles print with a dot, e.g. lat 55.75 and lng 37.61 give 55.75,37.61.
			httpUrlBuilder.addQueryParameter("location", "$lat,$lng")
			if (onlyAddress) httpUrlBuilder.addQueryParameter("types", "address")
			val httpUrl = httpUrlBuilder.build()
			val requestBuilder = Request.Builder()
			requestBuilder.url(httpUrl)
			val request = requestBuilder.build()
			val call = client.newCall(request)
			this.currentCall.set(call)
			try {
				FirebasePerfOkHttpClient.execute(call).use { response ->
					val responseData = JSONObject(response.body!!.string())
					this.results.onNext(mapper.mapResponse(responseData.getJSONArray("predictions")))
				}
			} catch (e: Exception) {
				//ignore
			} finally {
				// Clears only if no newer search replaced the call, so isLoading stays true for
				// that one.
				this.currentCall.compareAndSet(call, null)
			}
		}
	}

	override fun result(): Flowable<T> = results
	/**
	 * A search still queued on the executor reads as not loading.
	 */
	override fun isLoading(): Boolean = currentCall.get() != null
}
