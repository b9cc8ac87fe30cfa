// Stand-in for the maker's toggle SDK setting (com.vk.toggle.data.NetConfig): the toggle's raw value; no caller reads fields of it here.
package com.vk.toggle.data

data class NetConfig(val raw: String) {
    companion object {
        fun from(data: String): NetConfig = NetConfig(data)

        @JvmField
        val DEFAULT = NetConfig("")
    }
}
