// Stand-in for the maker's SuperApp SDK API bridge (com.vk.superapp.bridges.SuperappApiBridge) and its default: the API endpoint the SDK's
// requests go to. The per-area request groups its callers name are not part of this stand-in yet.
package com.vk.superapp.bridges

import com.vk.superapp.api.contract.NoServerSuperappAuthApi
import com.vk.superapp.api.contract.SuperappAuthApi

interface SuperappApiBridge {
    fun getEndpoint(): String

    fun setEndpoint(endpoint: String)

    /** The sign-in requests; by default no server answers them. */
    val auth: SuperappAuthApi get() = NoServerSuperappAuthApi
}

open class DefaultSuperappApiBridge : SuperappApiBridge {
    @Volatile
    private var endpoint: String = ""

    override fun getEndpoint(): String = endpoint

    override fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }
}

lateinit var superappApi: SuperappApiBridge
