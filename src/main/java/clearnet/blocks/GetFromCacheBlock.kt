package clearnet.blocks

import clearnet.CoreTask
import clearnet.InvocationBlockType
import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.ICacheProvider
import clearnet.interfaces.IInvocationBlock
import clearnet.interfaces.ISerializer

/**
 * Reads the cached response of the request (by its cache key) as a result; a miss, or a cached
 * response that no longer reads, goes on as having no result.
 */
class GetFromCacheBlock(
    private val cacheProvider: ICacheProvider,
    private val converter: ISerializer
) : IInvocationBlock {

    override val invocationBlockType = InvocationBlockType.GET_FROM_CACHE

    override fun onEntity(promise: CoreTask.Promise) {
        val params = promise.taskRef.postParams
        val cached = cacheProvider.obtain(params.cacheKey)
        if (cached == null) {
            promise.skip(invocationBlockType)
            return
        }
        val result = try {
            ConversionStrategy.SmartConverter.convert(converter, cached, params.resultType, params.conversionStrategy)
        } catch (e: Exception) {
            promise.skip(invocationBlockType)
            return
        }
        promise.setResult(result, cached, invocationBlockType)
    }
}
