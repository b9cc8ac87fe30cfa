/*
 * Turns a web-view action path into one of four actions by checking whether the path contains one
 * of the "/action/..." constants. canHandle is true when any of the four appears in the path. get
 * tests them in a fixed order and returns DefaultAction when none match. For example,
 * "/pay/action/success" gives Success.
 */
package com.selmetec.youla.base.common.action.domain.factory

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.DefaultAction
import com.selmetec.youla.actions.WebViewUrlAction
import com.selmetec.youla.actions.domain.factory.ActionFactory
import javax.inject.Inject

class WebViewUrlActionFactory
@Inject
constructor() : ActionFactory {

    private val actionPaths: Lazy<List<String>> = lazy {
        listOf(URL_CLOSE, URL_BACK, URL_LATE, URL_SUCCESS)
    }

    override fun canHandle(input: ActionFactory.Input): Boolean =
            getActionPaths().any { input.params.actionPath.contains(it) }

    override fun get(input: ActionFactory.Input): Action {
        val actionPath = input.params.actionPath

        return when {
            // Order decides ties: a path containing both "/action/back" and "/action/close" gives
            // Close.
            actionPath.contains(URL_CLOSE) -> WebViewUrlAction.Close()
            actionPath.contains(URL_BACK) -> WebViewUrlAction.Back()
            actionPath.contains(URL_LATE) -> WebViewUrlAction.Late()
            actionPath.contains(URL_SUCCESS) -> WebViewUrlAction.Success()
            else -> DefaultAction()
        }
    }

    private fun getActionPaths(): List<String> = actionPaths.value
}

/**
 * The four action paths all share this prefix.
 */
const val URL_ACTION = "/action/"
const val URL_CLOSE = URL_ACTION + "close"
const val URL_BACK = URL_ACTION + "back"
const val URL_LATE = URL_ACTION + "late"
const val URL_SUCCESS = URL_ACTION + "success"
