/*
 * Holds one snapshot of what the payment web view should do: step back, load a URL with its
 * parameters, toggle a blocking loader or show an error. Each doIf helper runs its block only when
 * its field is set.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import com.selmetec.youla.presentation.model.ViewState

data class VasPayWebViewState(
    val goBackWebView : Boolean = false,
    val urlParams: Pair<String, Map<String, String>>?=null,
    val isBlockedScreenLoading:Boolean? = null,
    val error:Throwable? = null,
    val errorWithAction: Boolean = false
):ViewState {
    inline fun doIfGoBack(block:()->Unit){
        if(goBackWebView) block.invoke()
    }
    inline fun doIfHasLoadParams(block:(Pair<String, Map<String, String>>)->Unit) =
        urlParams?.let{
            block.invoke(it)
        }
    inline fun doIfBlockedLoading(block: (Boolean) -> Unit) =
        isBlockedScreenLoading?.let{
            block.invoke(it)
        }
    /**
     * The Boolean handed to the block beside the error is errorWithAction, which is false unless
     * it was set.
     */
    inline fun doIfError(block: (Throwable, Boolean) -> Unit) =
        error?.let{
            block.invoke(it, errorWithAction)
        }
}
