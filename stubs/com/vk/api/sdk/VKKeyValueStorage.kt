// Stand-in for the VK API SDK's com.vk.api.sdk.VKKeyValueStorage (the maker's own SDK): where the SDK keeps its session values.
package com.vk.api.sdk

interface VKKeyValueStorage {
    fun put(key: String, value: String?)
    fun get(key: String): String?
    fun remove(key: String)
}
