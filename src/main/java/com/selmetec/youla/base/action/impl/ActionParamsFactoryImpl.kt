/*
 * Builds ActionParams from JSON objects, plain URIs, app links, deeplinks and post-message JSON,
 * choosing one implementation per source. Only deeplinks need the short-URL API and the
 * current-user id provider, so both are held as Providers and resolved only inside deeplink.
 */
package com.selmetec.youla.base.action.impl

import android.net.Uri
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.impl.applink.AppLinkActionParams
import com.selmetec.youla.data.api.ShortUrlApi
import com.selmetec.youla.domain.provider.MyUserIdProvider
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Provider

class ActionParamsFactoryImpl @Inject constructor(
    private val shortUrlApi: Provider<ShortUrlApi>,
    private val userIdProvider: Provider<MyUserIdProvider>,
) : ActionParamsFactory {

    override fun json(jsonObject: JSONObject): ActionParams = JSONActionParams(jsonObject)

    override fun uri(uri: Uri): ActionParams = URIActionParams(uri)

    override fun applink(uri: Uri): ActionParams = AppLinkActionParams(uri)

    override fun deeplink(uri: Uri): ActionParams {
        return DeeplinkActionParams(
            uri = uri,
            shortUrlApi = shortUrlApi.get(),
            userIdProvider = userIdProvider.get(),
        )
    }

    /**
     * The nested params object is used only when the params, category and action keys all exist
     * and params is a JSON object; otherwise the result reads an empty object.
     */
    override fun postMessage(jsonObject: JSONObject): ActionParams {
        val params = jsonObject.takeIf {
            jsonObject.has(PARAMS)
                    && jsonObject.has(CATEGORY)
                    && jsonObject.has(ACTION)
        }?.optJSONObject(PARAMS) ?: JSONObject()
        return PostMessageActionParams(
            json = params
        )
    }
}
