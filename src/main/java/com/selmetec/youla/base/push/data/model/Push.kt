/*
 * Read-only view of a received push and its custom JSON payload.
 */
package com.selmetec.youla.base.push.data.model

import org.json.JSONObject

interface Push {
    val custom: JSONObject
    val type: Int

    val title: String?
    val message: String?
}
