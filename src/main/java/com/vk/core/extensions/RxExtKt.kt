/*
 * Kotlin extensions for RxJava 3 types that filter by type, wrap plain values in sources, and tie
 * Disposables to a CompositeDisposable, a SerialDisposable, a lifecycle or a view's detachment.
 * They also retry with delays, reduce numbers over time windows, and show a progress dialog while
 * a Single, Completable or Observable runs. Most functions stand alone. The subscribeSuccess
 * overloads share logThrowable for errors. The three wrapProgress overloads each build a fresh
 * ProgressDialogHelper per subscription through defer.
 */
package com.vk.core.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.vk.core.annotation.DangerousApi
import com.vk.core.extensions.rxoperators.ObservableErrorWindowTimed
import com.vk.extensions.R
import com.vk.log.L
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.internal.observers.BlockingObserver
import io.reactivex.rxjava3.internal.util.NotificationLite
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Future
import java.util.concurrent.LinkedTransferQueue
import java.util.concurrent.TimeUnit

@CheckReturnValue
inline fun <reified T : Any> Observable<*>.filterIsInstance(): Observable<T> =
    filter { it is T }.map { it as T }

@Suppress("UNCHECKED_CAST")
@CheckReturnValue
inline fun <reified T : Any> Observable<*>.filterIsInstanceOf(): Observable<T> =
    filter { it is T } as Observable<T>

@CheckReturnValue
fun <T : Any> Observable<T>.filterIsInstanceOf(vararg instances: Class<*>): Observable<T> =
    filter { obj -> instances.any { it.isInstance(obj) } }

fun <T : Any> Observable<T>.blockingGetWithNull(): T? =
    try {
        // This blocks the caller until the first item. Completing empty or failing throws, and
        // both cases end up as null.
        blockingFirst()
    } catch (err: Throwable) {
        null
    }

@CheckReturnValue
fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

@CheckReturnValue
fun <T : Any> T.toSingle(): Single<T> = Single.just(this)

@CheckReturnValue
fun <T : Any> T?.toMaybe(): Maybe<T> {
    return if (this != null) Maybe.just(this) else Maybe.empty()
}

fun Disposable?.safeDispose() {
    this?.dispose()
}

@CheckReturnValue
fun <T : Any> Observable<T>.observableToSingle(): Single<T> {
    return Single.fromObservable(this)
}

fun Disposable.setTo(serialDisposable: SerialDisposable) {
    serialDisposable.set(this)
}

/**
 * The call silently does nothing when either the composite or the disposable is null.
 */
operator fun CompositeDisposable?.plusAssign(disposable: Disposable?) {
    if (disposable != null) {
        this?.add(disposable)
    }
}

fun Disposable?.isAlive() = this != null && !isDisposed

fun <D : Disposable> D.disposeOnDestroy(lifecycleOwner: LifecycleOwner): D {
    // An owner that is already destroyed will never send ON_DESTROY, so the disposable is disposed
    // at once and no observer is added.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
    } else {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
    }

    return this
}

fun Disposable.disposeOnDetach(view: View): Disposable {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            // The listener removes itself before disposing, so it runs for the first detach after
            // this call only.
            view.removeOnAttachStateChangeListener(this)
            dispose()
        }

    })

    return this
}

@CheckReturnValue
fun <T : Any> Observable<T>.windowError(
    duration: Long, timeUnit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation()
): Observable<T> {

    // onAssembly lets any RxJavaPlugins assembly hook see or replace the new operator.
    return RxJavaPlugins.onAssembly(
        ObservableErrorWindowTimed<T>(
            this, duration,
            timeUnit, scheduler
        )
    )
}

@DangerousApi(message = "Some observable sources still may be blocking, like Observable.defer()")
fun <T : Any> ObservableSource<out T>.getOrNull(): T? {
    // The BlockingObserver puts each notification into this queue. peek reads only what arrived
    // synchronously during subscribe, so a source that emits later yields null.
    val queue = LinkedTransferQueue<Any>()
    val observer = BlockingObserver<T>(queue)
    subscribe(observer)

    val value = queue.peek()
    observer.dispose()

    return when {
        // NotificationLite encodes completion and errors as marker objects in the queue, so they
        // are told apart from real values here.
        value === NotificationLite.COMPLETE -> {
            L.w("Observable is completed")
            null
        }
        value != null && NotificationLite.isError(value) -> {
            L.e(NotificationLite.getError(value))
            null
        }
        value == null -> null
        else -> value as T
    }
}

@CheckReturnValue
fun Completable.subscribeSuccess(consumer: () -> Unit = {}): Disposable =
    subscribe(consumer, ::logThrowable)

@CheckReturnValue
fun <T : Any> Single<T>.subscribeSuccess(consumer: (T) -> Unit = {}): Disposable =
    subscribe(consumer, ::logThrowable)

@CheckReturnValue
fun <T : Any> Observable<T>.subscribeSuccess(consumer: (T) -> Unit = {}): Disposable =
    subscribe(consumer, ::logThrowable)

private fun logThrowable(t: Throwable) {
    L.e(t)
}

