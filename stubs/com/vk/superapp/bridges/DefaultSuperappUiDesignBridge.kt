// Stand-in for the VK SuperApp SDK's com.vk.superapp.bridges.DefaultSuperappUiDesignBridge (the maker's own SDK): follows the system night mode.
package com.vk.superapp.bridges

import android.content.res.Configuration
import android.content.res.Resources

open class DefaultSuperappUiDesignBridge : SuperappUiDesignBridge {
    override fun isDarkThemeActive(): Boolean =
        (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
