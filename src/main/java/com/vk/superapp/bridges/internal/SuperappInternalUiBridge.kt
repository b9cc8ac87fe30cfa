/*
 * Describes theme style resources and fonts; implementers supply both themes and fonts, while
 * theme selection and the service-theme flag have defaults.
 */
package com.vk.superapp.bridges.internal

import android.graphics.Typeface
import androidx.annotation.StyleRes
import com.vk.superapp.bridges.SuperappUiDesignBridge

interface SuperappInternalUiBridge {
    @get:StyleRes
    val darkSakThemeRes: Int
    @get:StyleRes
    val lightSakThemeRes: Int
    fun robotoBoldFont(): Typeface
    fun robotoRegularFont(): Typeface
    @StyleRes
    fun getSakTheme(superappUi: SuperappUiDesignBridge): Int = when {
        superappUi.isDarkThemeActive() -> darkSakThemeRes
        else -> lightSakThemeRes
    }

    val isServiceThemeEnabled: Boolean get() = false
}
