/*
 * Common contract for factories that turn URIs, pushes, route JSON or webview post bodies into
 * actions, plus getParam, which extracts the string parameters a given id needs.
 */
package com.selmetec.youla.utils.yaction

import android.net.Uri
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.models.YPush
import org.json.JSONObject

interface YActionFactory {
    fun getActionByUri(uri: Uri): YAction
    fun getActionByPush(yPush: YPush): YAction
    fun getActionByRouteJson(type: Int, params: JSONObject, referrerCode: Int): YAction
    fun getActionByPostWebview(type: Int, jsonObject: JSONObject, url: String): YAction

    fun getParam(type: Int, id: Int, jsonObject: JSONObject): Array<String>
}