@CheckReturnValue
fun <T : Any> Observable<T>.wrapRetryingWithError(
    retryCnt: Int,
    intervalMillis: (iter: Int) -> Long,
    retryCheck: (throwable: Throwable) -> Boolean = { true }
): Observable<T> = retryWhen { errors ->
    errors.zipWith(Observable.range(1, retryCnt.coerceAtLeast(1))) { err, repetition ->
        if (retryCheck(err) && repetition < retryCnt) {
            Observable.timer(intervalMillis(repetition), TimeUnit.MILLISECONDS)
        } else {
            Observable.error(err)
        }
    }.flatMap { it }
}

/**
 * apply returns the receiver, so the call can be chained.
 */
fun Disposable.bind(composite: CompositeDisposable) = apply {
    composite.add(this)
}

fun <N : Number> Observable<N>.reduce(
    timeout: Long,
    unit: TimeUnit,
    reducer: (Double, N) -> Double
): Observable<Double> {
    // These variables are captured once per call to reduce, so every subscription to the returned
    // Observable shares them.
    var previous = 0.0
    var res = 0.0
    var lastWindowStart = 0L

    return filter {
        // After a reset, previous is 0.0 and the item's own value starts the new total. A running
        // total that happens to equal 0.0 also restarts this way.
        previous = if (previous != 0.0) reducer(previous, it) else it.toDouble()

        val timeSinceInput = SystemClock.uptimeMillis() - lastWindowStart
        val inWindow = timeSinceInput < unit.toMillis(timeout)

        // Example with timeout 1 s and items 2, 3, 4 arriving quickly. lastWindowStart starts at
        // 0, so item 2 closes a window: res becomes 2 and the item is dropped. Items 3 and 4 then
        // accumulate into previous, and each emits 2.
        if (!inWindow) {
            // The window is over: publish the accumulated value and start a new window
            lastWindowStart = SystemClock.uptimeMillis()
            res = previous
            previous = 0.0
            return@filter false
        }

        // map emits res, which is the total from the last closed window, not the current running
        // total.
        return@filter true
    }.map { res }
}

@Suppress("WeakerAccess")
fun Future<*>.bind(disposable: CompositeDisposable) {
    disposable.add(object : Disposable {
        override fun dispose() {
            // Passing true lets cancel interrupt a running task when the composite is disposed.
            cancel(true)
        }

        override fun isDisposed(): Boolean = isCancelled || isDone
    })
}

// Shows a progress dialog after the given delay while the source is running
@CheckReturnValue
@JvmOverloads
fun <T : Any> Single<T>.wrapProgress(
    context: Context?,
    delay: Long = 300L,
    strRes: Int = R.string.rx_loading,
    cancelable: Boolean = true,
    cancelByClick: Boolean = false
): Single<T> {
    // When context is null or yields no activity, the source is returned unchanged and no dialog
    // is shown.
    val activity = context?.toActivitySafe() ?: return this
    // Each subscription to the returned stream gets its own dialog.
    return Single.defer {
        // The Handler is bound to the main looper, so dialog work posted through it runs on the UI
        // thread whatever thread subscribes.
        val handler = Handler(Looper.getMainLooper())
        val progress = ProgressDialogHelper(activity, handler, strRes, cancelable, cancelByClick)
        doOnSubscribe {
            // The upstream disposable is handed to the helper before the delayed show is
            // scheduled.
            progress.bindDisposable(it)
            progress.show(delay)
        }.doOnSuccess { progress.cancel() }
            .doOnError { progress.cancel() }
            .doOnDispose { progress.cancel() }
    }
}

@CheckReturnValue
@JvmOverloads
fun Completable.wrapProgress(
    context: Context?,
    delay: Long = 300L,
    strRes: Int = R.string.rx_loading,
    cancelable: Boolean = true,
    cancelByClick: Boolean = false
): Completable {
    val activity = context?.toActivitySafe() ?: return this
    // This follows the Single version. Completion, error, dispose and terminate all call cancel.
    return Completable.defer {
        val handler = Handler(Looper.getMainLooper())
        val progress = ProgressDialogHelper(activity, handler, strRes, cancelable, cancelByClick)
        doOnSubscribe {
            progress.bindDisposable(it)
            progress.show(delay)
        }.doOnComplete { progress.cancel() }
            .doOnError { progress.cancel() }
            .doOnDispose { progress.cancel() }
            .doOnTerminate { progress.cancel() }
    }
}

@CheckReturnValue
@JvmOverloads
fun <T : Any> Observable<T>.wrapProgress(
    context: Context?,
    delay: Long = 300L,
    strRes: Int = R.string.rx_loading,
    cancelable: Boolean = true,
    cancelByClick: Boolean = false
): Observable<T> {
    val activity = context?.toActivitySafe() ?: return this
    // This follows the Single version. onNext does not touch the dialog, so it stays until
    // completion, error or dispose.
    return Observable.defer {
        val handler = Handler(Looper.getMainLooper())
        val progress = ProgressDialogHelper(activity, handler, strRes, cancelable, cancelByClick)
        doOnSubscribe {
            progress.bindDisposable(it)
            progress.show(delay)
        }.doOnComplete { progress.cancel() }
            .doOnError { progress.cancel() }
            .doOnDispose { progress.cancel() }
    }
}
