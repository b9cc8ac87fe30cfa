/*
 * Broadcasts values from any thread to observers that receive them on the main thread until their
 * lifecycle owner is destroyed or the returned handle is cancelled. Each observe call subscribes
 * to one shared subject and ties that subscription to a lifecycle observer that cancels it on
 * destroy.
 */
package com.vk.mvi.core.base

import androidx.annotation.AnyThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vk.mvi.core.MviChannel
import com.vk.mvi.core.internal.executors.MviExecutors
import com.vk.mvi.core.internal.executors.asScheduler
import com.vk.mvi.core.ktx.toCancelable
import com.vk.mvi.core.markers.Cancelable
import com.vk.mvi.core.markers.MainThread
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Имплементация канала передачи сообщений.
 * Сообщения передаются только после подписки наблюдателя.
 * Наблюдатель автоматически отписывается при Destroy.
 * @see MviChannel
 */
class LifecycleChannel<T> private constructor() : MviChannel<T> {

    companion object {
        fun <T> create(): LifecycleChannel<T> {
            return LifecycleChannel()
        }
    }

    /**
     * A PublishSubject keeps no history: values sent with no subscriber are lost, and new
     * observers see only later values.
     */
    private val subject: PublishSubject<T> = PublishSubject.create()

    @AnyThread
    override fun notify(value: T) {
        // Serializes onNext, since a Subject must not receive concurrent calls from several
        // threads.
        synchronized(subject) {
            subject.onNext(value)
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: (T) -> Unit): Cancelable {
        // Only the DESTROYED state fails this check; such owners get an already cancelled handle.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            return Disposable.disposed().toCancelable()
        }

        val disposable = subject
            .observeOn(MviExecutors.mainExecutor.asScheduler)
            .subscribe(observer)

        val disposables = CompositeDisposable(disposable)
        val cancelable = disposables.toCancelable()
        val lifecycleObserver = CancelOnDestroy(cancelable)
        // Cancelling may happen off the main thread, so removing the lifecycle observer is
        // scheduled onto it.
        disposables.add(Disposable.fromAction {
            MviExecutors.mainExecutor.asScheduler.scheduleDirect {
                owner.lifecycle.removeObserver(lifecycleObserver)
            }
        })
        owner.lifecycle.addObserver(lifecycleObserver)

        return cancelable
    }

    private class CancelOnDestroy(
        private val cancelable: Cancelable
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            cancelable.cancel()
        }
    }
}
