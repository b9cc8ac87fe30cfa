/*
 * Turns a JSON object, a web-view post message, a Uri or ready params into a lazily evaluated
 * Single. Each Single builds ActionParams through actionParamsFactory, except for ready params,
 * which are passed through as given. It then wraps them in ActionFactory.Input with shouldLoadInfo
 * set to true and delegates to actionFactory.get. Nothing runs until the Single is subscribed, so
 * the subscriber's scheduler decides which thread does the parsing and the factory call.
 * fromCallable catches exceptions thrown by parsing or by the factory and delivers them as
 * onError.
 */
package com.selmetec.youla.base.action.api.factory

import android.net.Uri
import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionParams
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

/**
 * Фасаад. Отвечает за парсинг Action из различных источников.
 */
class ActionFacade @Inject constructor(private val actionFactory: ActionFactory,
                                       val actionParamsFactory: ActionParamsFactory) {

    /**
     * The caller's source is passed through here, unlike the post-message and Uri paths, which fix
     * it to WEBVIEW.
     */
    @WorkerThread
    fun getActionByJSON(json: JSONObject, source : Source) : Single<Action> =
        Single.fromCallable { resolveJson(this, json, source) }

    @WorkerThread
    fun getActionByPostWebView(json: JSONObject) : Single<Action> =
            Single.fromCallable { resolvePostMessage(this, json) }

    @WorkerThread
    fun getActionByUri(uri: Uri) : Single<Action> =
            Single.fromCallable { resolveUri(this, uri) }

    @WorkerThread
    fun getActionByParams(params: ActionParams, source : Source) : Single<Action> =
            Single.fromCallable { resolveParams(this, params, source) }

    /**
     * The resolvers take the facade as an explicit argument, and run makes actionParamsFactory
     * resolve against that instance.
     */
    companion object {

        private fun resolveJson(facade: ActionFacade, json: JSONObject, source : Source): Action = facade.run {
            facade.actionFactory.get(ActionFactory.Input(
                    params = actionParamsFactory.json(json),
                    shouldLoadInfo = true,
                    source = source
            ))
        }

        private fun resolveParams(facade: ActionFacade, params: ActionParams, source : Source): Action = facade.run {
            facade.actionFactory.get(ActionFactory.Input(
                    params = params,
                    shouldLoadInfo = true,
                    source = source
            ))
        }

        /**
         * Post messages are always tagged with the WEBVIEW source, whoever calls.
         */
        private fun resolvePostMessage(facade: ActionFacade, json: JSONObject): Action = facade.run {
            facade.actionFactory.get(ActionFactory.Input(
                    params = actionParamsFactory.postMessage(json),
                    shouldLoadInfo = true,
                    source = Source(Source.Screen.WEBVIEW)
            ))
        }

        /**
         * A Uri is also tagged with WEBVIEW rather than DEFAULT, whatever its origin.
         */
        private fun resolveUri(facade: ActionFacade, uri: Uri): Action = facade.run {
            facade.actionFactory.get(ActionFactory.Input(
                    params = actionParamsFactory.uri(uri),
                    shouldLoadInfo = true,
                    source = Source(Source.Screen.WEBVIEW)
            ))
        }

    }
}
