// Stand-in for the maker's SuperApp SDK API bridge (com.vk.superapp.bridges.SuperappApiBridge) and its default: the API endpoint the SDK's
// requests go to, and the request groups its start-path callers name (account).
package com.vk.superapp.bridges

interface SuperappApiBridge {
    fun getEndpoint(): String

    fun setEndpoint(endpoint: String)

    val account: com.vk.superapp.api.contract.SuperappAccountApi
}

open class DefaultSuperappApiBridge : SuperappApiBridge {
    @Volatile
    private var endpoint: String = ""

    override fun getEndpoint(): String = endpoint

    override fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    override val account: com.vk.superapp.api.contract.SuperappAccountApi = com.vk.superapp.api.contract.SuperappAccountApi()
}

lateinit var superappApi: SuperappApiBridge
