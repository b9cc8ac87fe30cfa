/*
 * Turns a JSON action description into an Action through ActionFacade and attaches a carousel
 * item's analytics JSON to it, passing on only results that are UserAction.
 */
package com.selmetec.youla.feed.vmdelegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.common.action.domain.factory.ActionFacade
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import javax.inject.Inject
import org.json.JSONObject

class CarouselItemActionBuilder @Inject constructor(private val actionFacade: ActionFacade) {

    fun getAction(jsonAction: JSONObject, analyticsJson: JSONObject, source: Source): Maybe<Action> {
        return actionFacade.getActionByJSON(jsonAction, source)
                .flatMapMaybe(AnalyticsJsonAttacher(analyticsJson))
    }

    private class AnalyticsJsonAttacher(private val analyticsJson: JSONObject) : (Action) -> MaybeSource<out Action> {
        /**
         * Sets the field on the action object itself and emits it; any other action type gives an
         * empty Maybe, so the caller sees completion with no value.
         */
        override fun invoke(action: Action): MaybeSource<out Action> {
            return if (action is UserAction) {
                action.analyticsJson = analyticsJson
                Maybe.just(action)
            } else {
                Maybe.empty()
            }
        }
    }
}
