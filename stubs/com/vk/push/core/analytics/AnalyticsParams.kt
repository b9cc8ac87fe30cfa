// Stand-in for the VK push SDK's com.vk.push.core.analytics parameter helpers (the maker's own SDK): put typed values into an analytics parameter map.
package com.vk.push.core.analytics

operator fun MutableMap<String, String>.set(key: String, value: Boolean) {
    put(key, value.toString())
}

operator fun MutableMap<String, String>.set(key: String, value: Int) {
    put(key, value.toString())
}

/** Only a present token is recorded. */
fun MutableMap<String, String>.setPushToken(pushToken: String?) {
    if (pushToken != null) put("push_token", pushToken)
}
