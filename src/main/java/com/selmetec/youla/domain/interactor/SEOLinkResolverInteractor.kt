/*
 * Resolves a URI into an app Action in two steps: the API turns the URI into JSON, then the action
 * facade builds an Action from that JSON and the given source.
 */
package com.selmetec.youla.domain.interactor

import android.net.Uri

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.api.SEOLinkResolverApi

import io.reactivex.Single

import javax.inject.Inject

class SEOLinkResolverInteractor @Inject constructor(
    private val api: SEOLinkResolverApi,
    private val actionFacade: ActionFacade
) {

    /**
     * flatMap calls the facade only after the API call succeeds, so an API error ends the Single
     * without building any action.
     */
    fun resolveSearchLinkAsAction(uri: Uri, source: Source): Single<Action> {
        return api.resolveUri(uri)
            .flatMap { jsonObject ->
                actionFacade.getActionByJSON(jsonObject, source)
            }
    }
}
