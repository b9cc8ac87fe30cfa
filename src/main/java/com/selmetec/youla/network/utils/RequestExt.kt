/*
 * Builds OkHttp requests in one expression: a URL string becomes an HttpUrl with optional query
 * parameters, and extensions on HttpUrl wrap it in a GET, POST, PUT or DELETE request. String and
 * JSONObject bodies become a RequestBody with NetworkConstants.MEDIA_TYPE and then go to the
 * RequestBody overload for that verb. The top-level functions renamed with JvmName delegate to the
 * extensions.
 */
package com.selmetec.youla.network.utils

import com.selmetec.youla.network.NetworkConstants
import java.net.URLEncoder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST
import org.json.JSONObject

/**
 * OkHttp's post takes a non-null body, so the shared empty body is sent when there is none.
 */
fun Request.Builder.post(): Request.Builder = post(EMPTY_REQUEST)

/**
 * The URL with [params] added as query parameters; null values are left out.
 */
fun String.toUrl(params: Map<String, Any?> = emptyMap()): HttpUrl =
    toHttpUrl().newBuilder().apply {
        // Values go through toString, so true becomes "true", and addQueryParameter
        // percent-encodes both key and value.
        params.forEach { (key, value) -> if (value != null) addQueryParameter(key, value.toString()) }
    }.build()

/**
 * This has the same JVM signature as the String.toUrl extension (a String and a Map), so it needs
 * another JVM name to compile.
 */
@JvmName("toUrlOf")
fun toUrl(url: String, params: Map<String, Any?> = emptyMap()): HttpUrl = url.toUrl(params)

fun HttpUrl.get(): Request = Request.Builder().url(this).get().build()

@JvmName("getOf")
fun get(url: HttpUrl): Request = url.get()

fun HttpUrl.post(): Request = Request.Builder().url(this).post().build()

fun HttpUrl.post(body: RequestBody): Request = Request.Builder().url(this).post(body).build()

/**
 * A JSON text is sent with the constant media type, not a caller-chosen one.
 */
fun HttpUrl.post(json: String): Request = post(json.toRequestBody(NetworkConstants.MEDIA_TYPE))

fun HttpUrl.post(json: JSONObject): Request = post(json.toString())

/**
 * A JSON POST whose builder [block] may add headers before the request is built.
 */
fun HttpUrl.post(json: String, block: Request.Builder.() -> Unit): Request =
    Request.Builder().url(this).post(json.toRequestBody(NetworkConstants.MEDIA_TYPE)).apply(block).build()

/**
 * A PUT with the shared empty body, as with the bodyless POST.
 */
fun HttpUrl.put(): Request = put(EMPTY_REQUEST)

fun HttpUrl.put(body: RequestBody): Request = Request.Builder().url(this).put(body).build()

fun HttpUrl.put(json: String): Request = put(json.toRequestBody(NetworkConstants.MEDIA_TYPE))

/**
 * The caller chooses the media type, for bodies that are not JSON.
 */
fun HttpUrl.put(body: String, mediaType: MediaType): Request = put(body.toRequestBody(mediaType))

fun HttpUrl.put(json: JSONObject): Request = put(json.toString())

fun HttpUrl.delete(): Request = Request.Builder().url(this).delete().build()

fun HttpUrl.delete(body: RequestBody): Request = Request.Builder().url(this).delete(body).build()

fun HttpUrl.delete(json: String): Request = delete(json.toRequestBody(NetworkConstants.MEDIA_TYPE))

@JvmName("putOf")
fun put(url: HttpUrl, json: String): Request = url.put(json)

@JvmName("deleteOf")
fun delete(url: HttpUrl, json: String): Request = url.delete(json)

/**
 * URL-encodes the value as UTF-8 (form encoding); null stays null.
 */
@JvmName("utf8Of")
fun utf8(value: String?): String? = value?.let { URLEncoder.encode(it, "UTF-8") }

/**
 * Spaces become "+", as in form encoding.
 */
fun String.utf8(): String = URLEncoder.encode(this, "UTF-8")


/**
 * The list as indexed query parameters of one array: name[0], name[1], ... in list order.
 */
fun List<String>.toUrlQueryParamsMap(name: String): Map<String, String> =
    withIndex().associate { (index, value) -> "$name[$index]" to value }
