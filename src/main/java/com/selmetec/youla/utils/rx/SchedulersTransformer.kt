/*
 * Supplies Rx transformers, each created anew per call, that run the subscription on a background
 * pool and deliver emissions on the Android main thread. The types covered are Single, Observable,
 * Flowable, Maybe and Completable. single2 and observable2 simply return single() and
 * observable().
 */
package com.selmetec.youla.utils.rx

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Transformers for compose(): the work runs on the io pool (computation where the name says
 * so), the results arrive on the main thread.
 */
object SchedulersTransformer {

    @JvmStatic
    fun <T> single(): SingleTransformer<T, T> = SingleTransformer {
        // subscribeOn chooses where the subscription and upstream work start. observeOn then moves
        // every emission and the terminal event to the main thread, so downstream code can touch
        // views, and any operators added after compose also run there.
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns single() unchanged.
     */
    @JvmStatic
    fun <T> single2(): SingleTransformer<T, T> = single()

    @JvmStatic
    fun <T> observable(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> observable2(): ObservableTransformer<T, T> = observable()

    @JvmStatic
    fun <T> flowable(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> flowableComputationToMain(): FlowableTransformer<T, T> = FlowableTransformer {
        // Uses the computation pool, which is sized for CPU-bound work, instead of io.
        it.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> maybe2(): MaybeTransformer<T, T> = MaybeTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun completable2(): CompletableTransformer = CompletableTransformer {
        // For a Completable, only the completion or error signal is delivered on the main thread.
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
