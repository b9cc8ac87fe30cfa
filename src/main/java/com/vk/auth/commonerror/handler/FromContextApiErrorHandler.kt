/*
 * Supplies the handler with a DefaultCommonApiErrorViewDelegate built from the given context and
 * dismiss listener. Because the delegate is never null, handleUiError never takes its logging
 * fallback path here.
 */
package com.vk.auth.commonerror.handler

import android.content.Context
import android.content.DialogInterface
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate

internal class FromContextApiErrorHandler(
    context: Context,
    onDismissListener: DialogInterface.OnDismissListener
) : CommonApiErrorHandler() {

    /**
     * Created once at construction and reused for every error this handler shows.
     */
    private val delegate = DefaultCommonApiErrorViewDelegate(
        context = context,
        onDismissListener = onDismissListener,
    )

    override fun getCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate? {
        return delegate
    }
}
