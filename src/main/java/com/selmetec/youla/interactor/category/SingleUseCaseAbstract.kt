/*
 * Base for use cases that produce one RxJava Single. execute can first pass a Bundle to parseArgs,
 * then builds the Single, applies the factory's schedulers through transform, and subscribes the
 * given callbacks.
 */
package com.selmetec.youla.interactor.category

import android.os.Bundle

import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class SingleUseCaseAbstract<DataT : Any> constructor(
		private val schedulersFactory: SchedulersFactory
) {
    abstract fun buildSubscription(): Single<DataT>
    abstract fun parseArgs(args: Bundle)

    fun execute(
            args: Bundle,
            success: Consumer<DataT>,
            failure: Consumer<in Throwable>
    ): Disposable {
        // Subclasses keep parsed arguments in fields, so parsing must come before
        // buildSubscription reads them.
        parseArgs(args)
        return execute(success, failure)
    }

    fun execute(
            success: Consumer<DataT>,
            failure: Consumer<in Throwable>
    ): Disposable {
        return buildSubscription()
                .transform(schedulersFactory)
                .subscribe(success, failure)
    }
}
