// Stand-in for the VK SuperApp SDK's com.vk.superapp.browser_events.VkAppEvent (the maker's own SDK): the mini-app events that
// VkAppEventBus passes to its listeners; the browser posts a change of an app's favourite status.
package com.vk.superapp.browser_events

enum class VkAppEvent {
    VK_APP_FAVORITE_STATUS_CHANGED,
}
