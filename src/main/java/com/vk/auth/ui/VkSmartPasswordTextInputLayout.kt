/*
 * Builds a password field on top of TextInputLayout: it inflates its own EditText and puts the
 * layout's password-visibility toggle and an extra image action button side by side in a
 * horizontal container at the end of the field. The constructor reads styled attributes, builds
 * the EditText and the action button, and attaches the container. The toggle view is a private
 * superclass field, so findToggleView fetches it by reflection on first need, rewires its click
 * handler and moves it to the front of the container. The toggle shows only while the EditText has
 * focus; when the field cannot be found, the toggle feature flag itself is switched instead.
 * onMeasure records the toggle's visibility before measuring and reapplies it afterwards.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.common.R
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.setOnClickListenerWithLock

class VkSmartPasswordTextInputLayout : TextInputLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The context is wrapped with a style before reaching super, so the base layout is built with
     * that theme.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.TextInputLayoutWithoutSelectableItemBG
        ), attrs, defStyleAttr
    ) {
        // One tint serves both the toggle and the action button drawable.
        iconTintList = ColorStateList.valueOf(AuthUtils.resolveColor(context, R.attr.vk_icon_outline_secondary))
        // The properties declared at the bottom have no initializers; these constructor
        // assignments initialize them and must come before any method that uses them.
        toggleClickListeners = mutableSetOf()
        actionButtonContainer = LinearLayout(context).also { it.orientation = LinearLayout.HORIZONTAL }
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.VkSmartPasswordTextInputLayout,
            defStyleAttr,
            0
        )
        val editTextId: Int
        val editTextHint: String?
        val editTextBackground: Drawable?
        val editTextLayoutId: Int
        val actionButtonId: Int
        val actionButtonDrawable: Drawable?
        val actionButtonContentDescription: String?
        try {
            // Each attribute has a fallback: the ids and layout default to the library's
            // resources, and the hint, background, drawable and description default to null.
            editTextId =
                attributes.getResourceId(R.styleable.VkSmartPasswordTextInputLayout_vk_edit_text_id, R.id.password)
            editTextHint =
                attributes.getString(R.styleable.VkSmartPasswordTextInputLayout_vk_edit_text_hint)
            editTextBackground =
                attributes.getDrawable(R.styleable.VkSmartPasswordTextInputLayout_vk_edit_text_background)
            editTextLayoutId =
                attributes.getResourceId(R.styleable.VkSmartPasswordTextInputLayout_vk_edit_text_layout, R.layout.vk_auth_password_edittext)
            actionButtonId =
                attributes.getResourceId(R.styleable.VkSmartPasswordTextInputLayout_vk_action_button_id, R.id.action_button)
            actionButtonDrawable =
                attributes.getDrawable(R.styleable.VkSmartPasswordTextInputLayout_vk_action_button_src)
            actionButtonContentDescription =
                attributes.getString(R.styleable.VkSmartPasswordTextInputLayout_vk_action_button_content_description)
            // Falls back to 44 dp, converted to pixels, when the size attribute is absent.
            innerButtonSize =
                attributes.getDimensionPixelSize(
                    R.styleable.VkSmartPasswordTextInputLayout_vk_inner_buttons_size,
                    DEFAULT_INNER_BUTTON_SIZE
                )
        } finally {
            attributes.recycle()
        }
        // Inflated without attaching so that the id, hint and background are set before addView.
        val editTextView = (LayoutInflater.from(context)
            .inflate(editTextLayoutId, this, false) as EditText)
            .also { editText ->
                editText.id = editTextId
                editText.hint = editTextHint
                // The layout's own background is kept unless the attribute supplies one.
                editTextBackground?.let { bg -> editText.background = bg }
            }
        setPasswordVisibilityToggleTintList(iconTintList)
        addView(editTextView)
        // With the floating hint off, the hint string shows inside the EditText itself.
        isHintEnabled = false
        isPasswordVisibilityToggleEnabled = true
        // The toggle starts hidden, because the field has no focus yet.
        updateToggleVisibility(false)

        editTextView.setOnFocusChangeListener { _, hasFocus -> updateToggleVisibility(hasFocus) }

        // Inflated from a layout whose button has R.id.action_button; after lookup, its id is
        // replaced by the configured one.
        actionButton = LayoutInflater.from(context)
            .inflate(R.layout.vk_auth_password_text_input_action_button, actionButtonContainer, false)
            .findViewById<ImageButton>(R.id.action_button)
            .also { button -> button.id = actionButtonId }
        setActionButtonDrawable(actionButtonDrawable)
        setActionButtonContentDescription(actionButtonContentDescription)
        // The button is a square of innerButtonSize on each side.
        actionButtonContainer.addView(actionButton, innerButtonSize, innerButtonSize)

        (getChildAt(0) as ViewGroup).addView(
            actionButtonContainer,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // Pins the container to the end of the layout's first child, centred vertically.
                it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        )
    }

    fun setActionButtonContentDescription(contentDescription: CharSequence?) {
        actionButton.contentDescription = contentDescription
    }

    // Moves the layout's own password toggle into the container next to the action button
    private fun findToggleView() {
        // Does nothing once the toggle has been found, so callers may invoke it freely.
        if (toggleView != null) return
        lookupToggleField("mPasswordToggleView")
        // The second name is tried only when the first lookup left toggleView null.
        lookupToggleField("passwordToggleView")
        toggleView?.let { toggleView ->
            toggleView.setOnClickListener { setPasswordVisibility(shouldSkipAnimations = false, isClick = true) }
            (toggleView.parent as ViewGroup).removeView(toggleView)
            toggleView.minimumWidth = innerButtonSize
            toggleView.minimumHeight = innerButtonSize
            // Index 0 places the toggle before the action button.
            actionButtonContainer.addView(
                toggleView,
                0,
                ViewGroup.LayoutParams(
                    innerButtonSize,
                    innerButtonSize
                )
            )
        }
    }

    fun setActionButtonDrawable(drawable: Drawable?) {
        // mutate() keeps the tint from affecting other users of the same drawable; a null drawable
        // hides the button.
        val drawableToSet = drawable?.mutate()?.also {
            DrawableCompat.setTintList(it, iconTintList)
        }
        actionButton.setImageDrawable(drawableToSet)
        actionButton.isVisible = drawableToSet != null
    }

    // Reads the superclass's private toggle view field by reflection; failures are ignored
    private fun lookupToggleField(fieldName: String) {
        try {
            if (toggleView != null) return
            val mPasswordToggleView = this.javaClass.superclass.getDeclaredField(fieldName)
            mPasswordToggleView.isAccessible = true
            // Any exception, such as a missing field or a wrong type, leaves toggleView null.
            toggleView = mPasswordToggleView[this] as View
        } catch (ignored: Exception) {
        }
    }

    private fun updateToggleVisibility(visible: Boolean) {
        findToggleView()
        toggleView?.apply {
            // INVISIBLE rather than GONE keeps the toggle's slot, so the action button does not
            // shift when focus changes.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } ?: run {
            // Fallback when reflection failed: enables or disables the toggle feature itself.
            isPasswordVisibilityToggleEnabled = visible
        }
        toggleView?.requestLayout()
    }

    private fun setPasswordVisibility(shouldSkipAnimations: Boolean, isClick: Boolean) {
        passwordVisibilityToggleRequested(shouldSkipAnimations)
        if (isClick) {
            // Listeners fire only on taps; switchPasswordToggle passes isClick = false, so
            // programmatic switches stay silent.
            toggleClickListeners.forEach { it.onClick(toggleView) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        findToggleView()
        // The visibility recorded here is reapplied after super.onMeasure, so measuring does not
        // override the focus-driven state.
        val shouldShow = toggleView?.isVisible ?: isPasswordVisibilityToggleEnabled
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateToggleVisibility(shouldShow)
    }

    fun switchPasswordToggle(shouldSkipAnimations: Boolean) {
        findToggleView()
        setPasswordVisibility(shouldSkipAnimations = shouldSkipAnimations, isClick = false)
    }

    fun addToggleClickListener(clickListener: OnClickListener) {
        toggleClickListeners.add(clickListener)
    }

    fun removeToggleClickListener(clickListener: OnClickListener) {
        toggleClickListeners.remove(clickListener)
    }

    fun setActionButtonClickListener(listener: OnClickListener, withLock: Boolean) {
        if (withLock) {
            actionButton.setOnClickListenerWithLock(listener::onClick)
        } else {
            actionButton.setOnClickListener(listener)
        }
    }

    /**
     * Null until reflection succeeds; it may stay null for good.
     */
    private var toggleView: View? = null
    /**
     * A set, so adding the same listener twice registers it once.
     */
    private val toggleClickListeners: MutableSet<OnClickListener>
    private val iconTintList: ColorStateList
    private val actionButtonContainer: LinearLayout
    private val innerButtonSize: Int
    private val actionButton: ImageButton

    companion object {
        private val DEFAULT_INNER_BUTTON_SIZE = VKUtils.dp(44)
    }
}
