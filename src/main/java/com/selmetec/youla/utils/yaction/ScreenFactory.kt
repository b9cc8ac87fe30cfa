/*
 * Produces screen-navigation actions. URI and push requests pass straight to YActionUtils. Route
 * JSON is turned into a screen id plus an ordered string array of parameters for that screen, and
 * post-webview requests always give a default action.
 */
package com.selmetec.youla.utils.yaction

import android.net.Uri
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.filters.FilterCreator
import com.selmetec.youla.models.YPush
import com.selmetec.youla.utils.YActionUtils
import org.json.JSONObject

class ScreenFactory(private val parser: YActionJSONParser,
                    private val filterCreator: FilterCreator) : YActionFactory {

    override fun getActionByUri(uri: Uri): YAction {
        return YActionUtils.getActionByUri(uri, filterCreator)
    }

    override fun getActionByPush(yPush: YPush): YAction {
        return YActionUtils.getActionByPush(yPush)
    }

    override fun getActionByRouteJson(type: Int, params: JSONObject, referrerCode: Int): YAction {
        // A missing screen key gives -1, which falls to the else branch of getParam and yields no
        // parameters.
        val screen = parser.getScreen(params)
        return YActionUtils.getActionByDeepLink(screen, getParam(type, screen, params), referrerCode)
    }

    override fun getActionByPostWebview(type: Int, jsonObject: JSONObject, url: String): YAction {
        return YActionBuilder().defaultAction().build()
    }

    /**
     * Maps a screen id to the positional parameters the deep link expects, so order matters: for
     * example, id 17 gives product id, order id, then user type. Missing keys come back as the
     * parser's defaults, never null, and unknown ids give an empty array.
     */
    override fun getParam(type: Int, id: Int, jsonObject: JSONObject): Array<String> {
        return when (id) {
            6 -> arrayOf(parser.getTabId(jsonObject))
            7 -> arrayOf(parser.getProductId(jsonObject))
            17 -> arrayOf(parser.getProductId(jsonObject), parser.getOrderId(jsonObject),
                    parser.getUserType(jsonObject))
            18 -> arrayOf(parser.getDisputeId(jsonObject), parser.getOrderId(jsonObject),
                    parser.getUserType(jsonObject))
            14 -> arrayOf(parser.getUrl(jsonObject), parser.getTitle(jsonObject))
            27 -> arrayOf(parser.getPromocode(jsonObject))
            30 -> arrayOf(parser.getUrl(jsonObject))
            4, 5, 8, 9 -> arrayOf()
            25 -> arrayOf(parser.getFiscalUrl(jsonObject))
            10 -> arrayOf(parser.getUserId(jsonObject))
            11 -> arrayOf(parser.getUserId(jsonObject))
            else -> arrayOf()
        }
    }
}
