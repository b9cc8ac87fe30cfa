/*
 * Holds the channel name that the subscribe command sends as params.
 */
package selmetec.com.centrifuge.v1.data

data class SubscribeParams(val channel: String)
