/*
 * Singleton invocation block, typed DELIVER_ERROR, that passes the task's last error result to
 * deliver.
 */
package clearnet.blocks

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.interfaces.IInvocationBlock

object DeliverErrorBlock : IInvocationBlock {
    override val invocationBlockType = InvocationBlockType.DELIVER_ERROR

    override fun onEntity(promise: CoreTask.Promise) {
        promise.taskRef.deliver(promise.taskRef.lastErrorResult)
        // The interface's default entity handling runs after delivery.
        super.onEntity(promise)
    }
}
