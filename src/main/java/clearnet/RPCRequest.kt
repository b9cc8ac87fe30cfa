package clearnet

/**
 * A JSON-RPC 2.0 request body: the method, its parameters and the request id.
 */
class RPCRequest @JvmOverloads constructor(
    val method: String,
    val params: Any? = null,
    var id: Long = 0
) {
    val jsonrpc: String = "2.0"
}
