/*
 * Ties an RxJava emission to the thread running it, so that disposing or cancelling the emitter
 * interrupts that thread. bind registers this object as the emitter's cancellable and records the
 * current thread; unbind clears both.
 */
package com.vk.superapp.api.internal

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable

internal open class WebApiThreadHolder: Cancellable, Disposable {
    private var cancelled = false
    private var bound = false
    private var thread : Thread? = null
    fun bind(e: ObservableEmitter<*>){
        e.setCancellable(this)
        thread = Thread.currentThread()
        bound = true
    }
    fun unbind(e: ObservableEmitter<*>){
        bound = false
        e.setCancellable(null)
        thread = null
    }
    override fun isDisposed(): Boolean {
       return cancelled
    }

    override fun dispose() {
        cancel()
    }

    /**
     * Acts only while bound, so after unbind a cancel neither sets the flag nor interrupts.
     */
    override fun cancel() {
        if(bound) {
            cancelled = true
            thread?.interrupt()
        }
    }
    fun isCancelled() : Boolean{
        return cancelled
    }
}
