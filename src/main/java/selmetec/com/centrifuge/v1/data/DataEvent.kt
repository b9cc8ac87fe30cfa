package selmetec.com.centrifuge.v1.data

import org.json.JSONObject

/**
 * An event that carries a payload from the server.
 */
interface DataEvent {

	val data: JSONObject
}
