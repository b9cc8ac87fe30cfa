/*
 * Collects Rx Disposables through hold, wraps or creates objects that implement a given interface
 * type, and exposes init and clear hooks around them.
 */
package clearnet.interfaces

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.ImmediateThinScheduler

interface ICallbackHolder {
    fun hold(disposable: Disposable)
    /**
     * The default scheduler runs work immediately on the calling thread, so implementers need not
     * override it.
     */
    fun getScheduler(): Scheduler = ImmediateThinScheduler.INSTANCE
    fun init()
    fun <I> wrap(source: I, interfaceType: Class<in I>): I?
    fun clear()

    fun <I> createEmpty(type: Class<in I>): I
}
