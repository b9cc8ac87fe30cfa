/*
 * Supplies default UI resources for the internal bridge: generated accessibility styles and system
 * typefaces.
 */
package com.vk.superapp.bridges.internal

import android.graphics.Typeface
import com.vk.core.ui.design.palette.R

class DefaultSuperappInternalUiBridge : SuperappInternalUiBridge {
    override val darkSakThemeRes: Int = R.style.VkSuperappkit_VkAccessibilityDarkGenerated
    override val lightSakThemeRes: Int = R.style.VkSuperappkit_VkAccessibilityGenerated
    /**
     * Both font methods return the platform default typefaces, not a bundled font.
     */
    override fun robotoBoldFont(): Typeface = Typeface.DEFAULT_BOLD
    override fun robotoRegularFont(): Typeface = Typeface.DEFAULT
}
