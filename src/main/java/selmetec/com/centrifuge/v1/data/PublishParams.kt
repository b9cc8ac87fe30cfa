/*
 * Holds the channel and JSON payload that the publish command sends as params.
 */
package selmetec.com.centrifuge.v1.data

import org.json.JSONObject

data class PublishParams(val channel: String, val data: JSONObject)
