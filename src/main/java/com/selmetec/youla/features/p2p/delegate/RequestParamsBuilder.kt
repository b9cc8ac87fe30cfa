/*
 * Builds a signed JSON request body from three caller strings plus a random UUID and a fixed
 * value. The parameters go into one map, which is sorted by key, joined as key=value pairs and
 * hashed by AbSaltedMd5Hasher to make a signature. The signature is then added to the map, and the
 * whole map is serialized as JSON bytes.
 */
package com.selmetec.youla.features.p2p.delegate

import org.json.JSONObject
import java.util.UUID
import javax.inject.Inject

class RequestParamsBuilder @Inject constructor(
        private val hasher: AbSaltedMd5Hasher
) : (String, String, String) -> ByteArray {

    /**
     * Stores value under the key decoded from the receiver bytes; if that key is already present,
     * its value is overwritten.
     */
    private fun ByteArray.putParam(params: MutableMap<String, String>, value: String) {
        val key = bytesToString()
        params[key] = value
    }

    private fun ByteArray.bytesToString(): String {
        return String(this, Charsets.UTF_8)
    }

    /**
     * The signature does not depend on HashMap order: for params {b=2, a=1} the sorted join is
     * a=1&b=2, and that string is what gets hashed.
     */
    private fun buildSignature(params: HashMap<String, String>): String {
        val sortedParams = params.toSortedMap()

        val sb = StringBuilder()
        sortedParams.entries.forEachIndexed { index, (key, value) ->
            if(index > 0) sb.append("&")
            sb.append("$key=$value")
        }

        val result = sb.toString()
        return hasher(result)
    }

    private fun toJsonObject(params: HashMap<String, String>): JSONObject {
        val jsonObject = JSONObject()
        params.entries.forEach { tmp -> jsonObject.put(tmp.key, tmp.value) }
        return jsonObject
    }

    override fun invoke(p1: String, p2: String, p3: String): ByteArray {
        val params = HashMap<String, String>()

        byteArrayOf().putParam(params, p1)
        byteArrayOf().putParam(params, p2)
        byteArrayOf().putParam(params, byteArrayOf().bytesToString())
        byteArrayOf().putParam(params, p3)

        // The random UUID makes each request body and its signature differ, even for identical
        // inputs.
        byteArrayOf().putParam(params, UUID.randomUUID().toString())
        byteArrayOf().putParam(params, "21155")

        // The signature is computed before it is added, so it covers every other entry but not
        // itself.
        byteArrayOf().putParam(params, buildSignature(params))

        // JSON field order follows HashMap iteration and is not sorted; only the signature uses
        // sorted order.
        return toJsonObject(params).toString().toByteArray()
    }
}
