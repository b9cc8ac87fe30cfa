/*
 * Builds ActionParams from five inputs: a JSON object, a post-message JSON, and a Uri read as a
 * plain uri, a deeplink or an applink.
 */
package com.selmetec.youla.base.action.api.factory

import android.net.Uri
import com.selmetec.youla.base.action.api.model.base.ActionParams
import org.json.JSONObject

/**
 * Фабрика, которая формирует ActionParams из разных источников
 */
interface ActionParamsFactory {

    fun json(jsonObject: JSONObject): ActionParams

    fun postMessage(jsonObject: JSONObject): ActionParams

    fun uri(uri: Uri) : ActionParams

    fun deeplink(uri: Uri): ActionParams

    fun applink(uri: Uri): ActionParams
}
