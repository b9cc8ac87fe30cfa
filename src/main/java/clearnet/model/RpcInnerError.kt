package clearnet.model

/**
 * Error pair whose toString prints error, then message on the next line.
 */
data class RpcInnerError(var message: String?, var error: String?) {
    override fun toString(): String {
        return "$error\n$message"
    }
}
