/*
 * Maps an action path to a WebViewUrlAction. canHandle accepts any path that contains one of the
 * four action URLs. get returns the first match, checked in the order close, back, late, success,
 * and returns DefaultAction when none match.
 */
package com.selmetec.youla.webview.action

import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import javax.inject.Inject

class WebViewUrlActionFactory @Inject constructor() : ActionFactory {

    /**
     * The list is built on first use and then reused.
     */
    private val actionPaths: Lazy<List<String>> = lazy { createActionPaths() }

    private fun getActionPaths(): List<String> = actionPaths.value

    override fun addChild(factory: ActionFactory) {
        super.addChild(factory)
    }

    override fun canHandle(input: ActionFactory.Input): Boolean {
        val actionPath = input.params.actionPath
        // This is a substring match, so "/web/action/close?x=1" qualifies. A bare "/action/" does
        // not, because URL_ACTION is not in the list.
        return getActionPaths().any { actionPath.contains(it) }
    }

    override operator fun get(input: ActionFactory.Input): Action {
        val actionPath = input.params.actionPath
        // Matching uses contains, so "/action/closed" still yields Close. When a path holds
        // several action strings, the earliest branch wins.
        return when {
            actionPath.contains(URL_CLOSE) -> WebViewUrlAction.Close()
            actionPath.contains(URL_BACK) -> WebViewUrlAction.Back()
            actionPath.contains(URL_LATE) -> WebViewUrlAction.Late()
            actionPath.contains(URL_SUCCESS) -> WebViewUrlAction.Success()
            else -> DefaultAction()
        }
    }

    private fun createActionPaths(): List<String> {
        return listOf(
                URL_CLOSE,
                URL_BACK,
                URL_LATE,
                URL_SUCCESS
        )
    }
}

const val URL_ACTION = "/action/"
const val URL_CLOSE = "/action/close"
const val URL_BACK = "/action/back"
const val URL_LATE = "/action/late"
const val URL_SUCCESS = "/action/success"
