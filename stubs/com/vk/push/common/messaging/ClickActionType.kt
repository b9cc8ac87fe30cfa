// Stand-in for the VK push SDK's com.vk.push.common.messaging.ClickActionType (the maker's own SDK): what a tap on a push notification opens.
package com.vk.push.common.messaging

enum class ClickActionType {
    DEFAULT,
    DEEP_LINK
}
