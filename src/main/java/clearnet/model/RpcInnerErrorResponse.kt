package clearnet.model

/**
 * Error pair whose toString prints error, then error_description on the next line.
 */
data class RpcInnerErrorResponse(val error: String?, val error_description: String?) {
    override fun toString(): String {
        return "$error\n$error_description"
    }
}
