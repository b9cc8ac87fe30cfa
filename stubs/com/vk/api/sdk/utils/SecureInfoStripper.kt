// Stand-in for the VK API SDK's com.vk.api.sdk.utils.SecureInfoStripper (the maker's own SDK): hides the values of secret keys in log lines.
package com.vk.api.sdk.utils

class SecureInfoStripper(private val keys: Collection<String>) {

    private val pattern: Regex? = keys.takeIf { it.isNotEmpty() }?.let { list ->
        Regex("(" + list.joinToString("|") { Regex.escape(it) } + ")([\"']?\\s*[=:]\\s*[\"']?)([^&\"'\\s,}]+)")
    }

    /** [msg] with each value after one of the keys replaced by stars; null stays null. */
    fun strip(msg: String?): String? {
        if (msg == null) return null
        val p = pattern ?: return msg
        return p.replace(msg) { m -> m.groupValues[1] + m.groupValues[2] + "***" }
    }

    companion object {
        @JvmField
        val SIGN_STRIPPER_DEFAULT = SecureInfoStripper(listOf("sign", "access_token", "key", "secret", "exchange_token"))
    }
}
