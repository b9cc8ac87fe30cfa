// Stand-in for the VK push SDK's com.vk.push.common.messaging.interceptor.PushInterceptor (the maker's own SDK): may hide a push message before it is shown.
package com.vk.push.common.messaging.interceptor

import com.vk.push.common.messaging.RemoteMessage

fun interface PushInterceptor {
    /** True when the message is consumed and must not be shown. */
    fun onIntercept(remoteMessage: RemoteMessage): Boolean
}
