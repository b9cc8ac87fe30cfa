/*
 * Adapts a Consumer of UI events to the Reactive Streams Processor interface for sending only.
 * onNext hands each event straight to the consumer. subscribe, onSubscribe, onComplete and onError
 * all throw IllegalStateException, so the object works only as a push target that is never
 * subscribed to or terminated.
 */
package com.selmetec.youla.utils.rx

import com.selmetec.youla.presentation.events.UIEvent

import io.reactivex.functions.Consumer

import org.reactivestreams.Processor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ConsumerProcessor(
    private val consumer: Consumer<UIEvent>
) : Processor<UIEvent, UIEvent> {

    override fun subscribe(s: Subscriber<in UIEvent>) {
        throw IllegalStateException("Do not use this")
    }

    override fun onComplete() {
        throw IllegalStateException("Do not use this")
    }

    override fun onSubscribe(s: Subscription) {
        throw IllegalStateException("Do not use this")
    }

    override fun onNext(t: UIEvent) {
        consumer.accept(t)
    }

    override fun onError(t: Throwable) {
        throw IllegalStateException("Do not use this")
    }

}
