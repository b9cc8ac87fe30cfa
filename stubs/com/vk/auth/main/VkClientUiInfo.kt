// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientUiInfo (the maker's own SDK): the app's icon and name shown on the sign-in screens.
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class VkClientUiInfo(
    val appIconWhite: Drawable?,
    val appIconColor: Drawable?,
    val appName: String
) {
    constructor(context: Context, roundedIcon: Int, appName: String) :
        this(ContextCompat.getDrawable(context, roundedIcon), ContextCompat.getDrawable(context, roundedIcon), appName)
}
