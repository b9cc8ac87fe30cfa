/*
 * Fetches the latest update description over HTTP and turns it into a ServerUpdateInfo.
 * getLatestUpdateInfo runs the blocking fetch on the IO scheduler and then parses the body, which
 * must consist only of "key: value" lines that include version, number, path and sha512.
 * getDownloadUrl joins the base URL with a parsed path.
 */
package com.vk.update.internal

import android.net.Uri
import com.vk.update.core.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.buffer
import okio.source

/**
 * Remote repository for update related actions
 */
internal class VKInAppUpdateRepository(
    private val baseUrl: String,
    private val logger: Logger = Logger.DEFAULT,
    okHttpClientProvider: () -> OkHttpClient
) {
    /**
     * The provider is first called when a request is made, so building the repository does no
     * client setup.
     */
    private val okHttpClient by lazy(okHttpClientProvider)

    /**
     * Get the uri for downloading the provided [ServerUpdateInfo] UpdateInfo.
     */
    fun getDownloadUrl(info: ServerUpdateInfo): Uri = Uri.parse("$baseUrl/${info.path}")

    /**
     * Method to fetch and parse the update info
     */
    fun getLatestUpdateInfo(): Single<ServerUpdateInfo> =
        Single.fromCallable { fetchLatestResponse() }
            .map(::parseLatestResponse)
            .subscribeOn(Schedulers.io())

    private fun fetchLatestResponse(): ResponseBody {
        val url = "$baseUrl/latest.yml"
        logger.logDebug("check internal update:$url")
        val request = Request.Builder()
            .url(url)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .get()
            .build()
        // execute blocks the calling thread, which is why the callable is subscribed on the IO
        // scheduler; a null body fails the Single.
        return okHttpClient.newCall(request).execute().body
            ?: throw IllegalStateException("Response body for ${request.url} is null!")
    }

    private fun getRequiredField(map: LinkedHashMap<String, String>, key: String) =
        map[key] ?: throw UpdateInfoParseException("$key is null")

    // Parses "key: value" lines of the response into the update info
    private fun parseLatestResponse(body: ResponseBody): ServerUpdateInfo {
        val map = body.byteStream().source().buffer().use {
            LinkedHashMap<String, String>().apply {
                while (true) {
                    val line = it.readUtf8Line() ?: break
                    val split = line.split(": ")
                    // Splitting on colon-space turns "number: 12" into ["number", "12"], but a
                    // value that itself contains ": " gives three parts and is rejected.
                    if (split.size != 2 || split[0].isEmpty() || split[1].isEmpty()) {
                        throw UpdateInfoParseException("Unable to parse the response: $line")
                    }

                    // If a key repeats, its last value wins.
                    put(split[0], split[1])
                }
            }
        }

        return ServerUpdateInfo(
            getRequiredField(map, "version"),
            getRequiredField(map, "number").toInt(),
            getRequiredField(map, "path"),
            getRequiredField(map, "sha512")
        )
    }

    private class UpdateInfoParseException(message: String) : IllegalArgumentException(message)
}
