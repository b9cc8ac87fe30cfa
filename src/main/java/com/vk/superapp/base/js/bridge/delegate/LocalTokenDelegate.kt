/*
 * Gets a local auth token for an app and calls API methods by name, each returning an Observable
 * of a sealed result.
 */
package com.vk.superapp.base.js.bridge.delegate

import io.reactivex.rxjava3.core.Observable

interface LocalTokenDelegate {
    fun getLocalAuthToken(appId: Long, scopes: String?): Observable<LocalAuthResult>
    fun callApiMethod(method: String, params: Map<String, String>?): Observable<CallApiResult>
}
