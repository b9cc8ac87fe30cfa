// Stand-in for the VK SuperApp SDK's com.vk.superapp.multiaccount.api.JSONObjectWithType (the maker's own SDK): a JSON object that starts
// with the "type" tag by which from() tells the serialized variants apart.
package com.vk.superapp.multiaccount.api

import org.json.JSONObject

class JSONObjectWithType(type: String) : JSONObject() {
    init {
        put("type", type)
    }
}
