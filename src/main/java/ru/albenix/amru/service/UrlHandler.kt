/*
 * Classifies incoming URLs into AmUrl kinds by regex and, for detail links, fetches the advert to
 * get its youlaId. process returns the kind of the first pattern that matches the whole string, or
 * null. processAsync pairs the kind with that id, or with an empty string for other kinds.
 */
package ru.albenix.amru.service

import android.net.Uri

import clearnet.interfaces.RequestCallback

import io.reactivex.Observable
import io.reactivex.Single

import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.clear.toObservable

object UrlHandler {

    /**
     * Order matters: a URL holding both an avs and an all segment matches the first and third
     * patterns but resolves to DETAIL, since linkedMapOf keeps insertion order.
     */
    private val AM_REGEX_MAP = linkedMapOf(
            "^http.*/.*/(avs|prv).*".toRegex() to AmUrl.DETAIL,
            "^http.*/advert/.*".toRegex() to AmUrl.DETAIL,
            "^http.*/(all|new|used).*".toRegex() to AmUrl.SERP,
            "^http.*y/.*".toRegex() to AmUrl.YOULA_DETAIL,
            "^http.*youla.ru/[a-zA-z0-9_-]*/$".toRegex() to AmUrl.SERP,
            "^http.*youla.ru/[a-zA-z0-9_-]*$".toRegex() to AmUrl.SERP
    )

    fun process(amUri: Uri) = process(amUri.toString())

    fun process(url: String) = AM_REGEX_MAP.keys
            .firstOrNull { it.matches(url) }
            ?.let { AM_REGEX_MAP[it] }

    fun processAsync(amUri: Uri, serverApi: ServerApi): Single<Pair<AmUrl, String>> {
        // An unrecognised URL fails the Single with IllegalArgumentException instead of emitting a
        // pair.
        return process(amUri)?.let { incomingUrlType ->
            when (incomingUrlType) {
                AmUrl.DETAIL -> Observable
                        .just(incomingUrlType)
                        .flatMap { getAdvertRequest(it.parsePayload(amUri) as String, serverApi).toObservable() }
                        .map { it.advert.youlaId }
                        .map { incomingUrlType to it }
                        .firstOrError()
                else -> Single.just(incomingUrlType to "")
            }
        } ?: Single.error(IllegalArgumentException())
    }

    internal fun getAdvertRequest(amAdvertId: String, serverApi: ServerApi): (RequestCallback<AdvertDetailResponse>) -> Unit =
            { callback: RequestCallback<AdvertDetailResponse> ->
                serverApi.getAdvertById(amAdvertId, callback)
            }
}
