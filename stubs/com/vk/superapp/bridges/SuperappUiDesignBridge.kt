// Stand-in for the VK SuperApp SDK's com.vk.superapp.bridges.SuperappUiDesignBridge (the maker's own SDK): tells the SDK screens whether the host app shows its dark theme.
package com.vk.superapp.bridges

interface SuperappUiDesignBridge {

    fun isDarkThemeActive(): Boolean
}
