// Stand-in for the VK push SDK's com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider (the maker's own SDK): registry of push interceptors.
package com.vk.push.common.messaging.interceptor

interface PushInterceptorStoreProvider {
    fun providePushInterceptorStore(): PushInterceptorStore
}

interface PushInterceptorStore {
    fun addPushInterceptor(interceptor: PushInterceptor)
}
