/*
 * Entry point for navigation driven by an Action or by a route JSONObject, either of which may be
 * null.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.actions.Action

import org.json.JSONObject

interface AppRouter {

    fun handleAction(action: Action?)

    fun handleRouteJson(jsonObject: JSONObject?, reffererCode: Int)
}
