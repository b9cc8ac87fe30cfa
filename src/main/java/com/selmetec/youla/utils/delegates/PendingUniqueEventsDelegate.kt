/*
 * Buffers posted service events in one shared queue held by a behavior processor and hands them to
 * subscribers with only the latest event of each class kept. postPendingEvent adds to the queue
 * and re-emits the same queue instance, and getPendingServiceEvents flatMaps each emission into a
 * drain that empties it. Because the processor replays its current value, a late subscriber still
 * drains events posted before it subscribed, and with several subscribers the first drain takes
 * them.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher
import java.util.concurrent.LinkedBlockingQueue

class PendingUniqueEventsDelegate : PendingEventsDelegate {
    companion object {
        private fun isSameEventType(
            event: ServiceEvent,
            it: ServiceEvent
        ) = it::class.java == event::class.java

        // Drains the queue, keeping only the latest event of each type
        private fun drainUniqueEvents(queue: LinkedBlockingQueue<ServiceEvent>): Flowable<ServiceEvent> = when {
            queue.isEmpty() -> Flowable.empty()
            else -> {
                val events = mutableListOf<ServiceEvent>()
                while (true) {
                    val event: ServiceEvent = queue.poll() ?: break
                    // Dropping the earlier entry of the same class before appending orders the
                    // result by each type's latest arrival, e.g. A1, B1, A2 gives B1, A2.
                    events.removeAll {
                        isSameEventType(event, it)
                    }
                    events += event
                }

                // The queue can be emptied by another drain between the isEmpty check and the
                // first poll, leaving nothing to emit.
                if (events.isEmpty()) {
                    Flowable.empty()
                } else {
                    events.toFlowable()
                }
            }
        }

        private fun <T, R> Flowable<T>.applyPublisherFunction(
            function: T.() -> Publisher<R>
        ): Flowable<R> = flatMap(function)

        private fun createQueueProcessor(): BehaviorProcessor<LinkedBlockingQueue<ServiceEvent>> =
            BehaviorProcessor.createDefault(LinkedBlockingQueue())
    }

    /**
     * Lazy creation makes one queue and processor per delegate instance, shared by posting and
     * subscribing.
     */
    private val pendingQueueProcessor by lazy { createQueueProcessor() }

    private val queueProcessor get() = pendingQueueProcessor

    override fun getPendingServiceEvents(): Flowable<ServiceEvent> = queueProcessor
        .toSerialized()
        .applyPublisherFunction {
            drainUniqueEvents(queue = this)
        }

    override fun postPendingEvent(event: ServiceEvent) {
        queueProcessor.value!!.run {
            add(event)

            // The same queue is re-emitted, so an event added after a drain waits until this next
            // emission.
            queueProcessor.onNext(this)
        }
    }
}
