// Stand-in for the VK Connect SDK's com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig (the maker's own SDK): the optional third button of the fast sign-in sheet.
package com.vk.auth.ui.tertiarybutton

import androidx.annotation.StringRes

data class TertiaryButtonConfig(
    val isVisible: Boolean = false,
    @StringRes val text: Int = 0
)
