// Stand-in for the maker's sign-in SDK look of the host app (com.vk.auth.main.VkClientAuthUiManager): the host's icons on the sign-in screens.
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.vk.auth.DefaultAuthUiManager

open class VkClientAuthUiManager(
    private val uiInfo: VkClientUiInfo,
    private val enablePhoneSelector: Boolean = false
) : DefaultAuthUiManager() {

    override fun getToolbarPicture(context: Context, reversedThemeForCustomizedIcons: Boolean): Drawable? =
        if (reversedThemeForCustomizedIcons) uiInfo.appIconWhite else uiInfo.appIconColor

    override fun updateLandingLogo(logoView: ImageView) {
        logoView.setImageDrawable(uiInfo.appIconColor)
    }
}
