/*
 * Holds the channel name that the unsubscribe and history commands send as params.
 */
package selmetec.com.centrifuge.v1.data

data class ChannelParams(val channel: String)
