// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.menu.Action (the maker's own SDK): what a menu animation does.
package com.vk.superapp.api.dto.menu

/**
 * What a menu animation does; [value] is the server's name of the action.
 */
enum class Action(val value: String) {
    SHAKE("shake"),
    OPEN("open"),
}
