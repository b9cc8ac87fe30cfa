/*
 * A vertical footer that stacks a divider, an expandable container for one caller view, a button
 * and a spacer that matches the bottom system-bar inset. Init reads the gradient colours, padding,
 * text, button size and style, icon, expansion and inset flag from XML. It then adds the four
 * fixed children in that order and applies those values. Any other child added to the layout,
 * including XML children, is moved into the expandable container as the custom view. Setting
 * gradient rebuilds the background, and the divider fades through one ObjectAnimator that is
 * cancelled on each new request.
 */
package com.selmetec.youla.design.component

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.doOnApplyWindowSystemBarsInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setHeightPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientDirection
import com.selmetec.youla.design.util.ktx.getButtonComponentSize
import com.selmetec.youla.design.util.ktx.getButtonComponentStyle
import com.selmetec.youla.design.view.ExpandableFrameLayout
import timber.log.Timber

class FooterButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The button is built in the property initializer, before init runs, so init can configure it.
     */
    val button: ButtonComponent = createButton()

    /** Call form of button for callers written against the getter. */
    @JvmName("buttonCall")
    fun getButton(): ButtonComponent = button

    private val divider: View = View(context)
        .apply {
            id = R.id.footer_divider
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dpToPx)
            setBackgroundColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_divider))
        }
    private val expandableContainer = ExpandableFrameLayout(context).apply {
        id = R.id.footer_container
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    /**
     * Lazy so that both the gradient initializer and init's attribute defaults share a single
     * instance.
     */
    private val defaultGradientLazy = lazy { createDefaultGradient(context) }
    private val defaultGradient get() = defaultGradientLazy.value
    private val fakeBottomInset = View(context).apply {
        id = R.id.footer_fake_bottom_inset
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
    }

    /**
     * A property initializer writes the backing field without calling the setter, so no background
     * exists until init assigns gradient.
     */
    var gradient: Gradient = defaultGradient
        set(value) {
            field = value
            // BOTTOM_START_TOP_END draws bottom to top; every other direction draws top to bottom.
            background = GradientDrawable(
                if (value.direction == GradientDirection.BOTTOM_START_TOP_END)
                    GradientDrawable.Orientation.BOTTOM_TOP
                else GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(value.startColor, value.endColor)
            )
            // The spacer takes the end colour only for BOTTOM_TOP; in other cases it keeps
            // whatever background it already had.
            if (field.direction == GradientDirection.BOTTOM_TOP) {
                fakeBottomInset.setBackgroundColor(field.endColor)
            }
        }

    private var currentCustomView: View? = null
    val customView: View?
        get() = currentCustomView

    private var bottomInset: Int = 0
    private var dividerAnimator: ObjectAnimator? = null

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.FooterButtonComponent, 0, 0)
        val startGradientColor =
            typedArray.getColor(R.styleable.FooterButtonComponent_yds_start_gradient_color, defaultGradient.startColor)
        val endGradientColor =
            typedArray.getColor(R.styleable.FooterButtonComponent_yds_end_gradient_color, defaultGradient.endColor)
        val paddingAttr =
            typedArray.getInt(R.styleable.FooterButtonComponent_yds_padding, Padding.MEDIUM.attrId)
        val text: String? = typedArray.getString(R.styleable.FooterButtonComponent_android_text)
        val buttonSize =
            typedArray.getButtonComponentSize(R.styleable.FooterButtonComponent_yds_button_size, defaultButtonSize)
        val buttonStyle =
            typedArray.getButtonComponentStyle(R.styleable.FooterButtonComponent_yds_button_style, defaultButtonStyle)
        val icon = typedArray.getDrawable(R.styleable.FooterButtonComponent_icon)
        button.icon = icon
        button.iconPadding = typedArray.getDimensionPixelSize(R.styleable.FooterButtonComponent_iconPadding, 0)

        val isExpanded = typedArray.getBoolean(R.styleable.FooterButtonComponent_yds_is_expanded, false)
        val isApplyBottomInset =
            typedArray.getBoolean(R.styleable.FooterButtonComponent_yds_is_apply_bottom_inset, false)
        typedArray.recycle()

        // Each inset dispatch stores the new bottom inset and reapplies the flag read from XML.
        doOnApplyWindowSystemBarsInsets {
            bottomInset = it.bottom
            setApplyBottomInset(isApplyBottomInset)
        }

        orientation = VERTICAL
        initChildViews(isExpanded)
        // The divider starts hidden, with alpha 0 and no animation.
        setDividerVisible(false, animate = false)
        // This runs after initChildViews because the margin cast needs layout params, which
        // addView supplies when the button has none.
        setButtonPadding(Padding.attrIdToPadding(paddingAttr))
        button.updateText(text)
        button.setComponentButtonSize(buttonSize)
        button.setComponentButtonStyle(buttonStyle)
        // This is the first time the setter runs, so the background is built here.
        gradient = Gradient(startGradientColor, endGradientColor)
    }

    /**
     * @param isExpand [ExpandableFrameLayout.initState].
     */
    private fun initChildViews(isExpand: Boolean) {
        expandableContainer.setInitState(isExpand)
        // super.addView(View) still goes through the overridden three-argument addView; these
        // children pass because their IDs are on its allow-list.
        super.addView(divider)
        super.addView(expandableContainer)
        super.addView(button)
        super.addView(fakeBottomInset)
    }

    private fun createButton() = ButtonComponent(context).apply {
        id = R.id.footer_button
        maxWidth = 512.dpToPx
        setComponentButtonStyle(defaultButtonStyle)
        setComponentButtonSize(defaultButtonSize)
    }

    private fun createDefaultGradient(context: Context): Gradient {
        val startColor = ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.background_page)
        return Gradient(startColor, Color.TRANSPARENT)
    }

    /**
     * Children with one of the four fixed IDs are added normally. Any other child becomes the
     * custom view, and its index and params are dropped.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        when (child.id) {
            R.id.footer_button, R.id.footer_divider, R.id.footer_container, R.id.footer_fake_bottom_inset -> super.addView(
                child,
                index,
                params
            )
            else -> setCustomView(child)
        }
    }

    /**
     * Collapses the custom view.
     * @see ExpandableFrameLayout.collapse
     */
    fun collapseCustomView() {
        // Only logs a warning; the container collapses even when it is empty.
        logMissingCustomView()
        expandableContainer.collapse()
    }

    /**
     * Expands the custom view.
     * @see ExpandableFrameLayout.expand
     */
    fun expandCustomView() {
        logMissingCustomView()
        expandableContainer.expand()
    }

    /**
     * Clears every child of the container, not only the latest custom view.
     */
    fun removeCustomView() {
        currentCustomView = null
        expandableContainer.removeAllViews()
    }

    fun setApplyBottomInset(apply: Boolean) {
        // bottomInset stays 0 until the first inset dispatch, so applying it earlier gives a
        // zero-height spacer.
        val targetHeight = if (apply) {
            bottomInset
        } else {
            0
        }
        fakeBottomInset.setHeightPx(targetHeight)
    }

    fun setButtonPadding(p: Padding) {
        (button.layoutParams as? MarginLayoutParams)?.let { params ->
            params.setMargins(p.dp, p.dp, p.dp, p.dp)
            // Reassigning the params makes the new margins take effect on the next layout.
            button.layoutParams = params
        }
    }

    /**
     * The previous view is not removed; customView refers only to the most recent one.
     */
    fun setCustomView(view: View) {
        currentCustomView = view
        expandableContainer.addView(view)
    }

    fun setDividerVisible(isVisible: Boolean, animate: Boolean) {
        if (!animate) {
            dividerAnimator?.cancel()
            divider.alpha = if (isVisible) 1f else 0f
        } else {
            dividerAnimator?.cancel()
            // The animation starts from the current alpha, so a reversal in the middle of a fade
            // continues from where it is, over 200 ms at a linear rate.
            dividerAnimator = if (isVisible) {
                ObjectAnimator.ofFloat(divider, View.ALPHA, divider.alpha, 1f)
            } else {
                ObjectAnimator.ofFloat(divider, View.ALPHA, divider.alpha, 0f)
            }
            dividerAnimator?.apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    fun updateGradient(gradient: Gradient) {
        // The setter, and so the background rebuild, is skipped when the new gradient equals the
        // current one.
        if (this.gradient != gradient) {
            this.gradient = gradient
        }
    }

    private fun logMissingCustomView() {
        if (customView == null) {
            Timber.w("FooterButtonComponent, checkCustomViewExists: custom view doesn't exist")
        }
    }

    /**
     * dp already holds pixels converted from the dp values, and attrId matches the integers of the
     * XML yds_padding attribute.
     */
    enum class Padding(val dp: Int, val attrId: Int) {
        SMALL(8.dpToPx, 0),
        MEDIUM(12.dpToPx, 1),
        LARGE(16.dpToPx, 2);

        companion object {
            /**
             * Any unknown id, for example 5, falls back to MEDIUM.
             */
            fun attrIdToPadding(attrId: Int) = when (attrId) {
                LARGE.attrId -> LARGE
                SMALL.attrId -> SMALL
                else -> MEDIUM
            }
        }
    }
}
