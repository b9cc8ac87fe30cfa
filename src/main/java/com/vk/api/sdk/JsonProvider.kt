/*
 * Supplies a JSONObject on demand, and get may return null.
 */
package com.vk.api.sdk

import org.json.JSONObject

interface JsonProvider {
    fun get(): JSONObject?
}
