// Stand-in for the maker's toggle SDK setting (com.vk.toggle.data.ApiConfig): the toggle's raw value; no caller reads fields of it here.
package com.vk.toggle.data

data class ApiConfig(val raw: String) {
    companion object {
        fun from(data: String): ApiConfig = ApiConfig(data)

        @JvmField
        val DEFAULT = ApiConfig("")
    }
}
