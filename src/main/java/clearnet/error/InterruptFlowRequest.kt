/*
 * Error marked as a request to interrupt the flow.
 */
package clearnet.error

class InterruptFlowRequest(message: String) : ClearNetworkException(message) {
    init {
        kind = KIND.INTERRUPT_FLOW_REQUESTED
    }
}
