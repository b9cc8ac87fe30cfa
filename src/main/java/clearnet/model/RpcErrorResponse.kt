package clearnet.model

/**
 * Error payload with an optional code, message and data; toString puts data on its own line.
 */
data class RpcErrorResponse(val code: Long?, val message: String?, val data: Any?) {
    override fun toString(): String {
        return "Code: $code, $message. \n $data"
    }
}
