/*
 * Builds a vertical form field that stacks a label, an EditTextComponent and a bottom hint, and
 * switches the label and hint between secondary and error colours. Setting isHasError picks the
 * error or regular hint text, animates the colour change and expands or collapses the hint. Any
 * text edit resets isHasError to false. The hint is expanded and collapsed by switching its height
 * between WRAP_CONTENT and 0, driven by both the error state and the inner field's focus. Focus
 * events from the inner field are passed to a list of listeners, which may include a delayed
 * keyboard show/hide listener chosen by setOnFocusChangeKeyboardReactionType.
 */
package com.selmetec.youla.design.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.design_resources.R as DesignResourcesR
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.setBackgroundResourceWithSafePadding
import com.selmetec.youla.design.util.ktx.LabelEditStyle
import com.selmetec.youla.design.util.ktx.toLabelEditStyle

/**
 * Text, input type, key listener, filters, gravity and enabled state are passed straight through
 * to the inner field, so this layout keeps no copy of them.
 */
@SuppressLint("SetTextI18n")
class LabelEditTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * ORIGINAL lets the inner field open the soft keyboard on focus by itself; MANUALLY turns that
     * off and opens or closes the keyboard after a delay through keyboardFocusListener; NONE turns
     * it off with nothing in its place.
     */
    enum class OnFocusChangeKeyboardReactionType {
        ORIGINAL,
        MANUALLY,
        NONE
    }

    private val labelView = TextComponent(context)
    val editTextComponent = EditTextComponent(context)
    private val bottomHintView = TextComponent(context)
    private val horizontalPadding: Int
    private val verticalPadding: Int
    private val horizontalMargin: Int
    private val errorColor: Int
    private val secondaryColor: Int
    private val hintColor: Int
    private val primaryColor: Int
    /**
     * Every focus change of the inner field is forwarded to these listeners in insertion order;
     * addFocusChangeListener does not check for duplicates, so a listener added twice is called
     * twice.
     */
    private val focusChangeListeners = mutableListOf<OnFocusChangeListener>()
    /**
     * Defers the keyboard update by KEYBOARD_DELAY_MS and registers a detach listener, so a view
     * that leaves the window before the delay ends never runs the pending update. Whichever path
     * finishes first unregisters the detach listener, so each focus change leaves no listener
     * behind.
     */
    private val keyboardFocusListener = OnFocusChangeListener { _, hasFocus ->
        lateinit var detachListener: View.OnAttachStateChangeListener
        // The Runnable reads detachListener only when it runs, and by then the assignment below
        // has happened, which is why the variable can be lateinit.
        val keyboardUpdate = Runnable {
            removeOnAttachStateChangeListener(detachListener)
            updateKeyboard(hasFocus)
        }
        postDelayed(keyboardUpdate, KEYBOARD_DELAY_MS)
        // drop the pending keyboard update once the view is detached
        detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                removeCallbacks(keyboardUpdate)
            }
        }
        addOnAttachStateChangeListener(detachListener)
    }

    /**
     * The field is written last on purpose, because animateToState compares the stored old value
     * with the new one and does nothing when they match. For the same reason,
     * updateBottomHintVisibility still sees the old value on the next line. On a false-to-true
     * switch it therefore expands the hint only when a regular hint exists; otherwise the error
     * hint is expanded by the animation's start callback.
     */
    var isHasError: Boolean = false
        set(value) {
            bottomHintView.isSelected = value
            labelView.isSelected = value
            setCurrentBottomHintText(value)

            if (value) updateBottomHintVisibility(true)
            else collapseBottomHintIfBlank()

            field = value
        }

    /** Text hint for bottom view */
    private var bottomHintText: CharSequence? = null

    /** Text hint for bottom view in error state */
    private var errorHintText: CharSequence? = null

    /**
     * Holds the running colour and alpha animation, so that the next state change can cancel it
     * before starting its own.
     */
    private var runningAnimatorSet: AnimatorSet? = null

    /** Text from [EditText] */
    var text: CharSequence
        get() = editTextComponent.text ?: ""
        set(value) = editTextComponent.updateText(value)

    var inputType: Int
        get() = editTextComponent.inputType
        set(value) {
            editTextComponent.inputType = value
        }

    var keyListener: KeyListener?
        get() = editTextComponent.keyListener
        set(value) {
            editTextComponent.keyListener = value
        }

    var isLabelVisible: Boolean
        get() = labelView.isVisible
        set(value) {
            labelView.isVisible = value
        }

    val editableText: Editable?
        get() = editTextComponent.editableText

    var filters: Array<InputFilter>
        get() = editTextComponent.filters
        set(value) {
            editTextComponent.filters = value
        }

    var isEditEnabled: Boolean
        get() = editTextComponent.isEnabled
        set(value) {
            editTextComponent.isEnabled = value
        }

    /**
     * Dimensions and colours are read first because the style helpers use them. The children are
     * styled before the XML attributes are applied, so attribute values override the defaults.
     */
    init {
        orientation = VERTICAL

        horizontalPadding = resources.getDimensionPixelSize(DesignResourcesR.dimen.yds_dp16)
        verticalPadding = resources.getDimensionPixelSize(DesignResourcesR.dimen.yds_dp12)
        horizontalMargin = resources.getDimensionPixelSize(DesignResourcesR.dimen.yds_dp8)
        errorColor = context.getColorCompat(DesignResourcesR.color.text_error)
        secondaryColor = context.getColorCompat(DesignResourcesR.color.text_secondary)
        hintColor = context.getColorCompat(DesignResourcesR.color.text_hint)
        primaryColor = context.getColorCompat(DesignResourcesR.color.text_primary)



        styleEditText(editTextComponent)
        styleLabel(labelView)
        styleBottomHint(bottomHintView)

        // The constructor's defStyleAttr is not passed here, so only the given attrs and the theme
        // supply values; the array is recycled inside applyAttributes.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LabelEditTextComponent, 0, 0)
        applyAttributes(a)

        // after style attributes, hasError must be update state
        isHasError = false

        // visible for error hint on OnCreated
        updateBottomHintVisibility(editTextComponent.isFocused)

        // add views
        addView(labelView)
        // The order in which the children are added sets the vertical stack: label, then field,
        // then hint.
        addView(editTextComponent)
        addView(bottomHintView)

        // In the layout editor preview, fills in a sample label, four lines of text and a hint,
        // and forces the hint open.
        if (isInEditMode) {
            labelView.text = labelView.text.toString().orOther("Label")
            text = """
                            This edit text 1
                            This edit text 2
                            This edit text 3
                            This edit text 4
                        """.trimIndent()
            bottomHintView.text = bottomHintView.text.toString().orOther("Bottom hint")
            updateBottomHintVisibility(true)
        }
    }

    /**
     * Gravity is redirected to the inner field's text, so this LinearLayout's own arrangement of
     * its children is not affected.
     */
    override fun getGravity(): Int = editTextComponent.gravity

    override fun setGravity(gravity: Int) {
        editTextComponent.gravity = gravity
    }

    /**
     * Sets the text of error hint view
     */
    fun setErrorHint(text: CharSequence? = null) {
        // Only changes the text that is shown. Because isHasError equals the argument,
        // animateToState returns at once, so no animation runs and the hint's expanded height is
        // left as it is.
        this.errorHintText = text
        setCurrentBottomHintText(isHasError)
    }

    /**
     * Sets the text of bottom hint view
     */
    fun setBottomHint(text: CharSequence? = null) {
        // As with setErrorHint, the new text appears at once only outside the error state, and the
        // hint height is not changed here.
        this.bottomHintText = text
        setCurrentBottomHintText(isHasError)
    }

    /**
     * Sets the text of label view
     */
    fun setLabel(text: CharSequence?) {
        labelView.updateText(text)
    }

    /**
     * Add listener for focus change event from Edit Text
     */
    fun addFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.add(listener)
    }

    fun removeFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.remove(listener)
    }

    /**
     * Add listener for text change event from Edit Text
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        editTextComponent.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        editTextComponent.removeTextChangedListener(watcher)
    }

    /**
     * Set cursor at end position
     */
    fun setCursorEndPosition() {
        editTextComponent.setCursorEndPosition()
    }

    /**
     * Removes the highlight color of clicked links in the bottom hint.
     */
    fun noHighlightClick() {
        // Clicked links in the hint are highlighted in transparent instead of the default colour.
        bottomHintView.setHighlightColor(context.getColor(DesignResourcesR.color.transparent))
    }

    /**
     * The background goes on the inner field, not on this layout.
     */
    fun applyStyle(@DrawableRes backgroundResId: Int) {
        editTextComponent.run {
            setBackgroundResourceWithSafePadding(backgroundResId)
        }
    }

    fun setEditHint(text: CharSequence?) {
        editTextComponent.hint = text
    }

    fun setComponentLines(lines: Int) {
        editTextComponent.setLines(lines)
    }

    fun setComponentMaxLines(lines: Int) {
        editTextComponent.maxLines = lines
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setEditStyle(style: LabelEditStyle) {
        when (style) {
            LabelEditStyle.REGULAR -> {
                applyStyle(DesignResourcesR.drawable.shape_r8_ui_foreground)
            }
            LabelEditStyle.INVERSE -> {
                applyStyle(DesignResourcesR.drawable.shape_r8_ui_card)
            }
        }
    }

    /**
     * Requests focus of inner EditText
     */
    fun requestEditFocus(): Boolean {
        // Gaining focus triggers the inner field's focus listener, which updates the hint's
        // visibility and notifies every registered focus listener.
        return editTextComponent.requestFocus()
    }

    /**
     * Sets inner EditText callback behavior for focus changes
     */
    fun setOnFocusChangeKeyboardReactionType(
        keyboardReaction: OnFocusChangeKeyboardReactionType
    ) {
        // Selecting MANUALLY more than once adds keyboardFocusListener only once, thanks to the
        // contains check. ORIGINAL and NONE both remove it again.
        when (keyboardReaction) {
            OnFocusChangeKeyboardReactionType.MANUALLY -> {
                editTextComponent.setShowSoftInputOnFocus(false)
                if (!focusChangeListeners.contains(keyboardFocusListener)) {
                    focusChangeListeners.add(keyboardFocusListener)
                }
            }
            OnFocusChangeKeyboardReactionType.ORIGINAL -> {
                editTextComponent.setShowSoftInputOnFocus(true)
                focusChangeListeners.remove(keyboardFocusListener)
            }
            OnFocusChangeKeyboardReactionType.NONE -> {
                editTextComponent.setShowSoftInputOnFocus(false)
                focusChangeListeners.remove(keyboardFocusListener)
            }
        }
    }

    /**
     * Animates a height change between WRAP_CONTENT and 0, together with a top margin of
     * verticalPadding or 0, using a 150 ms ChangeBounds transition on this layout. Visibility is
     * never changed, so a collapsed hint stays VISIBLE with zero height.
     */
    private fun setBottomHintExpanded(
        bottomHintView: TextComponent,
        expand: Boolean
    ) {
        TransitionManager.beginDelayedTransition(this, ChangeBounds().setDuration(150L))
        bottomHintView.layoutParams.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        (bottomHintView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (expand) verticalPadding else 0
        bottomHintView.requestLayout()
    }

    /**
     * In the error state with a non-blank error text, the hint is always expanded. Otherwise it
     * follows showBottom, but only when the regular hint is non-blank; when both texts are blank,
     * nothing changes. For example, with the hint "Max 10" and no error, gaining focus expands it
     * and losing focus collapses it.
     */
    private fun updateBottomHintVisibility(showBottom: Boolean) {
        if (isHasError && !errorHintText.isNullOrBlank()) {
            setBottomHintExpanded(bottomHintView, true)
        } else if (!bottomHintText.isNullOrBlank()) {
            setBottomHintExpanded(bottomHintView, showBottom)
        }
    }

    /**
     * When a regular hint exists, the current height is kept, so a focused field keeps showing its
     * hint after an error is cleared.
     */
    private fun collapseBottomHintIfBlank() {
        if (!bottomHintText.isNullOrBlank()) return

        setBottomHintExpanded(bottomHintView, false)
    }

    /**
     * The new text is set at once and set again at the midpoint of the alpha animation.
     */
    private fun setCurrentBottomHintText(isHasError: Boolean) {
        updateBottomHintText(isHasError)
        animateToState(isHasError)
    }

    /**
     * android:maxLines defaults to Integer.MAX_VALUE and android:inputType defaults to
     * TYPE_CLASS_TEXT when they are absent.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun applyAttributes(a: TypedArray) {
        editTextComponent.hint = a.getString(R.styleable.LabelEditTextComponent_yds_edit_hint)
        val lines = a.getInt(R.styleable.LabelEditTextComponent_android_lines, -1)
        this.setComponentLines(lines)

        val maxLines = a.getInt(R.styleable.LabelEditTextComponent_android_maxLines, Integer.MAX_VALUE)
        this.setComponentMaxLines(maxLines)

        inputType = a.getInt(R.styleable.LabelEditTextComponent_android_inputType, InputType.TYPE_CLASS_TEXT)

        val digitKey: CharSequence? =
            a.getText(R.styleable.LabelEditTextComponent_android_digits)
        // android:digits limits the accepted characters through a DigitsKeyListener; without it,
        // the key listener is left alone.
        digitKey?.run {
            keyListener = DigitsKeyListener.getInstance(this.toString())
        }
        setGravity(a.getInt(R.styleable.LabelEditTextComponent_android_gravity, -1))
        editTextComponent.isVerticalScrollBarEnabled = true
        editTextComponent.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        editTextComponent.overScrollMode = OVER_SCROLL_ALWAYS
        // With the defaults (lines -1, maxLines MAX_VALUE), maxLines > 1 holds. The touch handler
        // is therefore attached unless maxLines is set to 1 or less and lines is not above 1.
        if (lines > 1 || maxLines > 1) {
            editTextComponent.setOnTouchListener { view, event -> LabelEditTextComponent.onMultilineTouch(view, event) }
        } // touch event is not needed for single-line EditText
        // isHasError is still false at this point, so the regular hint text is the one shown.
        setBottomHint(a.getString(R.styleable.LabelEditTextComponent_yds_bottom_hint))
        setErrorHint(a.getString(R.styleable.LabelEditTextComponent_yds_error_hint))
        labelView.text = a.getString(R.styleable.LabelEditTextComponent_yds_label)
        isLabelVisible =
            a.getBoolean(R.styleable.LabelEditTextComponent_yds_is_label_visible, true)

        // The stored int is mapped to a LabelEditStyle, with REGULAR as the default.
        val styleEditType = a.getInt(R.styleable.LabelEditTextComponent_yds_label_edit_style, LabelEditStyle.REGULAR.value)
        this.setEditStyle(styleEditType.toLabelEditStyle())
        // Recycled last; the TypedArray must not be read after this call.
        a.recycle()
    }

    /**
     * Sets the error or the regular color to the bottom hint and the label
     */
    private fun updateTextColors(isHasError: Boolean) {
        // Used only on the path without animation; otherwise the colour animator sets the same
        // colours frame by frame.
        val targetTextColor = if (isHasError) {
            errorColor
        } else {
            secondaryColor
        }

        bottomHintView.setTextColor(targetTextColor)
        labelView.setTextColor(targetTextColor)
    }

    /**
     * Update bottom hint text when hasError state is changed
     */
    private fun updateBottomHintText(isHasError: Boolean) {
        // A null text is passed through, which leaves the hint empty.
        val hintText = if (isHasError) {
            errorHintText
        } else {
            bottomHintText
        }
        bottomHintView.updateText(hintText)
    }

    /**
     * Show keyboard for edit Text via InputMethodManager
     */
    private fun updateKeyboard(hasFocus: Boolean) {
        // When the root window insets are unavailable, for example while the view is detached, the
        // keyboard is treated as closed, so it is never hidden in that case. Showing the keyboard
        // does not depend on its current state.
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val isKeyboardOpen = ViewCompat.getRootWindowInsets(this)
            ?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
        if (hasFocus) {
            inputMethodManager.showSoftInput(editTextComponent, InputMethodManager.SHOW_IMPLICIT)
        } else if (!hasFocus && isKeyboardOpen) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Single-line caption with horizontal and bottom margins of horizontalMargin; the top margin
     * keeps the LayoutParams default.
     */
    private fun styleLabel(label: TextComponent) {
        label.apply {
            maxLines = 1
            setComponentTextStyle(TextStyle.CAPTION_1)
            setTextColor(secondaryColor)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(horizontalMargin, topMargin, horizontalMargin, horizontalMargin)
            }
            text = null
        }
    }

    private fun styleBottomHint(bottomHint: TextComponent) {
        bottomHint.apply {
            setComponentTextStyle(TextStyle.CAPTION_1)
            setTextColor(secondaryColor)

            // Computed once, during construction, when isHasError is still false;
            // setBottomHintExpanded later overwrites this top margin.
            val padding = if (isHasError || editTextComponent.hasFocus()) {
                verticalPadding
            } else {
                0
            }

            // Makes links in the hint text clickable.
            this.movementMethod = LinkMovementMethod.getInstance()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Starts collapsed at height 0; setBottomHintExpanded opens it.
                height = 0
                setMargins(horizontalMargin, padding, horizontalMargin, bottomMargin)
            }
            text = null
        }
    }

    private fun styleEditText(editText: EditTextComponent) {
        editText.apply {
            id = R.id.label_edit_text
            // By default, the field opens the keyboard on focus by itself.
            setOnFocusChangeKeyboardReactionType(OnFocusChangeKeyboardReactionType.ORIGINAL)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setHintTextColor(hintColor)
            setTextColor(primaryColor)
            // Clears the error on every text change, including changes made through the text
            // setter, so an error must be set after any text it refers to.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    isHasError = false
                }
            })
            setComponentTextStyle(TextStyle.TITLE_1)
            // Hint visibility is updated before the external listeners run. Replacing the inner
            // field's onFocusChangeListener from outside would skip both steps; use
            // addFocusChangeListener instead.
            onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                updateBottomHintVisibility(hasFocus)
                focusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
            }
            // The field starts unfocused, so the hint starts collapsed.
            clearFocus()
        }
    }

    /**
     * Animate size and text status change.
     */
    private fun animateToState(showBottom: Boolean) {
        // Runs before isHasError is stored, so equal values mean the state did not change and
        // there is nothing to animate.
        if (isHasError == showBottom) return
        val (fromColor, toColor) = if (showBottom) {
            secondaryColor to errorColor
        } else {
            errorColor to secondaryColor
        }

        // ArgbEvaluator blends between the two colour ints, and each frame is applied to both the
        // label and the hint.
        val colorAnimatable = ValueAnimator
            .ofObject(ArgbEvaluator(), fromColor, toColor)
            .apply {
                addUpdateListener { animation ->
                    updateAnimatedColors(this@LabelEditTextComponent, animation)
                }
            }

        // Dims the hint from 1 to 0.75 and back (one REVERSE repeat). The text is swapped at the
        // repeat, its dimmest point. Because the AnimatorSet's 150 ms duration applies to each
        // child, the dim-and-return takes about 300 ms, while the colour change takes 150 ms.
        val alphaAnimatable =
            ObjectAnimator
                .ofFloat(bottomHintView, ALPHA, 1f, 0.75f)
                .apply {
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                updateBottomHintText(showBottom)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // nothing to do
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // nothing to do
                            }

                            override fun onAnimationStart(animation: Animator) {
                                // Expands the hint at the start, except when switching into the
                                // error state with a null error text.
                                if (errorHintText == null && showBottom) return
                                setBottomHintExpanded(bottomHintView, true)
                            }
                        }
                    )
                    repeatCount = 1
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = DecelerateInterpolator()
                }


        // when animation is not required
        if (!showBottom && bottomHintView.visibility != View.VISIBLE) {
            // Only reached when clearing an error while the hint is not VISIBLE. Since collapsing
            // never changes visibility, this path applies only when the hint's visibility was
            // changed from elsewhere.
            updateBottomHintText(showBottom)
            updateTextColors(showBottom)
        } else {
            // animate color and alpha
            runningAnimatorSet?.cancel()
            // Any set still running was cancelled just above, so only one colour animation writes
            // the text colours at a time.
            runningAnimatorSet = AnimatorSet()
                .apply {
                    playTogether(alphaAnimatable, colorAnimatable)
                    duration = 150L
                }
                .apply { start() }
        }
    }

    companion object {
        private const val KEYBOARD_DELAY_MS = 200L

        /**
         * Updates bottom hint and label colors from the animated value
         */
        private fun updateAnimatedColors(
            component: LabelEditTextComponent,
            animator: ValueAnimator
        ) {
            // The animated value is an Int because both ends of the ArgbEvaluator are colour ints.
            component.bottomHintView.setTextColor(animator.animatedValue as Int)

            component.labelView.setTextColor(animator.animatedValue as Int)
        }

        /**
         * Keeps touches in a focused multiline field with text from being intercepted by the parent
         */
        private fun onMultilineTouch(view: View, motionEvent: MotionEvent): Boolean {
            // While the field is focused and has text, the parent is asked not to intercept
            // touches, so drags scroll the field's own text. Returning false still lets the field
            // handle the event. ACTION_SCROLL releases the parent again and is consumed. A view
            // that is not an EditTextComponent counts as empty and is left alone.
            val editText = view as? EditTextComponent
            val hasText: Boolean = !editText?.text.isNullOrEmpty()
            if (view.hasFocus() && hasText) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                val scrollEvent = motionEvent.action and MotionEvent.ACTION_MASK
                if (scrollEvent == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
            return false
        }
    }
}
