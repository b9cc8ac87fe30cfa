/*
 * Downloads a URL's whole response body as bytes through OkHttp, with either a GET or a form POST
 * that carries an access token. Each request runs blocking on the IO scheduler, and its result
 * arrives on the Android main thread.
 */
package com.vk.superapp.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class BaseLoader(private val okhttpClientProvider: () -> OkHttpClient) {

    companion object {
        private fun fetchBytes(url: String, loader: BaseLoader): ByteArray {
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread. A null body fails at !!, and fromCallable
            // passes that failure on as onError.
            val body = loader.okhttpClientProvider().newCall(request).execute().body!!
            // use closes the body after reading, even if bytes() throws.
            return body.use { it.bytes() }
        }

        private fun fetchBytesWithToken(token: String, url: String, loader: BaseLoader): ByteArray {
            // The token goes in the form-encoded POST body, not in the URL.
            val requestBody = FormBody.Builder()
                .add("access_token", token)
                .build()
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            val body = loader.okhttpClientProvider().newCall(request).execute().body!!
            return body.use { it.bytes() }
        }
    }

    fun load(url: String): Observable<ByteArray> {
        // fromCallable waits until subscription to fetch, so each subscriber starts a new request.
        return Observable.fromCallable { fetchBytes(url, this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadWithToken(url: String, token: String): Observable<ByteArray> {
        return Observable.fromCallable { fetchBytesWithToken(token, url, this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
