// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.widgets.actions.WebSubscribeObjectType (the maker's own SDK): what a
// widget's subscribe action subscribes to; WebActionSubscribe reads it back by name and falls back to GROUP.
package com.vk.superapp.api.dto.widgets.actions

enum class WebSubscribeObjectType {
    GROUP,
}
