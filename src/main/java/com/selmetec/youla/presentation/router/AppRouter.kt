/*
 * Adds to ActionHandler a way to route from a JSON object tagged with its Source.
 */
package com.selmetec.youla.presentation.router

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionHandler
import org.json.JSONObject

interface AppRouter : ActionHandler {

    fun handleRouteJson(route: JSONObject, source: Source)

}
