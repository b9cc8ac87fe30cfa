/*
 * Runs requests for the clearnet core, and multipart uploads, over a shared OkHttpClient against a
 * configured endpoint, logging each request and response. GET and POST return the response body
 * paired with the response headers, while upload returns only the body. All three go through
 * execute, which reads the whole body, logs it with the status, and throws HTTPCodeError for any
 * status outside 200 to 299, so callers only get bodies of successful responses.
 */
package ru.albenix.amru.net.clear

import clearnet.error.HTTPCodeError
import clearnet.interfaces.IRequestExecutor

import java.io.File
import java.net.URLEncoder

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import ru.albenix.amru.service.Log
import ru.albenix.amru.service.MultiTypeUploader
import ru.albenix.amru.utils.CountingRequestBody

class OkHttpRequestExecutor constructor(private val client: OkHttpClient,
                                        private val endpoint: String,
                                        private val log: Log,
                                        mediaType: String,
                                        private val logHeaders: Boolean = false): IRequestExecutor, MultiTypeUploader {

    /**
     * Parsed once at construction, so a media type string that cannot be parsed makes the
     * constructor throw.
     */
    private val mediaType = mediaType.toMediaTypeOrNull()!!

    override fun executeGet(
        headers: Map<String, String>,
        queryParams: Map<String, String>): Pair<String, Map<String, String>?> {
        log.log("GET -> $endpoint")
        log.log("Params: \n" + queryParams.map {
            "   ${it.key} = ${it.value}\n"
        })
        // The endpoint must parse as an HTTP URL or this throws. addQueryParameter encodes each
        // key and value.
        val resultUri = endpoint.toHttpUrlOrNull()!!.newBuilder().let { builder ->
            queryParams.forEach {
                builder.addQueryParameter(it.key, it.value)
            }
            builder.build()
        }
        return with(Request.Builder()) {
            url(resultUri)
            headers.forEach {
                addHeader(it.key, it.value)
            }
            // Filled only by the handler, which runs only for 2xx responses. For a header repeated
            // in the response, the map keeps one value per name, the last one, as OkHttp's
            // header(name) returns it.
            val responseHeaders = mutableMapOf<String, String>()
            execute(this, endpoint) {
                it.headers.names().forEach { name ->
                    responseHeaders[name] = it.header(name)!!
                }
            } to responseHeaders
        }

    }

    override fun executePost(
        body: String, headers: Map<String, String>,
        queryParams: Map<String, String>):
            Pair<String, Map<String, String>?> {
        // Values are URL-encoded as UTF-8 and joined after a leading "?", so a map of a to "b c"
        // gives "?a=b+c". An empty map gives an empty string and the bare endpoint.
        val query = queryParams.takeIf{it.isNotEmpty()}?.let {
            it.map { entry->
                "${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}"
            }.joinToString(separator = "&", prefix = "?")
        }.orEmpty()
        val request = Request.Builder().apply {
            post(body.toRequestBody(mediaType))
            url("$endpoint$query")
            // Headers are logged only when logHeaders is set, while the body is always logged.
            if (logHeaders) {
                log.log("POST -> $endpoint$query\n" +
                  headers.entries.joinToString(separator = "\n") { "${it.key} = ${it.value}" })
            } else {
                log.log("POST -> $endpoint$query")
            }
            log.log(body)

            headers.forEach {
                addHeader(it.key, it.value)
            }
        }
        val responseHeaders = mutableMapOf<String, String>()
        return execute(request, "$endpoint$query") {
            it.headers.names().forEach { name ->
                responseHeaders[name] = it.header(name)!!
            }
        } to responseHeaders
    }

    override fun upload(params: Map<String, Pair<MediaType?, Any>>,
                        headers: Map<String, String>,
                        progressListener: CountingRequestBody.Listener?,
                        retrievedEndpoint: String?): String {
        // A null or empty retrievedEndpoint falls back to the configured endpoint.
        val url = retrievedEndpoint.takeUnless(String?::isNullOrEmpty) ?: endpoint
        log.log("MULTIPART -> $url")
        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            params.forEach {
                val value = it.value.second
                // File values become file parts with the paired media type, and every other value
                // is sent as its toString text.
                if (value is File) {
                    log.log("${it.key} -> file: ${value.absolutePath}")
                    addFormDataPart(it.key, value.name, value.asRequestBody(it.value.first))
                } else {
                    log.log("${it.key} -> $value")
                    addFormDataPart(it.key, value.toString())
                }
            }
        }.build()
        val request = Request.Builder().run {
            url(url)
            // The body is wrapped so that upload progress can be reported, and a no-op listener is
            // used when none is given.
            post(CountingRequestBody(requestBody, progressListener ?: EmptyProgressListener))
            headers.forEach { (key, value) ->
                addHeader(key, value)
            }
            this
        }
        return execute(request, endpoint)
    }

    /**
     * This inline variant lets GET and POST read the response headers through responseHandler
     * before the body is returned. The handler is skipped when an error is thrown.
     */
    private inline fun execute(request: Request.Builder, logTag: String, responseHandler: (Response) -> Unit): String {
        val resp = client.newCall(request.build()).execute()
        // The body is read in full before the status check, so error responses carry their text
        // into HTTPCodeError.
        val obtainedBody = resp.body!!.string()
        val respCode = resp.code
        log.log("<- $respCode $logTag")
        log.log(obtainedBody)
        if (respCode in 200..299) {
            responseHandler(resp)
        } else {
            throw HTTPCodeError(respCode, obtainedBody)
        }
        return obtainedBody
    }

    /**
     * Same flow as the inline variant but without a response handler, and used by upload.
     */
    private fun execute(request: Request.Builder, logTag: String): String {
        val resp = client.newCall(request.build()).execute()
        val obtainedBody = resp.body!!.string()
        val respCode = resp.code
        log.log("<- $respCode $logTag")
        log.log(obtainedBody)
        if (respCode in 200..299) {
            return obtainedBody
        } else {
            throw HTTPCodeError(respCode, obtainedBody)
        }
    }

    /**
     * Ignores progress callbacks for uploads that pass no listener.
     */
    private object EmptyProgressListener: CountingRequestBody.Listener {

        override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {}

    }

}
