// Stand-in for the VK push SDK's com.vk.push.common.component.PushTokenComponent (the maker's own SDK): access to the current push token.
package com.vk.push.common.component

interface PushTokenComponent {
    fun getPushToken(): String?
}
