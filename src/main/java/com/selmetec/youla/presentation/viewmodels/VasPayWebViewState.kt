/*
 * Carries one set of instructions for the payment web view, where each optional field stands for
 * one action. The view calls the doIf methods, and only those whose field is set run their block.
 */
package com.selmetec.youla.presentation.viewmodels

import kotlin.Pair

data class VasPayWebViewState(private val goBackWebView: Boolean = false,
                              private val urlParams: Pair<String, Map<String, String>>? = null,
                              private val isBlockedScreenLoading: Boolean? = null,
                              private val error: Throwable? = null,
                              private val errorWithAction: Boolean = false) {

    fun doIfGoBack(block: () -> Unit) {
        if(goBackWebView) {
            block()
        }
    }

    fun doIfHasLoadParams(block: (Pair<String, Map<String, String>>) -> Unit) = urlParams?.let(block)

    fun doIfBlockedLoading(block: (Boolean) -> Unit) = isBlockedScreenLoading?.let(block)

    /**
     * errorWithAction splits one error into two paths, so for a non-null error exactly one of
     * doIfError and doIfErrorWithAction runs its block.
     */
    fun doIfError(block: (Throwable) -> Unit) = error?.let {
        if(!errorWithAction) {
            block(it)
        }
    }

    fun doIfErrorWithAction(block: (Throwable) -> Unit) = error?.let {
        if(errorWithAction) {
            block(it)
        }
    }

}
