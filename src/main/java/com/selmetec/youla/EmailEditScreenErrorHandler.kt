/*
 * Maps an RxJava error to a YAction by logging the throwable with Timber and returning a built
 * default action instead.
 */
package com.selmetec.youla

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder

import io.reactivex.functions.Function

import timber.log.Timber

internal object EmailEditScreenErrorHandler : Function<Throwable, YAction> {
    override fun apply(throwable: Throwable): YAction {
        Timber.e(throwable)
        return YActionBuilder().apply { defaultAction() }.build()
    }
}
