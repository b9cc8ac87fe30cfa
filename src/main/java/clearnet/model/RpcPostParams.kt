/*
 * Builds the POST parameters for a single RPC call. It hands its arguments to PostParams with the
 * method fixed to "POST", and derives three strings from the request body. The type identifier is
 * the body's method, and flatRequest is the full serialized body. cacheKey is the body serialized
 * with its id set to 0, so two requests that differ only in id share one cache key.
 */
package clearnet.model

import clearnet.RPCRequest
import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.IRequestExecutor
import clearnet.interfaces.ISerializer
import java.lang.reflect.Type

class RpcPostParams(
        requestParams: Map<String, String>,
        override val requestBody: RPCRequest,
        resultType: Type,
        requestExecutor: IRequestExecutor,
        invocationStrategy: MergedInvocationStrategy,
        expiresAfter: Long,
        conversionStrategy: ConversionStrategy,
        headers: Map<String, String>,
        bindable: Boolean = true,
        maxBatchSize: Int,
        serializer: ISerializer
) : PostParams(
        method = "POST",
        requestParams = requestParams,
        requestBody = requestBody,
        resultType = resultType,
        requestExecutor = requestExecutor,
        invocationStrategy = invocationStrategy,
        expiresAfter = expiresAfter,
        conversionStrategy = conversionStrategy,
        headers = headers,
        bindable = bindable,
        maxBatchSize = maxBatchSize
) {

    override val requestTypeIdentifier: String = requestBody.method
    /**
     * Kotlin runs property initializers before the later init block, so this serialization still
     * holds the real id.
     */
    override val flatRequest: String = serializer.serialize(requestBody)

    /**
     * The request serialized with its id reset to 0
     */
    override val cacheKey: String

    init {
        val serializedCurrentId = requestBody.id
        requestBody.id = 0
        cacheKey = serializer.serialize(requestBody)
        // The original id is put back so the request body that is sent keeps its id after the
        // cache key has been built.
        requestBody.id = serializedCurrentId
    }
}
