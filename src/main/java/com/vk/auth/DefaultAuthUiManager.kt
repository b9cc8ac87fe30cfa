/*
 * Gives AuthUiManager neutral defaults: no toolbar picture, no phone selector, nothing hidden, the
 * landing logo untouched and a plain BaseVkSearchView for country search.
 */
package com.vk.auth

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.auth.main.AuthUiManager
import com.vk.auth.main.VkPhoneSelectorManager
import com.vk.core.view.components.search.BaseVkSearchView

/**
 * Open, so a host can subclass it and override only the hooks it customizes while the rest keep
 * these defaults.
 */
open class DefaultAuthUiManager : AuthUiManager {

    override fun hideLoginPasswordToolbarPicture(context: Context): Boolean {
        return false
    }

    override fun getToolbarPicture(context: Context, reversedThemeForCustomizedIcons: Boolean): Drawable? {
        return null
    }

    override fun createPhoneSelectorManager(fragment: Fragment): VkPhoneSelectorManager? {
        return null
    }

    override fun updateLandingLogo(logoView: ImageView) = Unit

    override fun createCountriesSearchView(context: Context): BaseVkSearchView {
        return BaseVkSearchView(context)
    }

    override fun hideCountryFieldOnEnterPhone(): Boolean {
        return false
    }
}
