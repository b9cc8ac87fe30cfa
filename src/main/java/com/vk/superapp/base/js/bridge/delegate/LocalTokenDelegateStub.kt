/*
 * Ignores its arguments and emits a single stub result for each request.
 */
package com.vk.superapp.base.js.bridge.delegate

import io.reactivex.rxjava3.core.Observable

class LocalTokenDelegateStub : LocalTokenDelegate {
    override fun getLocalAuthToken(appId: Long, scopes: String?): Observable<LocalAuthResult> {
        // Observable.just emits this one value and then completes, so subscribers get neither a
        // token nor an error.
        return Observable.just(LocalAuthResult.StubResult)
    }

    override fun callApiMethod(method: String, params: Map<String, String>?): Observable<CallApiResult> {
        return Observable.just(CallApiResult.StubResult)
    }
}
