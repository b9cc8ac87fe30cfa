/*
 * Callbacks for web page commands to close, go back, report success or lateness, or open an
 * action's screen.
 */
package com.selmetec.youla.webview.action

import com.selmetec.youla.base.action.api.model.base.Action

@Deprecated(
    message = "Не использовать для новых фичей и повозможности переделывать в старых, если уже не переделано",
    replaceWith = ReplaceWith("WebViewClientProvider.actions")
)
interface WebViewActionListener {
    fun actionLate()
    fun actionClose()
    fun actionSuccess()
    fun actionBack()
    fun actionScreen(action: Action)
}
