/*
 * Declares push notification analytics callbacks for each delivery stage: receive, validate, load,
 * display, open, accept and cancel. Most of them take the push's custom data either as a
 * JSONObject or as its raw string.
 */
package com.selmetec.youla.base.push.analytics

import org.json.JSONObject

interface PushAnalytics {
    fun accept(payload: Map<String, String>)
    fun cancel(customData: JSONObject)
    fun displayFail(customData: JSONObject)
    fun displaySuccess(customData: String)
    fun displaySuccess(customData: JSONObject)
    fun loadFail(customData: JSONObject)
    fun loadSuccess(customData: String)
    fun loadSuccess(customData: JSONObject)
    fun open(stringCustomData: String)
    fun open(pushParams: List<String>)
    fun receiveFail()
    fun receiveSuccess(customData: JSONObject)
    fun validateFail(customData: JSONObject)
    fun validateSuccess(customData: String)
    fun validateSuccess(customData: JSONObject)
}
