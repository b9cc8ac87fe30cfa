package com.vk.superapp.browser.internal.commands.controller

/**
 * Commands a browser screen can run on the page's behalf; each maps to one VkUiBaseCommand.
 */
enum class VkUiCommand {
    EMAIL,
    PHONE,
    LEAVE_GROUP,
    COMMUNITY_WIDGET_PREVIEW_BOX,
    OPEN_CONTACTS,
    OPEN_VMOJI_CAPTURE,
    UPDATE_FOLLOWERS_MODE
}
