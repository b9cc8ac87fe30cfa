package clearnet.blocks

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.interfaces.ICacheProvider
import clearnet.interfaces.IInvocationBlock

/**
 * Stores the response of the last result under the request's cache key for the time the request
 * allows. Ends there.
 */
class SaveToCacheBlock(private val cacheProvider: ICacheProvider) : IInvocationBlock {

    override val invocationBlockType = InvocationBlockType.SAVE_TO_CACHE

    override fun onEntity(promise: CoreTask.Promise) {
        val task = promise.taskRef
        val plain = task.lastResult.plainResult ?: return
        cacheProvider.store(task.postParams.cacheKey, plain, task.postParams.expiresAfter)
    }
}
