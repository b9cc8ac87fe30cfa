/*
 * Contract for a full-screen loading indicator that can be shown, hidden, toggled by a flag, made
 * cancelable and given a cancel listener.
 */
package com.selmetec.youla.presentation.delegate

import android.content.DialogInterface

interface LoadingDelegate {
    fun showFullScreenLoading()
    fun setFullScreenLoadingCancelable(cancelable: Boolean)
    fun hideFullScreenLoading()
    fun showFullScreenLoading(isShown: Boolean)
    fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener)
}
