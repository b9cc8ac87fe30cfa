/*
 * Resolves a carousel action JSON into an Action through ActionFacade, tagged with the master
 * carousel screen source, then hands the result to attachAnalytics.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.common.action.domain.factory.ActionFacade
import io.reactivex.Maybe
import javax.inject.Inject
import org.json.JSONObject

class CarouselServiceMasterInteractor @Inject constructor(
    private val actionFacade: ActionFacade
) {

    fun getAction(jsonAction: JSONObject, analyticsJson: JSONObject): Maybe<Action> =
        actionFacade.getActionByJSON(jsonAction, Source(Source.Screen.MASTER_CAROUSEL))
            .flatMapMaybe { action ->
                attachAnalytics(analyticsJson, action)
            }

    /**
     * The analytics JSON is set on the same action instance. Any action that is not a UserAction
     * becomes an empty Maybe, so subscribers get completion with no value.
     */
    private fun attachAnalytics(analyticsJson: JSONObject, action: Action): Maybe<Action> {
        return if (action is UserAction) {
            action.analyticsJson = analyticsJson
            Maybe.just(action)
        } else {
            Maybe.empty()
        }
    }
}
