package clearnet

/**
 * The steps a request goes through; an invocation strategy says which come after which.
 */
enum class InvocationBlockType {
    INITIAL,
    CHECK_AUTH_TOKEN,
    GET_FROM_CACHE,
    GET_FROM_NET,
    SAVE_TO_CACHE,
    RESOLVE_ERROR,
    DELIVER_RESULT,
    DELIVER_ERROR
}
