/*
 * Stands in as a processor that never delivers anything. Each Processor and Subscriber method only
 * logs an IllegalStateException through Timber. Events are dropped, and a subscriber never
 * receives onSubscribe, so it never gets a subscription.
 */
package com.selmetec.youla.adapters.delegates

import com.selmetec.youla.adapters.UIEvent
import org.reactivestreams.Processor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import timber.log.Timber

object EmptyProcessor : Processor<UIEvent, UIEvent> {
    override fun subscribe(s: Subscriber<in UIEvent>?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onError(t: Throwable?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onSubscribe(s: Subscription?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onComplete() {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onNext(t: UIEvent?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }
}
