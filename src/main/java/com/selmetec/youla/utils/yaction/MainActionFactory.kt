/*
 * Routes each action request to one of two delegate factories, one for screen actions and one for
 * popup actions, and returns whatever the chosen delegate builds. Push, route JSON, post-webview
 * and parameter requests pick the delegate by integer type, while URI requests pick it by whether
 * a popup query parameter is present. Both delegates share the single parser created here.
 */
package com.selmetec.youla.utils.yaction

import android.net.Uri
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.filters.FilterCreator
import com.selmetec.youla.models.YPush
import org.json.JSONObject

class MainActionFactory(filterCreator: FilterCreator) : YActionFactory {
    private val parser = YActionJSONParser()

    private val screenFactory: YActionFactory = ScreenFactory(parser, filterCreator)
    private val popupFactory: YActionFactory = PopupFactory(parser)

    override fun getActionByUri(uri: Uri): YAction = getFactory(uri).getActionByUri(uri)
    override fun getActionByPush(yPush: YPush): YAction = getFactory(yPush).getActionByPush(yPush)
    override fun getActionByRouteJson(type: Int, params: JSONObject, referrerCode: Int)
        = getFactory(type).getActionByRouteJson(type, params, referrerCode)

    override fun getActionByPostWebview(type: Int, jsonObject: JSONObject, url: String)
        = getFactory(type).getActionByPostWebview(type, jsonObject, url)
    override fun getParam(type: Int, id: Int, jsonObject: JSONObject): Array<String> {
        return getFactory(type).getParam(type, id, jsonObject)
    }

    private fun getFactory(yPush: YPush): YActionFactory {
        return getFactory(yPush.getType())
    }

    // 11 - screen routing, 13 - popup
    private fun getFactory(type: Int): YActionFactory {
        return when(type) {
            11 -> screenFactory
            13 -> popupFactory
            else -> throw IllegalArgumentException("not implemented factory for push, type = $type")
        }
    }

    private fun getFactory(uri: Uri): YActionFactory {
        // Only presence is checked here: a present but non-numeric popup value still reaches the
        // popup factory, whose validator then sends it to the default action.
        return if (uri.getQueryParameter("popup") != null) {
            popupFactory
        } else {
            screenFactory
        }
    }
}
