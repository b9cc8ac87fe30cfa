/*
 * Contract for a full-screen loading indicator: show or hide it directly or by flag, set whether
 * it can be cancelled, and attach a cancel listener.
 */
package com.selmetec.youla.utils.delegates

import android.content.DialogInterface

interface LoadingDelegate {

    fun showFullScreenLoading(isShown: Boolean)

    fun setFullScreenLoadingCancelable(cancelable: Boolean)

    fun showFullScreenLoading()

    fun hideFullScreenLoading()

    fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener)

}
