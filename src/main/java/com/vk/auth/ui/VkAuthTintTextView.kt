/*
 * Reads tint colors and a blend mode from XML attributes and tints the compound drawables once,
 * during construction. Absolute left and right drawables are first folded into the relative start
 * and end slots. A background tint then goes on all four slots, and each per-side tint is applied
 * after it, so on any side the specific color wins. Color.TRANSPARENT means unset for every tint.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.vk.auth.common.R
import com.vk.core.extensions.setTintCompat
import com.vk.superapp.utils.styledSak
import java.util.Locale

class VkAuthTintTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkAuthTextView(ctx.styledSak(), attrs, defStyleAttr) {

    /**
     * Color for all four compound drawables; TRANSPARENT (0) leaves them untinted, so a fully
     * transparent tint cannot be requested.
     */
    @ColorInt
    private var backgroundTint: Int = 0
    @ColorInt
    private var drawableStartTint: Int = 0
    @ColorInt
    private var drawableTopTint: Int = 0
    @ColorInt
    private var drawableEndTint: Int = 0
    @ColorInt
    private var drawableBottomTint: Int = 0

    private lateinit var tintMode: PorterDuff.Mode

    init {
        with(
            context.obtainStyledAttributes(attrs, R.styleable.VkAuthTintTextView)
        ) {
            try {
                backgroundTint = getColor(R.styleable.VkAuthTintTextView_vk_background_tint, Color.TRANSPARENT)
                val defaultDrawableTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_tint, Color.TRANSPARENT)
                drawableStartTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_left_tint, defaultDrawableTint)
                // The start attribute wins over the left one: the value read from left becomes the
                // default here, so start is used only when it is present. Example: drawable_tint
                // red, left unset and start blue give a blue start tint.
                drawableStartTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_start_tint, drawableStartTint)
                drawableTopTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_top_tint, defaultDrawableTint)
                drawableEndTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_right_tint, defaultDrawableTint)
                drawableEndTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_end_tint, drawableEndTint)
                drawableBottomTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_bottom_tint, defaultDrawableTint)
                // A missing attribute makes the !! throw and an unknown name makes valueOf throw;
                // both fall back to SRC_ATOP. The name is upper-cased with Locale.ROOT, so
                // "src_in" maps to SRC_IN.
                tintMode = try {
                    val tintModeId = getString(R.styleable.VkAuthTintTextView_vk_drawable_tint_mode)
                    PorterDuff.Mode.valueOf(tintModeId!!.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    PorterDuff.Mode.SRC_ATOP
                }
            } finally {
                recycle()
            }
        }

        // Drawables set through the absolute left/right slots are moved into empty relative
        // start/end slots. The absolute set is cleared before the relative one is applied, so
        // later reads of compoundDrawablesRelative find every drawable at indices 0 to 3 (start,
        // top, end, bottom).
        val drawables = compoundDrawables
        val relativeDrawables = compoundDrawablesRelative
        if (relativeDrawables[0] == null) {
            relativeDrawables[0] = drawables[0]
        }
        if (relativeDrawables[2] == null) {
            relativeDrawables[2] = drawables[2]
        }
        setCompoundDrawables(null, null, null, null)
        setCompoundDrawablesRelative(relativeDrawables[0], relativeDrawables[1], relativeDrawables[2], relativeDrawables[3])

        if (backgroundTint != Color.TRANSPARENT) {
            val r = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                applyTint(r[0], backgroundTint), applyTint(r[1], backgroundTint),
                applyTint(r[2], backgroundTint), applyTint(r[3], backgroundTint)
            )
        }

        // Each step re-reads compoundDrawablesRelative and replaces only its own slot, passing the
        // others on as they already are.
        if (drawableStartTint != Color.TRANSPARENT) {
            val r = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                applyTint(r[0], drawableStartTint), r[1], r[2], r[3]
            )
        }

        if (drawableTopTint != Color.TRANSPARENT) {
            val r = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                r[0], applyTint(r[1], drawableTopTint), r[2], r[3]
            )
        }

        if (drawableEndTint != Color.TRANSPARENT) {
            val r = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                r[0], r[1], applyTint(r[2], drawableEndTint), r[3]
            )
        }

        if (drawableBottomTint != Color.TRANSPARENT) {
            val r = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                r[0], r[1], r[2], applyTint(r[3], drawableBottomTint)
            )
        }
    }

    /**
     * A null slot stays null; tinting goes through setTintCompat with the mode read in init.
     */
    private fun applyTint(drawable: Drawable?, @ColorInt color: Int): Drawable? {
        return drawable?.setTintCompat(color, tintMode)
    }

}
