/*
 * Switches the Max promo screen between an illustration background and the plain content colour,
 * and switches the auth toolbar between a transparent, forced-dark look and its default look.
 * makeTransparentDarkToolbar stores the app bar's background and the navigation icon's colour
 * filter in the two fields before changing them. makeDefaultToolbar puts those values back and
 * clears the fields, so it only has an effect after a transparent call.
 */
package com.vk.auth.smartflow.impl.maxmessenger

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.vk.auth.main.AuthUiManager
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setTintCompat
import com.vk.core.extensions.setVisible
import com.vk.core.ui.design.palette.R
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.bridges.getSuperappUi
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import com.vk.superapp.ui.toolbar.VkConnectToolbarUtils

internal class MaxMessengerBackgroundImageHelper {

    /**
     * Non-null only between a makeTransparentDarkToolbar call whose app bar had a background and
     * the next makeDefaultToolbar.
     */
    private var savedToolbarBackground: Drawable? = null
    private var savedNavigationIconColorFilter: ColorFilter? = null

    fun makeBackgroundImageViewGone(
        coordinatorLayoutBackgroundImageView: ImageView?,
        scrollableContentRootView: View?,
        additionalBackground: View?,
    ) {
        // With no image view, nothing changes at all, not even the content root or the additional
        // background.
        val context = coordinatorLayoutBackgroundImageView?.context ?: return
        coordinatorLayoutBackgroundImageView.setGone()

        // Only an empty background is filled, so a background set elsewhere is kept;
        // makeBackgroundImageViewVisible clears it again.
        if (scrollableContentRootView?.background == null) {
            scrollableContentRootView?.setBackgroundColor(
                context.resolveColor(
                    R.attr.vk_ui_background_content,
                )
            )
        }
        additionalBackground?.setGone()
    }

    fun makeBackgroundImageViewVisible(
        coordinatorLayoutBackgroundImageView: ImageView?,
        scrollableContentRootView: View?,
        additionalBackground: View?,
    ) {
        coordinatorLayoutBackgroundImageView?.setImageResource(com.vk.auth.common.R.drawable.vk_auth_illustration_max_promo_background)
        coordinatorLayoutBackgroundImageView?.setVisible()
        // Clears the content root's background, undoing the fill that makeBackgroundImageViewGone
        // may have set.
        scrollableContentRootView?.background = null
        additionalBackground?.setVisible()
    }

    fun makeDefaultToolbar(
        toolbar: VkAuthToolbar?,
        toolbarLayout: AppBarLayout?,
        authUiManager: AuthUiManager,
    ) {
        val context = toolbar?.context ?: return
        // Restores nothing unless makeTransparentDarkToolbar saved a non-null background first.
        // A null colour filter is restored as is.
        val savedNavIconColorFilter = savedNavigationIconColorFilter
        val savedToolbarBackgr = savedToolbarBackground ?: return

        toolbar.navigationIcon?.colorFilter = savedNavIconColorFilter
        toolbarLayout?.background = savedToolbarBackgr
        toolbar.setTitleTextAppearance(
            com.vk.superapp.ui.R.style.VkAuth_ToolbarTitleTextAppearance,
        )
        toolbar.setPicture(
            authUiManager.getToolbarPicture(
                context = context,
                reversedThemeForCustomizedIcons = false,
            )
        )

        // Clearing both fields makes a repeated makeDefaultToolbar call return early until the
        // toolbar is made transparent again.
        savedToolbarBackground = null
        savedNavigationIconColorFilter = null
    }

    fun makeTransparentDarkToolbar(
        toolbar: VkAuthToolbar?,
        toolbarLayout: AppBarLayout?,
        authUiManager: AuthUiManager,
    ) {
        val context = toolbar?.context ?: return
        // Read before the tint is applied, so makeDefaultToolbar can put the icon's original
        // filter back.
        savedNavigationIconColorFilter = toolbar.navigationIcon?.colorFilter
        val iconColorAttr = R.attr.vk_ui_icon_contrast
        val iconColor = VkThemeHelperBase.resolveColor(context, iconColorAttr)
        toolbar.navigationIcon?.setTintCompat(iconColor)

        // A null app bar or a null background leaves nothing saved, and makeDefaultToolbar will
        // then restore nothing.
        savedToolbarBackground = toolbarLayout?.background
        toolbarLayout?.background = null
        toolbar.setTitleTextAppearance(
            com.vk.superapp.ui.R.style.VkAuth_ToolbarTitleForcedDarkTextAppearance,
        )
        // True whenever the dark theme is not active; for example, in a light theme the picture is
        // requested with reversed customised icons, while makeDefaultToolbar always passes false.
        val isNeedDarkLogoInDarkTheme = !getSuperappUi().isDarkThemeActive()
        val picture = authUiManager.getToolbarPicture(
            context = context,
            reversedThemeForCustomizedIcons = isNeedDarkLogoInDarkTheme,
        )
        // Only a layered logo gets its text recoloured to the same contrast attribute used for the
        // navigation icon; any other drawable is set unchanged.
        if (picture is LayerDrawable) {
            VkConnectToolbarUtils.setLogoTextColor(context, picture, iconColorAttr)
        }
        toolbar.setPicture(picture)
    }
}
