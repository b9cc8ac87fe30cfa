// Stand-in for the maker's toggle SDK setting (com.vk.toggle.data.ZstdToggleConfig): the toggle's raw value; no caller reads fields of it here.
package com.vk.toggle.data

data class ZstdToggleConfig(val raw: String) {
    companion object {
        fun from(data: String): ZstdToggleConfig = ZstdToggleConfig(data)

        @JvmField
        val DEFAULT = ZstdToggleConfig("")
    }
}
