package clearnet.model

import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.IRequestExecutor
import clearnet.interfaces.RequestCallback
import java.lang.reflect.Type

/**
 * Everything one request needs on its way through the blocks: what to send and how, how to read
 * the answer, and how long a cached answer stays valid.
 */
abstract class PostParams(
    val method: String,
    val requestParams: Map<String, String>,
    open val requestBody: Any,
    val resultType: Type,
    val requestExecutor: IRequestExecutor,
    val invocationStrategy: MergedInvocationStrategy,
    val expiresAfter: Long,
    val conversionStrategy: ConversionStrategy,
    var headers: Map<String, String>,
    val bindable: Boolean = true,
    val maxBatchSize: Int
) {
    /** Requests of one identifier may be sent together in one batch. */
    abstract val requestTypeIdentifier: String

    /** The body as sent. */
    abstract val flatRequest: String

    /** The key of the cached answer. */
    abstract val cacheKey: String

    /** The caller's callback of this one call, if it gave one. */
    var requestCallback: RequestCallback<Any?>? = null
}
