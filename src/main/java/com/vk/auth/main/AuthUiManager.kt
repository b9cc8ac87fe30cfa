/*
 * Defines the hooks the auth screens use to brand the toolbar and landing logo, choose the login
 * title, hide optional UI, and build the phone selector and country search view.
 */
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.auth.common.R
import com.vk.core.view.components.search.BaseVkSearchView

interface AuthUiManager {

    fun getToolbarPicture(context: Context, reversedThemeForCustomizedIcons: Boolean = false): Drawable?

    fun updateLandingLogo(logoView: ImageView)

    /**
     * By default this reads the common auth string resource; override it to change the title.
     */
    fun getEnterLoginTitle(context: Context): String {
        return context.getString(R.string.vk_auth_enter_login_title)
    }

    fun hideLoginPasswordToolbarPicture(context: Context): Boolean
    fun hideCountryFieldOnEnterPhone(): Boolean
    fun createPhoneSelectorManager(fragment: Fragment): VkPhoneSelectorManager?
    fun createCountriesSearchView(context: Context): BaseVkSearchView

}
