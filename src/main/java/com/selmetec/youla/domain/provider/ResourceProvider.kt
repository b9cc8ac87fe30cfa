/*
 * Gives app code Android resources without holding a Context. Most lookups use the current
 * activity when there is one and fall back to the application context, so themed colors and
 * drawables follow the visible screen. Plural strings instead come from a separate Resources
 * object built once from the injected Locale. getQuantityString can also substitute a dedicated
 * zero string.
 */
package com.selmetec.youla.domain.provider

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.selmetec.youla.base.models.Margins
import com.selmetec.youla.base.utils.ktx.addImageToEnd
import com.selmetec.youla.base.utils.ktx.createResourcesByLocale
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.presentation.provider.CurrentActivityProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val activityProvider: CurrentActivityProvider,
    private val locale: Locale
) {
    /**
     * Built on first use from appContext and the injected Locale, then reused. Default lazy is
     * synchronized, so concurrent first calls build it only once.
     */
    private val resourcesLazy = lazy { createLocalizedResources(this) }

    private fun getActiveContext(): Context = activityProvider.currentActivity ?: appContext
    private fun getLocalizedResources(): Resources = resourcesLazy.value
    fun getResources(): Resources = getActiveContext().resources

    /** Property form of getResources() for callers that read it as a property. */
    val resources: Resources @JvmName("resourcesProperty") get() = getResources()

    fun getString(@StringRes id: Int) = getResources().getString(id)

    fun getString(@StringRes id: Int, vararg args: Any) = getResources().getString(id, *args)

    fun getText(@StringRes resId: Int): CharSequence = getResources().getText(resId)

    /**
     * Passes appContext, not the active activity, to addImageToEnd.
     */
    fun getTextWithEndImage(text: String, res: Int, margins: Margins): SpannableString = text
        .addImageToEnd(appContext, res, margins)

    fun getQuantityString(
        @PluralsRes id: Int,
        @StringRes zeroResId: Int = NO_ID,
        quantity: Int
    ): String {
        // The zero string is used only when quantity is exactly 0 and a zeroResId is given. For
        // example, quantity 0 with NO_ID falls through to the plural form for 0. The zero string
        // comes from the active context, plurals from the locale-specific resources.
        return if (quantity == 0 && zeroResId != NO_ID) {
            getString(zeroResId)
        } else {
            getLocalizedResources().getQuantityString(id, quantity)
        }
    }

    /**
     * Same zero rule. The args only fill the plural's placeholders, and the zero string is
     * returned without formatting.
     */
    fun getQuantityString(
        @PluralsRes id: Int,
        @StringRes zeroResId: Int = NO_ID,
        quantity: Int,
        vararg args: Any
    ): String = if (quantity == 0 && zeroResId != NO_ID) {
        getString(zeroResId)
    } else {
        getLocalizedResources().getQuantityString(id, quantity, *args)
    }

    fun getDimensionPixelSize(@DimenRes id: Int) = getResources().getDimensionPixelSize(id)

    fun getDimension(@DimenRes id: Int) = getResources().getDimension(id)

    fun getColor(@ColorRes id: Int) = ResourcesCompat.getColor(getResources(), id, getActiveContext().theme)

    /**
     * @return HEX color string
     */
    fun getColorStr(@ColorRes id: Int) = "#${Integer.toHexString(getColor(id))}"

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(getResources(), id, getActiveContext().theme)
    }

    /**
     * Replaces every ruble sign (U+20BD) with rubSymbol, which defaults to the roubles_short
     * string. Null or empty input is returned unchanged.
     */
    fun replaceCompatRubleSymbol(rubleStr: String?, rubSymbol: String = getString(R.string.roubles_short)) =
        if (!rubleStr.isNullOrEmpty()) {
            rubleStr.replace("\u20BD".toRegex(), rubSymbol)
        } else {
            rubleStr
        }

    fun getTintDrawable(@DrawableRes id: Int, @ColorRes color: Int): Drawable? {
        return getActiveContext().getTintDrawableCompat(id, color)
    }

    fun openRawResourceFd(@RawRes rawId: Int): AssetFileDescriptor {
        return getResources().openRawResourceFd(rawId)
    }

    /**
     * Reads the first locale of the active context's configuration, not the injected Locale used
     * for plurals.
     */
    fun getLocale(): Locale = getResources().configuration.locales.get(0)

    private fun createLocalizedResources(provider: ResourceProvider): Resources {
        return provider.appContext.createResourcesByLocale(provider.locale)
    }
}
