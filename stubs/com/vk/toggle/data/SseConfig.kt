// Stand-in for the maker's toggle SDK setting (com.vk.toggle.data.SseConfig): the toggle's raw value; no caller reads fields of it here.
package com.vk.toggle.data

data class SseConfig(val raw: String) {
    companion object {
        fun from(data: String): SseConfig = SseConfig(data)

        @JvmField
        val DEFAULT = SseConfig("")
    }
}
