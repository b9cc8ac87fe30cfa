/*
 * Turns JSON action descriptions into Action objects through ActionFacade and adjusts the result
 * by its kind. Both methods use the same lookup and differ only in how they filter or change what
 * it returns.
 */
package com.selmetec.youla.features.feed.presentation.vmdelegate

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.webview.action.WebViewAction
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class ItemActionBuilder @Inject constructor(private val actionFacade: ActionFacade) {
    fun getAction(
        jsonAction: JSONObject,
        analyticsJson: JSONObject,
        source: Source
    ): Maybe<Action> {
        // Only a UserAction passes through, and the analytics JSON is written onto that same
        // object. Any other action gives an empty Maybe, so the caller gets nothing to run.
        return actionFacade.getActionByJSON(jsonAction, source)
            .flatMapMaybe { action ->
                when (action) {
                    is UserAction -> {
                        action.analyticsJson = analyticsJson
                        Maybe.just(action)
                    }
                    else -> Maybe.empty<Action>()
                }
            }
    }

    fun getAdAction(
        jsonAction: JSONObject,
        source: Source,
        analytics: String?
    ): Single<Action> {
        // A WebViewAction is swapped for a copy marked as partner that carries the analytics
        // string. Every other action passes through unchanged.
        return actionFacade.getActionByJSON(jsonAction, source)
            .map { action ->
                when (action) {
                    is WebViewAction -> action.copy(isPartner = true, analytics = analytics)
                    else -> action
                }
            }
    }
}
