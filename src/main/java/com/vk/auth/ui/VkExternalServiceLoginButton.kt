/*
 * Builds a login button from an icon, a label and a progress wheel inflated into this
 * ConstraintLayout. Three fields hold the state: onlyImage, loading and iconGravity. Each setter
 * updates its field and calls updateState. updateState picks one of four arrangements, rewrites
 * the children's horizontal constraints through a ConstraintSet, and sets visibility and
 * clickability. While loading, the button is not clickable.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.common.R
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.ext.updatePadding
import com.vk.core.util.Screen
import com.vk.superapp.utils.styledSak

class VkExternalServiceLoginButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledSak(), attrs, defStyleAttr) {

    companion object {
        /**
         * Pixel sizes computed once through AuthUtils.dp: 8dp for each side, and 10dp for the
         * first padding argument when text is shown.
         */
        private val basePadding = AuthUtils.dp(8f)
        private val startPadding = AuthUtils.dp(10f)
    }

    private val iconView: ImageView
    private val textView: TextView
    private val progressWheel: ProgressWheel

    private var iconGravity: VkIconGravity = VkIconGravity.START
    private var onlyImage = false
    private var loading = false

    enum class VkIconGravity {
        START, CENTER, END
    }

    val textColor: ColorStateList
        get() = textView.textColors

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.vk_external_service_login_layout, this, true)

        iconView = findViewById(R.id.external_service_login_icon)
        textView = findViewById(R.id.external_service_login_text)
        progressWheel = findViewById(R.id.external_service_login_progress)

        // onlyImage is still false here, so this takes the else branch and passes startPadding
        // followed by three basePadding values.
        if (onlyImage) {
            updatePadding(basePadding, basePadding, basePadding, basePadding)
        } else {
            updatePadding(startPadding, basePadding, basePadding, basePadding)
        }

        setBackgroundResource(R.drawable.vk_bg_external_service)

        // Both calls match the starting false values and return at their equality checks, so no
        // constraints are rewritten here. updateState first runs on a setter call that changes a
        // flag, or on setIconGravity, which has no such check.
        setOnlyImage(false)
        setLoading(false)
    }

    /**
     * Sets the description on the icon view only; taking a String, it overloads rather than
     * overrides View.setContentDescription(CharSequence).
     */
    fun setContentDescription(text: String) {
        iconView.contentDescription = text
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    fun setIconGravity(iconGravity: VkIconGravity) {
        this.iconGravity = iconGravity
        updateState()
    }

    fun setLoading(newLoading: Boolean) {
        // Unchanged values return early, so repeated calls do not rebuild constraints.
        if (this.loading == newLoading) return
        this.loading = newLoading
        updateState()
    }

    fun setOnlyImage(newOnlyImage: Boolean) {
        if (this.onlyImage == newOnlyImage) return
        this.onlyImage = newOnlyImage
        if (onlyImage) {
            updatePadding(basePadding, basePadding, basePadding, basePadding)
        } else {
            updatePadding(startPadding, basePadding, basePadding, basePadding)
        }
        updateState()
    }

    fun setText(text: String?) = textView.setText(text)

    /**
     * The value goes to TextView.setTextColor(Int), which reads it as a color value.
     */
    fun setTextColor(colorId: Int) = textView.setTextColor(colorId)

    private fun updateState() {
        when {
            // Loading with only the image: the wheel is centered between the parent edges, and the
            // icon and label are hidden.
            loading && onlyImage -> {
                ConstraintSet().apply {
                    clone(this@VkExternalServiceLoginButton)
                    clear(iconView.id, START)
                    clear(iconView.id, END)
                    clear(textView.id, START)
                    clear(textView.id, END)
                    clear(progressWheel.id, START)
                    clear(progressWheel.id, END)
                    connect(progressWheel.id, START, ConstraintSet.PARENT_ID, START)
                    connect(progressWheel.id, END, ConstraintSet.PARENT_ID, END)
                    applyTo(this@VkExternalServiceLoginButton)
                }
                iconView.setGone()
                textView.setGone()
                progressWheel.setVisible()
                isClickable = false
            }
            // Loading with text: the icon keeps its gravity placement while the label is hidden
            // and the wheel is shown.
            loading && !onlyImage -> {
                applyIconGravity()
                iconView.setVisible()
                textView.setGone()
                progressWheel.setVisible()
                isClickable = false
            }
            else -> {
                // Idle with only the image, the icon alone is centered. Otherwise icon and label
                // are laid out by gravity and the wheel is hidden.
                if (onlyImage) {
                    ConstraintSet().apply {
                        clone(this@VkExternalServiceLoginButton)
                        clear(iconView.id, START)
                        clear(iconView.id, END)
                        clear(textView.id, START)
                        clear(textView.id, END)
                        clear(progressWheel.id, START)
                        clear(progressWheel.id, END)
                        connect(iconView.id, START, ConstraintSet.PARENT_ID, START)
                        connect(iconView.id, END, ConstraintSet.PARENT_ID, END)
                        applyTo(this@VkExternalServiceLoginButton)
                    }
                    iconView.setVisible()
                    textView.setGone()
                    progressWheel.setGone()
                    isClickable = true
                } else {
                    applyIconGravity()
                    iconView.setVisible()
                    textView.setVisible()
                    progressWheel.setGone()
                    isClickable = true
                }
            }
        }
    }

    /**
     * Clones the current constraints so the vertical ones from the layout survive. It then clears
     * every horizontal START/END link of the three children before adding new ones; without the
     * clear, links from an earlier gravity would remain and conflict.
     */
    private fun applyIconGravity() {
        ConstraintSet().run {
            clone(this@VkExternalServiceLoginButton)
            clear(iconView.id, START)
            clear(iconView.id, END)
            clear(textView.id, START)
            clear(textView.id, END)
            clear(progressWheel.id, START)
            clear(progressWheel.id, END)
            when (iconGravity) {
                // START: icon and label both start at the parent start, and the label ends at the
                // wheel's start.
                VkIconGravity.START -> {
                    connect(textView.id, START, ConstraintSet.PARENT_ID, START)
                    setHorizontalChainStyle(textView.id, ConstraintSet.CHAIN_PACKED)
                    connect(iconView.id, START, ConstraintSet.PARENT_ID, START)
                    connect(textView.id, END, progressWheel.id, START)
                }
                // CENTER: icon and label form a packed chain with an 8dp gap, running from the
                // parent start to the wheel.
                VkIconGravity.CENTER -> {
                    connect(iconView.id, END, textView.id, START, Screen.dp(8))
                    connect(textView.id, START, iconView.id, END)
                    setHorizontalChainStyle(iconView.id, ConstraintSet.CHAIN_PACKED)
                    connect(iconView.id, START, ConstraintSet.PARENT_ID, START)
                    connect(textView.id, END, progressWheel.id, START)
                }
                // END: the label starts at the parent start and the packed label-icon chain ends
                // at the parent end, so the icon follows the label.
                VkIconGravity.END -> {
                    connect(textView.id, END, iconView.id, START)
                    connect(iconView.id, START, textView.id, END)
                    setHorizontalChainStyle(iconView.id, ConstraintSet.CHAIN_PACKED)
                    connect(iconView.id, END, ConstraintSet.PARENT_ID, END)
                    connect(textView.id, START, ConstraintSet.PARENT_ID, START)
                }
            }
            // In every gravity the wheel sits between the label's end and the parent end.
            connect(progressWheel.id, START, textView.id, END)
            connect(progressWheel.id, END, ConstraintSet.PARENT_ID, END)
            applyTo(this@VkExternalServiceLoginButton)
        }
    }
}
