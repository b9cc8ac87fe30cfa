/*
 * Turns RxJava sources into store Tasks. Each toTask wraps a subscription in DisposableTask.
 * onStart subscribes with the given handlers and a doFinally hook that calls the store's
 * onTerminate. onCancel disposes the subscription. doFinally also fires on dispose, so onTerminate
 * is called whether the source ends or is cancelled.
 */
package selletor.reduktor.rxjava2.ext

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import selletor.reduktor.core.Task

/**
 * A task that subscribes when started and disposes the subscription when cancelled.
 */
private class DisposableTask(
    private val subscribe: (onTerminate: () -> Unit) -> Disposable
) : Task() {

    /**
     * Null before onStart and after onCancel.
     */
    private var disposable: Disposable? = null

    override fun onStart(onTerminate: () -> Unit) {
        // Assigned only after subscribe returns, so a source that ends synchronously has already
        // called onTerminate by then.
        disposable = subscribe(onTerminate)
    }

    override fun onCancel() {
        // Before onStart this does nothing, and a second call finds null and does nothing.
        disposable?.dispose()
        disposable = null
    }

}

fun <T : Any> Single<T>.toTask(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Task =
    DisposableTask { onTerminate -> doFinally { onTerminate() }.subscribe(onSuccess, onError) }

/**
 * A Maybe that completes empty calls neither handler, only onTerminate.
 */
fun <T : Any> Maybe<T>.toTask(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Task =
    DisposableTask { onTerminate -> doFinally { onTerminate() }.subscribe(onSuccess, onError) }

fun <T : Any> Flowable<T>.toTask(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Task =
    DisposableTask { onTerminate -> doFinally { onTerminate() }.subscribe(onNext, onError) }

/**
 * The Observable subscription has no backpressure, unlike the Flowable form above.
 */
fun <T : Any> Observable<T>.toTask(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Task =
    DisposableTask { onTerminate -> doFinally { onTerminate() }.subscribe(onNext, onError) }

/**
 * The error handler comes first, then what to do on completion.
 */
fun Completable.toTask(onError: Consumer<in Throwable>, onComplete: Action = Action {}): Task =
    DisposableTask { onTerminate -> doFinally { onTerminate() }.subscribe(onComplete, onError) }
