// Stand-in for the VK push SDK's com.vk.push.common.token.OnNewPushTokenListenerStoreProvider (the maker's own SDK): registry of new-token listeners.
package com.vk.push.common.token

interface OnNewPushTokenListenerStoreProvider {
    fun provideOnNewPushTokenListenerStore(): OnNewPushTokenListenerStore
}

interface OnNewPushTokenListenerStore {
    fun addOnNewPushTokenListener(listener: (String) -> Unit)
}
