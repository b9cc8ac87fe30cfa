/*
 * Describes one command for the web-view payment screen. The doIf helpers let the view run a block
 * only when the matching field is set, and errorWithAction routes an error to exactly one of the
 * two error handlers.
 */
package com.selmetec.youla.presentation.view_model

import kotlin.Pair

internal data class VasPayWebViewState(
    val goBackWebView: Boolean = false,
    val urlParams: Pair<String, Map<String, String>>? = null,
    val isBlockedScreenLoading: Boolean? = null,
    val error: Throwable? = null,
    val errorWithAction: Boolean = false
) {

    fun doIfGoBack(block: () -> Unit) {
        if (goBackWebView) block()
    }

    fun doIfHasLoadParams(block: (Pair<String, Map<String, String>>) -> Unit): Unit? {
        return urlParams?.let(block)
    }

    fun doIfBlockedLoading(block: (Boolean) -> Unit): Unit? {
        return isBlockedScreenLoading?.let(block)
    }

    fun doIfError(block: (Throwable) -> Unit): Unit? {
        return error?.let { if (!errorWithAction) block(it) }
    }

    fun doIfErrorWithAction(block: (Throwable) -> Unit): Unit? {
        return error?.let { if (errorWithAction) block(it) }
    }
}
