/*
 * Loads each of six bundled typefaces from font resources on its first request and caches it in a
 * private field, so later calls return that instance without reloading. The public properties read
 * and overwrite those same fields. A typeface set through a property is what the matching loader
 * returns afterwards. Setting a property to null makes the next loader call load the font again.
 */
package com.vk.core.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.vk.core.ui.design.palette.R

/**
 * Lazily loads and caches the bundled typefaces.
 */
object FontUtils {
  /**
   * The cache fields stay null until a loader fills them or a property sets them.
   */
  private var robotoLightTypeface: Typeface? = null
  private var robotoRegularTypeface: Typeface? = null
  private var robotoMediumTypeface: Typeface? = null

  var robotoLight: Typeface?
    get() = robotoLightTypeface
    set(typeface) {
      robotoLightTypeface = typeface
    }

  var robotoRegular: Typeface?
    get() = robotoRegularTypeface
    set(typeface) {
      robotoRegularTypeface = typeface
    }

  var robotoMedium: Typeface?
    get() = robotoMediumTypeface
    set(typeface) {
      robotoMediumTypeface = typeface
    }

  private var sansMediumTypeface: Typeface? = null
  private var sansLightTypeface: Typeface? = null
  private var sansRegularTypeface: Typeface? = null

  var sansLight: Typeface?
    get() = sansLightTypeface
    set(typeface) {
      sansLightTypeface = typeface
    }

  var sansMedium: Typeface?
    get() = sansMediumTypeface
    set(typeface) {
      sansMediumTypeface = typeface
    }

  var sansRegular: Typeface?
    get() = sansRegularTypeface
    set(typeface) {
      sansRegularTypeface = typeface
    }

  /**
   * JvmStatic lets Java callers use these loaders as static methods. The context is used only on a
   * load, so once a value is cached any context returns it.
   */
  @JvmStatic
  fun robotoLight(context: Context): Typeface? {
    if (robotoLightTypeface != null) {
      return robotoLightTypeface
    }
    // If getFont gives null, the field stays null and the next call tries the load again.
    robotoLightTypeface = ResourcesCompat.getFont(context, R.font.vk_roboto_light)
    return robotoLightTypeface
  }

  @JvmStatic
  fun robotoRegular(context: Context): Typeface? {
    if (robotoRegularTypeface != null) {
      return robotoRegularTypeface
    }
    robotoRegularTypeface = ResourcesCompat.getFont(context, R.font.vk_roboto_regular)
    return robotoRegularTypeface
  }

  @JvmStatic
  fun robotoMedium(context: Context): Typeface? {
    if (robotoMediumTypeface != null) {
      return robotoMediumTypeface
    }
    robotoMediumTypeface = ResourcesCompat.getFont(context, R.font.vk_roboto_medium)
    return robotoMediumTypeface
  }

  /**
   * The sans loaders use the same check-then-load steps with the sans text font resources.
   */
  @JvmStatic
  fun sansRegular(context: Context): Typeface? {
    if (sansRegularTypeface != null) {
      return sansRegularTypeface
    }
    sansRegularTypeface = ResourcesCompat.getFont(context, R.font.vk_sans_text_regular)
    return sansRegularTypeface
  }

  @JvmStatic
  fun sansLight(context: Context): Typeface? {
    if (sansLightTypeface != null) {
      return sansLightTypeface
    }
    sansLightTypeface = ResourcesCompat.getFont(context, R.font.vk_sans_text_light)
    return sansLightTypeface
  }

  @JvmStatic
  fun sansMedium(context: Context): Typeface? {
    if (sansMediumTypeface != null) {
      return sansMediumTypeface
    }
    sansMediumTypeface = ResourcesCompat.getFont(context, R.font.vk_sans_text_medium)
    return sansMediumTypeface
  }
}
