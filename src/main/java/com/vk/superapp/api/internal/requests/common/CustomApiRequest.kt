/*
 * Builds and runs one HTTP call to an API endpoint with OkHttp, from settings gathered by the
 * nested Builder, and turns the reply into JSON or API errors. prepareRequest merges the base URL,
 * method name, shared settings from SuperappApiCore.apiConfig, caller params, headers and an
 * optional raw body into an OkHttp Request. executeToJson sends it and runs executeAndCheck, which
 * raises any error the JSON reply reports. toUiObservable wraps that call in RxJava, while
 * toResponse hands back the raw Response unchecked.
 */
package com.vk.superapp.api.internal.requests.common

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.VKErrorUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.extensions.fromCallableSafe
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Builder.build; params and encodedParams
 * are both read when building the request, and body, when set, replaces the form for non-GET/HEAD
 * methods.
 */
internal class CustomApiRequest private constructor(
    private val apiMethod: String,
    private val baseUrl: String,
    private val requestMethod: RequestMethod,
    private val params: Map<String, String>?,
    private val encodedParams: Map<String, String>?,
    private val headers: Map<String, String>?,
    private val body: Form?,
    client: OkHttpClient?,
) {

    private val apiConfig: VKApiConfig = SuperappApiCore.apiConfig
    /**
     * A client passed to the Builder takes precedence; otherwise the shared client from the
     * config's okHttpProvider is used.
     */
    private val httpClient: OkHttpClient = client ?: apiConfig.okHttpProvider.getClient()

    private fun joinUrl(base: String, path: String): String {
        if (path.isEmpty()) return base
        return when {
            base.endsWith("/") && path.startsWith("/") -> base + path.substring(1)
            !base.endsWith("/") && !path.startsWith("/") -> "$base/$path"
            else -> base + path
        }
    }

    /**
     * Runs synchronously on the calling thread; I/O failures are logged and turned into the error
     * built by WebApiRequest.createIOError.
     */
    private fun executeToJson(): JSONObject {
        return try {
            val response = httpClient.newCall(prepareRequest()).execute().executeAndCheck(apiMethod)
            JSONObject(response)
        } catch (ex: VKApiExecutionException) {
            WebLogger.e(ex)
            throw ex
        } catch (ex: IOException) {
            WebLogger.e(ex)
            throw (WebApiRequest.createIOError(apiConfig.context, apiMethod)
                ?: WebApiRequest.createIOError(apiConfig.context, apiMethod))
        }
    }

    /**
     * Reads the body once as a string; a reply with a "response" key counts as success, otherwise
     * the "error" object, then the first entry of "execute_errors", is parsed into a
     * VKApiException.
     */
    private fun Response.executeAndCheck(methodName: String): String {
        val responseBody = body?.string().orEmpty()
        var error: VKApiException? = null
        try {
            val response = JSONObject(responseBody)
            if (!response.has("response")) {
                val errObj = response.optJSONObject("error")
                if (errObj != null) {
                    error = VKErrorUtils.parseSimpleError(errObj, methodName)
                } else {
                    val execute = response.optJSONArray("execute_errors")
                    if (execute != null) {
                        // An empty "execute_errors" array makes getJSONObject throw; the catch
                        // below then leaves error null and the body is returned.
                        val obj = execute.getJSONObject(0)
                        error = if (obj == null) {
                            WebApiRequest.createIOError(apiConfig.context, methodName)
                        } else {
                            VKErrorUtils.parseSimpleError(obj, methodName)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Just skip
            error = null
        }
        // Thrown outside the try, so the catch that resets error applies only to parsing failures,
        // such as a body that is not JSON.
        if (error != null) throw error
        return responseBody
    }

    // True if the caller already supplied this parameter, plain or encoded
    private fun hasParam(name: String): Boolean {
        return params?.get(name) != null || encodedParams?.get(name) != null
    }

    fun prepareRequest(): Request {
        val requestBuilder = Request.Builder()
        headers?.forEach { entry ->
            requestBuilder.addHeader(entry.key, entry.value)
        }
        when (requestMethod) {
            RequestMethod.GET,
            RequestMethod.HEAD -> {
                // Query mode: everything goes into the URL and the request has no body.
                val baseURL = joinUrl(baseUrl, apiMethod).toHttpUrl()
                val urlBuilder = baseURL.newBuilder()

                // The shared parameters are added only when a method name is set, so a bare URL
                // call is sent with the caller's params alone.
                if (apiMethod.isNotBlank()) {
                    urlBuilder.setQueryParameter("v", apiConfig.version)
                    urlBuilder.setQueryParameter("lang", apiConfig.lang)
                    urlBuilder.setQueryParameter("https", "1")

                    urlBuilder.setQueryParameter("device_id", apiConfig.deviceId.value)
                }

                // setQueryParameter replaces earlier values, so a caller's "v" or "lang" overrides
                // the defaults above; a "method" key is dropped whenever a method name is already
                // part of the path.
                params?.forEach { entry ->
                    if ("method" != entry.key || apiMethod.isBlank())
                        urlBuilder.setQueryParameter(entry.key, entry.value)
                }
                encodedParams?.forEach { entry ->
                    if ("method" != entry.key || apiMethod.isBlank()) {
                        urlBuilder.setEncodedQueryParameter(
                            entry.key,
                            entry.value
                        )
                    }
                }
                requestBuilder.url(urlBuilder.build())
                // GET and HEAD take a null body in OkHttp.
                requestBuilder.method(requestMethod.name, null)
            }
            else -> {
                val baseURL = joinUrl(baseUrl, apiMethod)
                // A Form body is sent as raw bytes with its own media type, and then none of the
                // defaults or params below are added.
                val requestBody = body?.let { form ->
                    form.content.toRequestBody(form.type.toMediaType())
                } ?: let {
                    val formBuilder = FormBody.Builder()
                    // Defaults are added only when the caller did not supply the same key, because
                    // FormBody.Builder appends instead of replacing and would send duplicates.
                    if (!hasParam("v"))
                        formBuilder.add("v", apiConfig.version)
                    if (!hasParam("lang"))
                        formBuilder.add("lang", apiConfig.lang)
                    if (!hasParam("https"))
                        formBuilder.add("https", "1")
                    if (!hasParam("device_id"))
                        formBuilder.add("device_id", apiConfig.deviceId.value)
                    params?.forEach { entry ->
                        if ("method" != entry.key || apiMethod.isBlank()) {
                            formBuilder.add(entry.key, entry.value)
                        }
                    }
                    encodedParams?.forEach { entry ->
                        if ("method" != entry.key || apiMethod.isBlank()) {
                            formBuilder.addEncoded(entry.key, entry.value)
                        }
                    }
                    formBuilder.build()
                }
                requestBuilder.method(requestMethod.name, requestBody)
                // The length comes from the built body, which for a form is the size of its
                // encoded fields.
                requestBuilder.header("Content-Length", "${requestBody.contentLength()}")
                requestBuilder.url(baseURL)
            }
        }
        return requestBuilder.build()
    }

    /**
     * The call runs on the io scheduler and its result is delivered on the Android main thread.
     */
    fun toUiObservable(): Observable<JSONObject> {
        return fromCallableSafe { executeToJson() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the reply without reading or checking its body; as with any OkHttp Response, the
     * caller owns it and must close it.
     */
    fun toResponse(): Response {
        return try {
            httpClient.newCall(prepareRequest()).execute()
        } catch (ex: VKApiExecutionException) {
            WebLogger.e(ex)
            throw ex
        } catch (ex: IOException) {
            WebLogger.e(ex)
            throw (WebApiRequest.createIOError(apiConfig.context, apiMethod)
                ?: WebApiRequest.createIOError(apiConfig.context, apiMethod))
        }
    }

    /**
     * equals and hashCode are overridden so that two forms with the same bytes compare equal,
     * since a data class would compare the arrays by reference.
     */
    data class Form(var type: String, val content: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Form

            if (type != other.type) return false
            if (!content.contentEquals(other.content)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + content.contentHashCode()
            return result
        }
    }

    /**
     * Starts from fromUrl; POST is the default method, and an empty name means the URL is used as
     * given, without the default query parameters in GET/HEAD.
     */
    class Builder private constructor() {
        var client: OkHttpClient? = null
            private set

        var body: Form? = null
            private set

        var method = RequestMethod.POST
            private set

        var url: String = ""
            private set

        var name: String = ""
            private set

        var params: Map<String, String>? = null
            private set

        var encodedParams: Map<String, String>? = null
            private set

        var headers: Map<String, String>? = null
            private set

        companion object {
            fun fromUrl(url: String) = Builder().apply { this.url = url }
        }

        fun withClient(client: OkHttpClient?) = apply { this.client = client }

        fun withBody(body: Form) = apply {
            this.body = body
        }

        fun withMethod(method: RequestMethod) = apply {
            this.method = method
        }

        fun withMethodName(name: String) = apply {
            this.name = name
        }

        fun withParams(params: Map<String, String>?) = apply {
            this.params = params
        }

        fun withEncodedParams(encodedParams: Map<String, String>?) = apply {
            this.encodedParams = encodedParams
        }

        fun withHeaders(headers: Map<String, String>?) = apply {
            this.headers = headers
        }

        fun build() = CustomApiRequest(
            apiMethod = name,
            baseUrl = url,
            requestMethod = method,
            params = params,
            encodedParams = encodedParams,
            headers = headers,
            body = body,
            client = client
        )
    }

    enum class RequestMethod {
        GET,
        HEAD,
        POST,
        PUT,
        DELETE,
        CONNECT,
        OPTIONS,
        TRACE;

        companion object {
            /**
             * Matching ignores case through uppercase; an unknown name such as "patch" is logged
             * and falls back to GET instead of throwing.
             */
            fun from(name: String) = try {
                valueOf(name.uppercase(Locale.getDefault()))
            } catch (ex: Exception) {
                WebLogger.e(ex)
                GET
            }
        }
    }

}
