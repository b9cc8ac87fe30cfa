/*
 * Material button that sets its size, color style, capitalization and loading state from XML
 * attributes and from setters. The size and style setters turn an enum into resources and pass
 * them to applySizeConfig and applyStyleColors. The cached size data and the loading flag then
 * flow into updateIcon, which picks either the caller's icon or a spinner and sets the padding.
 * The caller's icon is kept in baseIcon, apart from the drawn icon, so a spinner can replace it
 * and later be reverted. updateIcon also appends a space and trims it in a one-shot pre-draw
 * listener, with the text watcher detached meanwhile.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.base.utils.ktx.forceCapitalize
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.drawable.SpinnerDrawable
import com.selmetec.youla.design.util.TextDelegate
import com.selmetec.youla.design.util.TextStyle
import com.google.android.material.button.MaterialButton

import kotlin.jvm.JvmOverloads

open class ButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs, 0) {

    /**
     * Supplies the text style chosen for each size and the extra top and bottom compound padding
     * added in the overrides below.
     */
    private val textDelegate = TextDelegate(this)

    /**
     * Non-null only while the space appended by updateIcon is waiting to be trimmed; setText
     * checks it to know the watcher is detached.
     */
    private var preDrawListener: OneShotPreDrawListener? = null
    private var isLoading: Boolean = false

    /**
     * Null until the first size is applied, so the first setComponentButtonSize call never returns
     * early; while it is null, updateIcon shows baseIcon even when loading.
     */
    private var buttonSize: ButtonSize? = null
    /**
     * Cached by applySizeConfig and applied by updateIcon, which uses 0 instead when the text is
     * blank.
     */
    private var drawablePadding: Int = 0
    /**
     * The right padding as given; the left side loses 2dp when an icon sits next to text.
     */
    private var horizontalPadding: Int = 0
    /**
     * Stays false until init reads the attribute, so setText leaves any earlier text as it is.
     */
    private var isTextCapitalized = false

    /**
     * The icon that callers asked for; updateIcon falls back to it whenever no spinner is shown.
     */
    private var baseIcon: Drawable? = null

    init {
        cornerRadius = 10.dpToPx
        gravity = Gravity.CENTER
        // Keeps any icon the superclass already holds as the one to restore after loading.
        baseIcon = icon
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        insetBottom = 0
        insetTop = 0
        setSingleLine(true)

        val attributeArray = context.obtainStyledAttributes(
            attrs,
            DesignR.styleable.ButtonComponent,
            0, 0
        )

        // first throws NoSuchElementException if the attribute holds a value that no entry
        // matches; the default is MEDIUM.
        ButtonSize.values().first { it.value == attributeArray.getInt(
            DesignR.styleable.ButtonComponent_yds_button_size,
            ButtonSize.MEDIUM.value
        ) }.also(::setComponentButtonSize)

        // Defaults to PRIMARY, and an unmatched value fails in the same way.
        ButtonStyle.values().first { it.value == attributeArray.getInt(
            DesignR.styleable.ButtonComponent_yds_button_style,
            ButtonStyle.PRIMARY.value
        ) }.also(::setComponentButtonStyle)

        isTextCapitalized = attributeArray.getBoolean(
            DesignR.styleable.ButtonComponent_yds_is_text_capitalized,
            false
        )

        // isLoading starts false, so a false attribute does nothing here.
        setComponentIsLoading(
            attributeArray.getBoolean(
                DesignR.styleable.ButtonComponent_yds_button_loading,
                false
            )
        )

        attributeArray.recycle()
    }

    /**
     * Declared after init, so it is created and registered only after init's updateIcon calls have
     * run; from then on, any text change refreshes the icon.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) = updateIcon()
    }.also { addTextChangedListener(it) }

    enum class ButtonSize(val value: Int) {
        LARGE(1),
        MEDIUM(2),
        SMALL(3)
    }

    enum class ButtonStyle(val value: Int) {
        BUY(1),
        FLAT(2),
        GREY(3),

        HIGHLIGHT(4),
        MUTED(5),

        PRIMARY(6),
        RED(7),
        SECONDARY(8),

        WHITE(9)
    }

    /**
     * Sets the minimum size directly but only caches the paddings, which updateIcon then applies,
     * so the fields must be set before that call.
     */
    private fun applySizeConfig(
        @DimenRes drawablePaddingResId: Int,
        @DimenRes minHeightResId: Int,
        @DimenRes minWidthResId: Int,
        @DimenRes paddingHorizontalResId: Int,
        textStyle: TextStyle
    ) {
        horizontalPadding = resources.getDimensionPixelSize(paddingHorizontalResId)
        drawablePadding = resources.getDimensionPixelSize(drawablePaddingResId)
        minimumHeight = resources.getDimensionPixelSize(minHeightResId)
        minimumWidth = resources.getDimensionPixelSize(minWidthResId)

        textDelegate.setTextStyle(textStyle)

        updateIcon()
    }

    /**
     * Resolves each color against the current theme. A stroke of Resources.ID_NULL removes the
     * border; any other id draws a 1dp stroke, and only SECONDARY passes one.
     */
    private fun applyStyleColors(
        @ColorRes backgroundTintResId: Int,
        @ColorRes strokeColorResId: Int,
        @ColorRes rippleColorResId: Int,
        @ColorRes iconColorResId: Int,
        @ColorRes textColorResId: Int
    ) {
        backgroundTintList = ResourcesCompat.getColorStateList(
            resources, backgroundTintResId, context.theme
        )

        iconTint = ResourcesCompat.getColorStateList(resources, iconColorResId, context.theme)

        setTextColor(ResourcesCompat.getColorStateList(resources, textColorResId, context.theme))

        setRippleColorResource(rippleColorResId)

        if (strokeColorResId == Resources.ID_NULL) {
            strokeWidth = 0
            strokeColor = null
        } else {
            strokeWidth = 1.dpToPx
            strokeColor = ResourcesCompat.getColorStateList(
                resources, strokeColorResId, context.theme
            )
        }
    }

    /**
     * Example: LARGE passes yds_dp8 as icon padding, yds_dp48 as minimum height, yds_dp72 as
     * minimum width, yds_dp16 as horizontal padding, and TITLE_1. Repeating the current size does
     * nothing.
     */
    fun setComponentButtonSize(buttonSize: ButtonSize) {
        if (buttonSize == this.buttonSize) return

        this.buttonSize = buttonSize

        when (buttonSize) {
            ButtonSize.LARGE -> applySizeConfig(
                R.dimen.yds_dp8, R.dimen.yds_dp48, R.dimen.yds_dp72, R.dimen.yds_dp16,
                TextStyle.TITLE_1
            )
            ButtonSize.MEDIUM -> applySizeConfig(
                R.dimen.yds_dp8, R.dimen.yds_dp40, R.dimen.yds_dp64, R.dimen.yds_dp12,
                TextStyle.TITLE_1
            )
            ButtonSize.SMALL -> applySizeConfig(
                R.dimen.yds_dp4, R.dimen.yds_dp32, R.dimen.yds_dp48, R.dimen.yds_dp12,
                TextStyle.BODY_1
            )
        }
    }

    /**
     * Unlike the size setter, it has no same-value check and reapplies the colors on every call.
     */
    fun setComponentButtonStyle(buttonStyle: ButtonStyle) {
        when (buttonStyle) {
            ButtonStyle.BUY -> applyStyleColors(
                R.color.button_component_buy_bg, Resources.ID_NULL, R.color.ripple_highlight,
                R.color.button_component_buy_icon, R.color.button_component_buy_text
            )
            ButtonStyle.FLAT -> applyStyleColors(
                R.color.transparent, Resources.ID_NULL, R.color.ripple_accent,
                R.color.button_component_flat_icon, R.color.button_component_flat_text
            )
            ButtonStyle.PRIMARY -> applyStyleColors(
                R.color.button_component_primary_bg, Resources.ID_NULL, R.color.ripple_highlight,
                R.color.button_component_primary_icon, R.color.button_component_primary_text
            )
            ButtonStyle.SECONDARY -> applyStyleColors(
                R.color.transparent, R.color.button_component_secondary_stroke,
                R.color.ripple_accent, R.color.button_component_secondary_icon,
                R.color.button_component_secondary_text
            )
            ButtonStyle.WHITE -> applyStyleColors(
                R.color.button_component_white_bg, Resources.ID_NULL, R.color.ripple_accent,
                R.color.button_component_white_icon, R.color.button_component_white_text
            )
            ButtonStyle.MUTED -> applyStyleColors(
                R.color.button_component_muted_bg, Resources.ID_NULL, R.color.ripple_contrast,
                R.color.button_component_muted_icon, R.color.button_component_muted_text
            )
            ButtonStyle.GREY -> applyStyleColors(
                R.color.button_component_grey_bg, Resources.ID_NULL, R.color.ripple_contrast,
                R.color.button_component_grey_icon, R.color.button_component_grey_text
            )
            ButtonStyle.HIGHLIGHT -> applyStyleColors(
                R.color.button_component_highlight_bg, Resources.ID_NULL,
                R.color.ripple_accent, R.color.button_component_highlight_icon,
                R.color.button_component_highlight_text
            )
            ButtonStyle.RED -> applyStyleColors(
                R.color.button_component_red_bg, Resources.ID_NULL, R.color.ripple_error,
                R.color.button_component_red_icon, R.color.button_component_red_text
            )
        }
    }

    /**
     * Repeated values are ignored; a change rebuilds the icon, swapping between the spinner and
     * baseIcon.
     */
    fun setComponentIsLoading(isLoading: Boolean) {
        if (isLoading == this.isLoading) return

        this.isLoading = isLoading

        updateIcon()
    }

    /**
     * Both overrides add the delegate's extra amount to MaterialButton's own value.
     */
    override fun getCompoundPaddingBottom(): Int =
        super.getCompoundPaddingBottom() + textDelegate.extraCompoundPaddingBottom

    override fun getCompoundPaddingTop(): Int =
        super.getCompoundPaddingTop() + textDelegate.extraCompoundPaddingTop

    // Icon

    private fun createSpinnerDrawable(@DrawableRes drawableRes: Int): Drawable =
        SpinnerDrawable(
            context,
            ResourcesCompat.getDrawable(resources, drawableRes, context.theme)!!
        )

    /**
     * Cancels a pending trim and clears the flag that setText relies on.
     */
    private fun removePreDrawListener() {
        preDrawListener?.removeListener()
        preDrawListener = null
    }

    /**
     * Stops the current icon first so that a spinner being replaced no longer animates. While
     * loading, SMALL gets ic_spinner_mono_16 and MEDIUM or LARGE get ic_spinner_mono_24, and each
     * call builds a new SpinnerDrawable.
     */
    private fun updateIcon() {
        (icon as? Animatable)?.stop()

        val luckilyFetchedDrawable = if (isLoading) {
            when (buttonSize) {
                ButtonSize.SMALL -> createSpinnerDrawable(
                    R.drawable.ic_spinner_mono_16
                )
                ButtonSize.MEDIUM,
                ButtonSize.LARGE -> createSpinnerDrawable(
                    R.drawable.ic_spinner_mono_24
                )
                null -> baseIcon
            }
        } else {
            baseIcon
        }

        // Blank text means the icon is shown alone, so it gets no icon padding.
        val hasText = !text.isNullOrBlank()
        iconPadding = if (hasText) drawablePadding else 0
        if (luckilyFetchedDrawable != null && hasText) {
            // Example: with an icon beside text, the left padding is horizontalPadding minus 2dp
            // and the right stays horizontalPadding; top and bottom are always 0.
            setPadding(horizontalPadding - 2.dpToPx, 0, horizontalPadding, 0)
        } else {
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        // Calls super so that the override does not store the spinner into baseIcon and call back
        // into updateIcon.
        super.setIcon(luckilyFetchedDrawable)
        if (luckilyFetchedDrawable is Animatable && !luckilyFetchedDrawable.isRunning) {
            luckilyFetchedDrawable.start()
        }

        // Appends a space without notifying the watcher and trims it again before the next draw
        removePreDrawListener()
        // Detached so that neither this append nor the later trim reaches afterTextChanged and
        // recurses into updateIcon.
        removeTextChangedListener(textWatcher)
        append(" ")
        // If updateIcon runs twice before a draw, two spaces are appended and the remaining
        // listener's trim removes both. trim also strips whitespace the caller put at either end,
        // so " Buy " ends as "Buy". setText runs after the flag is cleared, so it does not call
        // updateIcon again.
        preDrawListener = OneShotPreDrawListener.add(this, Runnable {
            removePreDrawListener()
            removeTextChangedListener(textWatcher)
            setText(text.trim())
            addTextChangedListener(textWatcher)
        })
    }

    /**
     * While loading, the new icon is only stored, and it appears once loading ends.
     */
    override fun setIcon(icon: Drawable?) {
        baseIcon = icon
        if (isLoading) {
            return
        }
        updateIcon()
    }

    /**
     * Null text stays null; capitalization goes through forceCapitalize only when it is enabled.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val mutatedText = when {
            isTextCapitalized -> text?.toString()?.forceCapitalize()
            else -> text
        }

        super.setText(mutatedText, type)
        // The watcher is detached while a trim is pending, so the icon is refreshed here.
        if (preDrawListener != null) {
            updateIcon()
        }
    }
}
