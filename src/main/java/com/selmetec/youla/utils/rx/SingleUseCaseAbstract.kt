/*
 * Base for one-shot use cases: a subclass reads its inputs in parseArgs and builds a Single in
 * buildSubscription. execute subscribes on the factory's work scheduler, delivers the result to
 * the callbacks on its main scheduler and returns the Disposable for cancelling.
 */
package com.selmetec.youla.utils.rx

import android.os.Bundle

import com.selmetec.youla.base.utils.rx.SchedulersFactory

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class SingleUseCaseAbstract<DataT>(private val schedulersFactory: SchedulersFactory) {

    abstract fun buildSubscription(): Single<DataT>
    abstract fun parseArgs(args: Bundle)

    fun execute(args: Bundle, success: Consumer<DataT>, failure: Consumer<in Throwable>): Disposable {
        // Arguments are parsed before the Single is built, so it sees the new values. The
        // two-argument execute uses whatever was parsed last.
        parseArgs(args)
        return execute(success, failure)
    }

    fun execute(success: Consumer<DataT>, failure: Consumer<in Throwable>): Disposable {
        return buildSubscription()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(success, failure)
    }
}
