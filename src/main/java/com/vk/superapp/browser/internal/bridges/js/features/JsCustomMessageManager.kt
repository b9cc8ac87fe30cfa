/*
 * Process-wide registry that maps action names to custom message handlers. Plain handlers return a
 * JSONObject directly, and single handlers return an RxJava Single. The concurrent maps allow
 * registration from any thread, while lookups are marked for the main thread.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.annotation.MainThread
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * This class is used to process custom messages from the client
 */
public object JsCustomMessageManager {
    private val actionHandlers = ConcurrentHashMap<String, (JSONObject?) -> JSONObject?>()
    private val singleActionHandlers = ConcurrentHashMap<String, (JSONObject?) -> Single<JSONObject>>()

    public fun add(handlersList: List<Pair<String, (JSONObject?) -> JSONObject?>>) {
        handlersList.forEach {
            // A repeated action replaces the earlier handler, so the last pair in the list wins.
            actionHandlers[it.first] = it.second
        }
    }

    public fun add(action: String, handler: (JSONObject?) -> JSONObject?) {
        this.actionHandlers[action] = handler
    }

    public fun addSingleHandler(action: String, handler: (JSONObject?) -> Single<JSONObject>) {
        this.singleActionHandlers[action] = handler
    }

    public fun remove(action: String) {
        // An action registered in both maps is removed from both.
        this.actionHandlers.remove(action)
        this.singleActionHandlers.remove(action)
    }

    public fun clear() {
        actionHandlers.clear()
        singleActionHandlers.clear()
    }

    @MainThread
    internal fun handleMessage(action: String, data: JSONObject?): JSONObject? =
        actionHandlers[action]?.invoke(data)

    @MainThread
    internal fun getSingleHandlerForMessage(action: String, data: JSONObject?): Single<JSONObject>? =
        singleActionHandlers[action]?.invoke(data)
}
