// Stand-in for the VK API SDK's com.vk.api.sdk.VKResponse (the maker's own SDK): the typed answer a parser strategy passes along; its callers read no member.
package com.vk.api.sdk

open class VKResponse<T>
