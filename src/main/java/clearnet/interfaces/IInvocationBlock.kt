/*
 * Describes one stage of a task pipeline, identified by invocationBlockType, with defaults for
 * immediate queueing and plain forwarding.
 */
package clearnet.interfaces

import clearnet.CoreTask
import clearnet.InvocationBlockType

interface IInvocationBlock {
    val queueAlgorithm: QueueAlgorithm
        get() = QueueAlgorithm.IMMEDIATE
    val queueTimeThreshold: Long
        get() = 100
    val invocationBlockType: InvocationBlockType
    /**
     * By default the promise is passed on with this block's own type, so blocks that only observe
     * need not override it.
     */
    fun onEntity(promise: CoreTask.Promise) {
        promise.next(invocationBlockType)
    }

    /**
     * By default the consumed batch of promises is ignored.
     */
    fun onQueueConsumed(promises: List<CoreTask.Promise>) {

    }

    enum class QueueAlgorithm {
        IMMEDIATE,
        TIME_THRESHOLD
    }
}
