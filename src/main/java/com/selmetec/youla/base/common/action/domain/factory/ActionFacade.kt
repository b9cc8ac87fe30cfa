/*
 * Turns JSON objects, URIs, web-view post messages or ready ActionParams into an Action wrapped in
 * a lazy RxJava Single. Each public method defers its work with Single.fromCallable, so nothing is
 * built until subscription. Each path first gets ActionParams, through ActionParamsFactory where
 * needed, and then passes an Input marked valid to ActionFactory.get. An exception thrown while
 * creating the Action reaches the subscriber as an error.
 */
package com.selmetec.youla.base.common.action.domain.factory

import android.net.Uri
import androidx.annotation.WorkerThread
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.analitycs.Source
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

/**
 * Фабрика создания Action'ов
 */
class ActionFacade @Inject constructor(
    private val actionFactory: ActionFactory,
    val actionParamsFactory: ActionParamsFactory
) {

    /**
     * fromCallable runs on the subscribing thread, so the caller must subscribe on a background
     * scheduler to honour the WorkerThread mark.
     */
    @WorkerThread
    fun getActionByJSON(json: JSONObject, source: Source): Single<Action> =
            Single.fromCallable { createJsonAction(json, source) }

    @WorkerThread
    fun getActionByUri(uri: Uri): Single<Action> = Single.fromCallable { createUriAction(uri) }

    @WorkerThread
    fun getActionByPostWebView(json: JSONObject): Single<Action> = Single.fromCallable { createPostMessageAction(json) }

    @WorkerThread
    fun getActionByParams(params: ActionParams, source: Source): Single<Action> = Single.fromCallable { createAction(params, source) }

    /**
     * Post messages and URIs come with no caller-supplied source, so both are attributed to the
     * WEBVIEW screen.
     */
    private fun createPostMessageAction(json: JSONObject): Action {
        return actionFactory.get(
                input = ActionFactory.Input(
                        params = actionParamsFactory.postMessage(json),
                        isValid = true,
                        source = Source(Source.Screen.WEBVIEW)
                )
        )
    }

    private fun createUriAction(uri: Uri): Action {
        return actionFactory.get(
                input = ActionFactory.Input(
                        params = actionParamsFactory.uri(uri),
                        isValid = true,
                        source = Source(Source.Screen.WEBVIEW)
                )
        )
    }

    private fun createJsonAction(json: JSONObject, source: Source): Action {
        return actionFactory.get(
                input = ActionFactory.Input(
                        params = actionParamsFactory.json(json),
                        isValid = true,
                        source = source
                )
        )
    }

    /**
     * The params pass through unchanged; only the source and the validity flag are added.
     */
    private fun createAction(params: ActionParams, source: Source): Action {
        return actionFactory.get(
                input = ActionFactory.Input(
                        params = params,
                        isValid = true,
                        source = source
                )
        )
    }

}
