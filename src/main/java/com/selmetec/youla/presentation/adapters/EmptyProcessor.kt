/*
 * No-op Processor of UIEvent. Subscribing, and every signal sent to it, only logs an
 * IllegalStateException through Timber and is otherwise dropped. A subscriber passed to subscribe
 * never receives onSubscribe, so it gets no events at all.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import timber.log.Timber

object EmptyProcessor : Processor<UIEvent, UIEvent> {
    override fun subscribe(s: Subscriber<in UIEvent>?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onComplete() {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onSubscribe(s: Subscription?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onNext(t: UIEvent?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }

    override fun onError(t: Throwable?) {
        Timber.e(IllegalStateException("using empty processor!"))
    }
}
