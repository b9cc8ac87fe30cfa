/*
 * Wraps a BaseActivity as a one-argument function reference to its displayLoadingError method, so
 * the activity's error display can be passed wherever a Throwable handler is expected.
 */
package com.selmetec.youla.appactions

import com.selmetec.youla.presentation.activity.BaseActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisplayLoadingErrorFunction(
    view: BaseActivity
) : FunctionReferenceImpl(
    1,
    view,
    BaseActivity::class.java,
    "displayLoadingError",
    "displayLoadingError(Ljava/lang/Throwable;)V",
    0
), (Throwable) -> Any? {

    /**
     * Casts the stored receiver back to BaseActivity and forwards the throwable to it.
     */
    override fun invoke(throwable: Throwable) = (receiver as BaseActivity).displayLoadingError(throwable)
}
