package clearnet

import clearnet.InvocationBlockType.CHECK_AUTH_TOKEN
import clearnet.InvocationBlockType.DELIVER_ERROR
import clearnet.InvocationBlockType.DELIVER_RESULT
import clearnet.InvocationBlockType.GET_FROM_CACHE
import clearnet.InvocationBlockType.GET_FROM_NET
import clearnet.InvocationBlockType.INITIAL
import clearnet.InvocationBlockType.RESOLVE_ERROR
import clearnet.InvocationBlockType.SAVE_TO_CACHE
import clearnet.interfaces.IInvocationStrategy
import clearnet.interfaces.IInvocationStrategy.Decision

/**
 * The ways a request may run: which block follows which, on a result and on an error. Several are
 * merged for one request (later ones win per block, see MergedInvocationStrategy); RESOLVE_ERROR
 * chooses its next block itself.
 */
enum class InvocationStrategy(
    override val algorithm: Map<InvocationBlockType, Decision>,
    override val metaData: Map<String, String> = emptyMap()
) : IInvocationStrategy {

    /** Straight to the net; the result is neither read from nor written to the cache. */
    NO_CACHE(
        mapOf(
            INITIAL to Decision(GET_FROM_NET),
            GET_FROM_NET to Decision(DELIVER_RESULT, RESOLVE_ERROR),
            RESOLVE_ERROR to Decision(arrayOf(), DELIVER_ERROR)
        )
    ),

    /** The cache first; on a miss the net, whose result is cached. */
    PRIORITY_CACHE(
        mapOf(
            INITIAL to Decision(GET_FROM_CACHE),
            GET_FROM_CACHE to Decision(DELIVER_RESULT, GET_FROM_NET),
            GET_FROM_NET to Decision(arrayOf(SAVE_TO_CACHE, DELIVER_RESULT), RESOLVE_ERROR),
            RESOLVE_ERROR to Decision(arrayOf(), DELIVER_ERROR)
        )
    ),

    /** The net first, its result cached; when the net fails, the cache. */
    PRIORITY_REQUEST(
        mapOf(
            INITIAL to Decision(GET_FROM_NET),
            GET_FROM_NET to Decision(arrayOf(SAVE_TO_CACHE, DELIVER_RESULT), GET_FROM_CACHE),
            GET_FROM_CACHE to Decision(DELIVER_RESULT, RESOLVE_ERROR),
            RESOLVE_ERROR to Decision(arrayOf(), DELIVER_ERROR)
        )
    ),

    /** The net, its result cached, the cache never read. */
    REQUEST_EXCLUDE_CACHE(
        mapOf(
            INITIAL to Decision(GET_FROM_NET),
            GET_FROM_NET to Decision(arrayOf(SAVE_TO_CACHE, DELIVER_RESULT), RESOLVE_ERROR),
            RESOLVE_ERROR to Decision(arrayOf(), DELIVER_ERROR)
        )
    ),

    /** A valid token is obtained before the request goes to the net. */
    AUTHORIZED_REQUEST(
        mapOf(
            INITIAL to Decision(CHECK_AUTH_TOKEN),
            CHECK_AUTH_TOKEN to Decision(GET_FROM_NET, DELIVER_ERROR)
        )
    ),

    /** A network failure waits for the network and sends again (read by the error resolver). */
    RETRY_IF_NO_NETWORK(
        emptyMap(),
        mapOf("retry_network_error" to "true")
    )
}
