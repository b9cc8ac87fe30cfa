/*
 * Drives each request as a CoreTask through the registered invocation blocks, then hands its final
 * result to listeners. executePost starts a task at INITIAL. Each block answers through its
 * Promise, which calls back into the flow object, and the flow looks up the next block types in
 * the task's merged strategy and enters each one. A block either runs at once on ioExecutor or
 * waits in a per-type queue and is handed its promises as a batch. Delivery reports the timing,
 * then calls the request's own callback, the callbacks subscribed to the method name and, for
 * non-null successes, the method's subject.
 */
package clearnet

import clearnet.error.ClearNetworkException
import clearnet.error.UnknownExternalException
import clearnet.interfaces.ICallbackStorage
import clearnet.interfaces.IConverterExecutor
import clearnet.interfaces.IInvocationBlock
import clearnet.interfaces.RequestCallback
import clearnet.interfaces.Subscription
import clearnet.interfaces.TaskTimeTracker
import clearnet.model.PostParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs requests through the invocation blocks, block after block as each request's merged
 * strategy says, on [ioExecutor]; and keeps the callbacks that wait for the results of a method.
 */
class Core(
    private val ioExecutor: Executor,
    private val timeTracker: TaskTimeTracker? = null,
    vararg invocationBlocks: IInvocationBlock
) : IConverterExecutor, ICallbackStorage {

    /**
     * Keyed by the type each block reports. With two blocks of one type the later argument wins,
     * and a type with no block ends the task's path there (see enter).
     */
    private val blocks: Map<InvocationBlockType, IInvocationBlock> =
        invocationBlocks.associateBy { it.invocationBlockType }

    /**
     * Listeners per request type identifier. CopyOnWriteArrayList iterates a snapshot, so
     * deliverResult can remove once-only entries in the middle of its loop.
     */
    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<Entry>>()
    private val subjects = ConcurrentHashMap<String, Subject<Any>>()
    /**
     * Promises waiting for a TIME_THRESHOLD block, per block type. Guarded by
     * synchronized(queues), so the first-entry check and the removal of a batch are atomic.
     */
    private val queues = ConcurrentHashMap<InvocationBlockType, MutableList<CoreTask.Promise>>()
    private val timer: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

    private class Entry(val callback: RequestCallback<*>, val once: Boolean)

    private val flow = object : CoreTask.Flow {
        override fun move(task: CoreTask, from: InvocationBlockType, hasResult: Boolean) {
            // A strategy can name several next blocks, and each is entered as its own run. Under
            // PRIORITY_CACHE, a net result enters both SAVE_TO_CACHE and DELIVER_RESULT.
            task.postParams.invocationStrategy.get(from).get(hasResult).forEach { enter(task, it) }
        }

        override fun moveTo(task: CoreTask, block: InvocationBlockType) = enter(task, block)

        override fun deliver(task: CoreTask, result: CoreTask.Result) = deliverResult(task, result)
    }

    override fun executePost(postParams: PostParams) {
        enter(CoreTask(postParams, flow), InvocationBlockType.INITIAL)
    }

    private fun enter(task: CoreTask, type: InvocationBlockType) {
        // After delivery only caching may still run, because SAVE_TO_CACHE can be entered
        // alongside or after DELIVER_RESULT; any other late branch is dropped.
        if (task.isDelivered && type != InvocationBlockType.SAVE_TO_CACHE) return
        val block = blocks[type] ?: return
        val promise = task.promise()
        when (block.queueAlgorithm) {
            IInvocationBlock.QueueAlgorithm.IMMEDIATE -> ioExecutor.execute { run(block, promise) }
            IInvocationBlock.QueueAlgorithm.TIME_THRESHOLD -> enqueue(block, promise)
        }
    }

    private fun run(block: IInvocationBlock, promise: CoreTask.Promise) {
        try {
            block.onEntity(promise)
        } catch (e: ClearNetworkException) {
            // A thrown error takes the error branch of the same block, so a failing block moves
            // the task on just as setError would.
            promise.setError(e, block.invocationBlockType)
        } catch (e: Exception) {
            promise.setError(UnknownExternalException(e.message), block.invocationBlockType)
        }
    }

    private fun enqueue(block: IInvocationBlock, promise: CoreTask.Promise) {
        val type = block.invocationBlockType
        var first = false
        synchronized(queues) {
            val queue = queues.getOrPut(type) { mutableListOf() }
            first = queue.isEmpty()
            queue.add(promise)
        }
        // Only the promise that found the queue empty starts the timer, and later ones join its
        // batch. With a 50 ms threshold, promises at 0, 10 and 40 ms go out together at 50 ms, and
        // one at 60 ms opens a new window.
        if (first) {
            timer.schedule({
                val consumed = synchronized(queues) { queues.remove(type)?.toList() ?: emptyList() }
                if (consumed.isNotEmpty()) ioExecutor.execute { block.onQueueConsumed(consumed) }
            }, block.queueTimeThreshold, TimeUnit.MILLISECONDS)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverResult(task: CoreTask, result: CoreTask.Result) {
        val params = task.postParams
        val method = params.requestTypeIdentifier
        timeTracker?.onTaskFinished(params.invocationStrategy, method, System.currentTimeMillis() - task.startTime)
        val listeners = callbacks[method]
        if (result is CoreTask.SuccessResult) {
            params.requestCallback?.onSuccess(result.result)
            listeners?.forEach { entry ->
                (entry.callback as RequestCallback<Any?>).onSuccess(result.result)
                if (entry.once) listeners.remove(entry)
            }
            // Only non-null successes reach observers, and errors never go to the subject, so a
            // failed request does not end an observer's stream.
            result.result?.let { subjects[method]?.onNext(it) }
        } else {
            // A Result of neither kind, or an ErrorResult with no error, still fails every
            // listener, with a message naming the method.
            val error = (result as? CoreTask.ErrorResult)?.error ?: UnknownExternalException("No result for $method")
            params.requestCallback?.onFailure(error)
            listeners?.forEach { entry ->
                entry.callback.onFailure(error)
                if (entry.once) listeners.remove(entry)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> observe(method: String): Observable<T> =
        subjects.getOrPut(method) { PublishSubject.create<Any>().toSerialized() } as Observable<T>

    override fun subscribe(method: String, callback: RequestCallback<*>, once: Boolean): Subscription {
        val entry = Entry(callback, once)
        val list = callbacks.getOrPut(method) { CopyOnWriteArrayList() }
        list.add(entry)
        return object : Subscription {
            override fun unsubscribe() {
                list.remove(entry)
            }
        }
    }
}
