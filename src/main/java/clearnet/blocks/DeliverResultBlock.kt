/*
 * Singleton invocation block, typed DELIVER_RESULT, that passes the task's last result to deliver.
 */
package clearnet.blocks

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.interfaces.IInvocationBlock

object DeliverResultBlock : IInvocationBlock {
    override val invocationBlockType = InvocationBlockType.DELIVER_RESULT

    override fun onEntity(promise: CoreTask.Promise) {
        promise.taskRef.deliver(promise.taskRef.lastResult)
        // Default handling follows delivery.
        super.onEntity(promise)
    }
}
