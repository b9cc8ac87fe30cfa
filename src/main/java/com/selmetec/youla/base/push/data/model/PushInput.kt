/*
 * Raw push data with its sender; isEmpty is true when "custom" is missing or empty.
 */
package com.selmetec.youla.base.push.data.model

class PushInput(
    val senderId: String,
    val payload: Map<String, String>
) {
    fun isEmpty(): Boolean {
        return !payload.containsKey("custom") || payload["custom"].isNullOrEmpty()
    }
}
