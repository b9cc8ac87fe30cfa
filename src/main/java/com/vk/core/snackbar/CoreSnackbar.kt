/*
 * Builds a floating message bar and shows it through VkSnackbarManager. Builder gathers options
 * and create() packs them into read-only holder classes; show() hands the private callback to the
 * manager, which later calls back into internalShow and internalHide. On show, the bar's view is
 * inflated and attached to either a chosen ViewGroup or a window's content, then animated in by
 * VkSnackbarAnimator. On a manual hide, a swipe, or the bound view leaving its window, the view is
 * removed and the manager is told through onDismissed. windowRef and viewGroupRef hold the single
 * target: setting either one clears the other, and detachView clears both, so each show resolves
 * its container again.
 */
package com.vk.core.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.vk.core.contract.ImageRequest
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setLayoutGravity
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.toActivitySafe
import com.vk.core.extensions.visibleOrGone
import com.vk.core.ui.floating_view.FloatingViewGesturesHelper
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import java.lang.ref.WeakReference
import kotlin.ReplaceWith
import kotlin.jvm.JvmOverloads

/**
 * The constructor is private, so instances come only from Builder.create(), which also sets
 * onHideListener. Each argument is a read-only group of options that later steps only read.
 */
class CoreSnackbar private constructor(
    val context: Context,
    private val text: VkSnackbarViewsText,
    private val toggles: VkSnackbarToggles,
    private val margin: VkSnackbarMargin,
    private val views: VkSnackbarViews,
    private val styleAttribute: VkSnackbarStyleAttribute,
    private val listeners: VkSnackbarListeners,
    private val icon: VkSnackBarIcon,
    private val image: VkSnackBarImage,
    private val layoutParams: VkSnackbarLayoutParams
) {

    /**
     * Holds the inflated root while it is attached. It is non-null only between a successful
     * attachView and the next detachView, and the animator, the accessibility calls and the
     * removal step all read it.
     */
    private var snackbarView: View? = null

    /**
     * Setting a non-null window drops any ViewGroup target, so at most one container is set at a
     * time. Setting null leaves the other reference as it was.
     */
    private var windowRef: WeakReference<Window>? = null
        set(value) {
            field = value
            if (value != null) {
                viewGroupRef = null
            }
        }

    /**
     * Mirrors windowRef's setter. If both are somehow set, attachView still tries the ViewGroup
     * first as long as its referent is alive.
     */
    private var viewGroupRef: WeakReference<ViewGroup>? = null
        set(value) {
            field = value
            if (value != null) {
                windowRef = null
            }
        }

    /**
     * Receives the reason from onHidden or hideCompleted. It is not called when internalHide runs
     * with no animator.
     */
    var onHideListener: ((HideReason) -> Unit)? = null
    /**
     * Called from showCompleted, that is, once the animator reports that the show has finished.
     */
    var onShowListener: (() -> Unit)? = null

    val message: CharSequence? get() = text.message

    /**
     * Created anew in each internalShow and set back to null when a hide completes. internalHide
     * checks whether it is present to choose between animating out and detaching at once.
     */
    private var animator: VkSnackbarAnimator? = null

    /**
     * Registered on views.boundView in attachView and removed in detachView. When the bound view
     * leaves its window, the bar is hidden at once with RootViewDetached and no hide animation
     * runs.
     */
    private val boundViewAttachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // do nothing
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (views.boundView == null) return

            // Setting the view to GONE here makes the bar disappear right away, before onHidden
            // removes it from its parent.
            snackbarView?.visibility = View.GONE
            onHidden(HideReason.RootViewDetached)
        }
    }

    /**
     * The immediate hide path, used by a swipe and by the bound view detaching. It skips the hide
     * animation but takes the same steps as hideCompleted: it clears the animator, tells the
     * manager, notifies the listener and detaches the view.
     */
    private fun onHidden(hideReason: HideReason) {
        animator = null
        VkSnackbarManager.onDismissed(callback)
        onHideListener?.invoke(hideReason)
        detachView()
    }

    /**
     * Identifies this bar to VkSnackbarManager. show, dismiss, isShown, and the timeout pause and
     * resume all pass this same object, and the manager drives showing and hiding back through it.
     */
    private val callback = object : VkSnackbarManager.Callback {

        override fun dismiss(hideReason: HideReason) {
            internalHide(hideReason)
        }

        override fun show() {
            internalShow()
        }
    }

    /**
     * Checks only whether the manager's current entry is this callback. It does not look at
     * whether the view is attached or visible.
     */
    fun isShown(): Boolean = VkSnackbarManager.isCurrent(callback)

    /**
     * resolveContainer runs before the manager is asked, so the container is known before
     * attachView reads it later from internalShow. Because it runs after showInViewGroup or
     * showInWindow have stored their target, a container found through a provider in the context
     * chain replaces that explicit target.
     */
    fun show(): CoreSnackbar {
        resolveContainer()
        VkSnackbarManager.show(callback, layoutParams.showDuration)
        return this
    }

    fun showInViewGroup(viewGroup: ViewGroup): CoreSnackbar {
        viewGroupRef = WeakReference(viewGroup)
        return show()
    }

    fun showInWindow(window: Window): CoreSnackbar {
        windowRef = WeakReference(window)
        return show()
    }

    /**
     * Only sends the request to the manager. The view animates out when the manager calls
     * callback.dismiss, which leads to internalHide with the reason Manual.
     */
    fun hide() {
        dismissWithReason(HideReason.Manual)
    }

    /**
     * Walks the [context] chain to find the nearest [VkSnackbarContainerProvider] and stores its
     * container as a weak reference.
     */
    private fun resolveContainer() {
        var ctx: Context? = context
        while (ctx != null && ctx !is VkSnackbarContainerProvider) {
            // A context that is not a ContextWrapper ends the walk with null. In that case nothing
            // is stored and any target set earlier is kept, which also happens when the provider
            // returns a null container.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        (ctx as? VkSnackbarContainerProvider)?.getSnackbarContainer()?.let { container ->
            when (container) {
                is VkSnackbarContainer.Window -> windowRef = WeakReference(container.window)
                is VkSnackbarContainer.ViewGroup -> viewGroupRef =
                    WeakReference(container.viewGroup)
            }
        }
    }

    private fun dismissWithReason(reason: HideReason) {
        VkSnackbarManager.dismiss(callback, reason)
    }

    /**
     * The icon holder passed in is never null, so the view is first made visible and then hidden
     * again on the next lines if the holder has no drawable. For example, a Builder without
     * setIcon leaves the drawable null, so the view ends up GONE.
     */
    private fun bindIcon(view: ImageView, icon: VkSnackBarIcon?) {
        view.visibleOrGone(icon != null)
        if (icon != null) {
            icon.iconColor?.let { view.setColorFilter(it) }
            view.setMarginStart(margin.iconLeftMargin)
            view.setMarginEnd(margin.iconRightMargin)
            icon.icon?.let(view::setImageDrawable) ?: view.setGone()
            // A Size overrides the layout's width and height with its raw values. Leaving it null
            // keeps the sizes from the layout.
            icon.iconSize?.let {
                view.layoutParams.width = it.width
                view.layoutParams.height = it.height
            }
        }
    }

    private fun setupContentViews(root: VkSnackbarContentLayout) {
        setupMessageText(root)
        bindActionButton(root)
    }

    /**
     * Without button text the button is GONE. The touch and click handlers are attached only when
     * a listener exists, and Builder.setButton always sets the text and the listener together.
     */
    private fun bindActionButton(root: VkSnackbarContentLayout) {
        with(root.findViewById<TextView>(R.id.btn_action)) {
            this@CoreSnackbar.text.buttonText?.let { this.text = it } ?: this.setGone()
            listeners.buttonListener?.let { listener ->
                setOnTouchListener { v, event -> onButtonTouch(v, event) }
                // The listener receives the snackbar, not the view. Nothing here hides the bar, so
                // the listener must call hide() itself if it wants that.
                setOnClickListenerWithLock { invokeButtonListener(listener, this@CoreSnackbar, it) }
            }
            // The text appearance is applied before the explicit color. A color set after an
            // appearance wins over the appearance's own color, and the message text uses the same
            // order.
            styleAttribute.buttonTextAppearance?.let { TextViewCompat.setTextAppearance(this, it) }
            styleAttribute.buttonTextColor?.let { setTextColor(it) }
        }
    }

    private fun setupMessageText(root: VkSnackbarContentLayout) {
        with(root.findViewById<TextView>(R.id.tv_message)) {
            // A null message leaves whatever text the layout already holds.
            this@CoreSnackbar.text.message?.let { text = it }
            styleAttribute.messageTextAppearance?.let { TextViewCompat.setTextAppearance(this, it) }
            applyMessageTextParams(this, root)
            styleAttribute.messageTextColor?.let { setTextColor(it) }
        }
    }

    private fun applyMessageTextParams(
        tView: TextView,
        root: VkSnackbarContentLayout
    ) {
        with(layoutParams.messageTextCustomParams) {
            messageTextEllipsize?.let { tView.ellipsize = it }
            // A value of 0 means the layout's own setting is kept. Otherwise the TextView and the
            // content layout both get the same count; for example, setMessageTextLines(2) sets
            // both to 2.
            if (messageTextMaxLines != 0) {
                tView.maxLines = messageTextMaxLines
                root.maxLines = messageTextMaxLines
            }
            // A value of 0 is treated as unset, so an end margin of exactly 0 cannot be forced
            // through this option.
            if (messageTextMarginEnd != 0) {
                tView.setMarginEnd(messageTextMarginEnd)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createContentView(contentView: ViewGroup): View {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.vk_snackbar, contentView, false)
        styleAttribute.backgroundColor?.let { view.setBackgroundColor(it) }

        // Rounded clipping uses DEF_SPACING as the corner radius. It is computed from the view's
        // current width and height each time the outline is queried, so it follows size changes.
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(outlineView: View, outline: Outline) {
                outline.setRoundRect(0, 0, outlineView.width, outlineView.height, DEF_SPACING)
            }
        }
        view.elevation = ELEVATION

        val root =
            view.findViewById<VkSnackbarContentLayout>(R.id.vk_snackbar_content)
        val frame = view.findViewById<ViewGroup>(R.id.additional_view_frame)
        // The custom view fills the frame's width, and the standard content layout is hidden so
        // only the custom content shows.
        views.customView?.let { custom ->
            frame.addView(custom, MATCH_PARENT, WRAP_CONTENT)
            root.visibility = View.GONE
        } ?: run {
            setupContentViews(root)
            val iconView = view.findViewById<ImageView>(R.id.iv_icon).also {
                bindIcon(it, icon)
            }
            val avatarView = view.findViewById<VKPlaceholderView>(R.id.iv_avatar)
            val avatarBadgeView = view.findViewById<ImageView>(R.id.iv_avatar_badge)
            // The avatar becomes visible only when an ImageRequest exists. The controller's view
            // replaces the placeholder, and the image loads only if that replacement succeeded.
            // Circle cropping follows isCircleImage, which Builder.setIcon(request) sets to true
            // by default.
            with(image) {
                imageRequest?.let {
                    avatarView.setVisible()
                    if (avatarView.replaceWith(it.controller.view)) {
                        it.controller.load(
                            it.url,
                            VKImageController.ImageParams(
                                scaleType = VKImageController.ScaleType.CENTER_CROP,
                                roundAsCircle = toggles.isCircleImage
                            )
                        )
                    }
                } ?: run {
                    avatarView.setGone()
                }
                imageBadge?.let {
                    avatarBadgeView.setVisible()
                    avatarBadgeView.setImageDrawable(it)
                } ?: run {
                    avatarBadgeView.setGone()
                }
            }
            // Reads visibility after the steps above have set it, so the content layout learns
            // whether a leading icon or avatar is actually shown.
            root.updateMarginStart(iconView.isVisible || avatarView.isVisible)
        }
        with(this) {
            // A swipe hides the bar at once through onHidden(Swipe). A touch pauses the manager's
            // timeout for this bar and a release restores it. The swipe direction and dismiss
            // factor come from the Builder, which defaults them to VerticalBottom and 0.7f.
            FloatingViewGesturesHelper
                .newBuilder()
                .onSwiped { handleSwipe(this, it) }
                .onTouch { pauseTimeoutOnTouch(this, it) }
                .onRelease { resumeTimeoutOnRelease(this, it) }
                .setTouchSlopFactor(0.25f)
                .setSwipeDirection(layoutParams.swipeDirection)
                .setDismissFactor(layoutParams.dismissFactor)
                .apply {
                    if (layoutParams.disableHapticFeedbackOnLongPress) {
                        disableHapticFeedbackOnLongPress()
                    }
                }
                .build(view)
            // The tap listener returns a Boolean. A true result hides the bar through hide(), with
            // the reason Manual; a false result leaves it on screen.
            listeners.tapListener?.let { listener ->
                view.setOnClickListener { invokeTapListener(listener, this, it) }
            }
        }

        return view
    }

    /**
     * A live ViewGroup target comes first. Otherwise the explicit window is used, or else the
     * window of the activity reached from context. If none is available, nothing is attached and
     * snackbarView stays null.
     */
    private fun attachView() {
        val currentWindow = windowRef?.get()
        var snackbarRootView: View? = null
        val viewGroup = viewGroupRef?.get()
        if (viewGroup != null) {
            val rootView = createContentView(viewGroup)
            val lp = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(
                    margin.leftMargin,
                    margin.topMargin,
                    margin.rightMargin,
                    margin.bottomMargin
                )
            }
            viewGroup.addView(rootView, lp)
            // This path uses plain margin params with no gravity, so gravity is applied after
            // addView, and only when setGravityForViewGroup was called.
            layoutParams.viewGroupGravity?.let { gravity -> rootView.setLayoutGravity(gravity) }
            snackbarRootView = rootView
        } else {
            (currentWindow ?: context.toActivitySafe()?.window)?.let { window ->
                val rootView = createContentView(window.decorView as ViewGroup)
                // The vertical gravity comes from isFromTop and is combined with
                // horizontalGravity. With the defaults this is Gravity.BOTTOM or Gravity.LEFT. The
                // margins are applied on both paths.
                val lp = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    (if (toggles.isFromTop) Gravity.TOP else Gravity.BOTTOM) or layoutParams.horizontalGravity
                ).apply {
                    setMargins(
                        margin.leftMargin,
                        margin.topMargin,
                        margin.rightMargin,
                        margin.bottomMargin
                    )
                }
                window.addContentView(rootView, lp)
                // Called only on the window path, after the view has been added, with the window
                // and the new view.
                listeners.onAttachToWindow?.invoke(window, rootView)
                snackbarRootView = rootView
            }
        }
        // INVISIBLE keeps the view in layout while hiding it until the animator shows it. When
        // nothing was attached, the method returns here, so no bound-view listener is registered
        // and snackbarView is not set.
        snackbarRootView?.apply { setInvisible() }
            ?: return
        views.boundView?.addOnAttachStateChangeListener(boundViewAttachStateListener)
        snackbarView = snackbarRootView
    }

    private fun detachView() {
        // Clean up
        (snackbarView?.parent as ViewGroup?)?.apply { removeView(snackbarView) }
        // Unregistering here pairs with the registration in attachView, so a later detach of the
        // bound view cannot hide a bar that is already gone.
        views.boundView?.removeOnAttachStateChangeListener(boundViewAttachStateListener)
        // Both targets are cleared explicitly because the setters clear the other one only on a
        // non-null value. The next show then resolves its container again.
        windowRef = null
        viewGroupRef = null
        snackbarView = null
    }

    // Show can be occurred only after attach
    internal fun internalShow() {
        // The animator's offset is the top or bottom margin, depending on isFromTop. If attachView
        // attached nothing, no animator is created, so showCompleted never runs and the manager
        // never receives onShown.
        attachView()
        snackbarView?.let {
            animator = VkSnackbarAnimator(
                it,
                if (toggles.isFromTop) margin.topMargin else margin.bottomMargin,
                toggles.isFromTop
            )
        }
        // The completion listener is set before show starts, so the end of the animation reaches
        // showCompleted.
        animator?.onShowListener = ::showCompleted
        animator?.show(toggles.showAnimation)
    }

    /**
     * With an animator, the hide animation runs (using the same showAnimation flag as the show)
     * and hideCompleted then finishes the work. Without one, only detachView runs, so neither
     * manager.onDismissed nor onHideListener is called on that path.
     */
    internal fun internalHide(hideReason: HideReason) {
        val currentAnimator = animator
        if (currentAnimator != null) {
            currentAnimator.onHideListener = { hideCompleted(hideReason) }
            currentAnimator.hide(toggles.showAnimation)
            return
        }
        // without an animator the view is only detached
        detachView()
    }

    private fun hideCompleted(hideReason: HideReason) {
        VkSnackbarManager.onDismissed(callback)
        onHideListener?.invoke(hideReason)
        animator = null
        detachView()
    }

    /**
     * Runs in this order: the user's listener, then the optional accessibility announcement with
     * the message as content description, then manager.onShown.
     */
    private fun showCompleted() {
        onShowListener?.invoke()
        if (text.focusOnShow) {
            snackbarView?.contentDescription = text.message
            announceForAccessibility()
        }
        VkSnackbarManager.onShown(callback)
    }

    /**
     * When Build.MANUFACTURER contains the checked name (ignoring case), accessibility focus is
     * requested explicitly and TYPE_VIEW_SELECTED is sent. On all other devices TYPE_VIEW_FOCUSED
     * is sent. Both calls do nothing if snackbarView is null.
     */
    private fun announceForAccessibility() {
        val isSamsung = Build.MANUFACTURER.contains("samsung", ignoreCase = true)
        val eventOrAction = if (isSamsung) {
            snackbarView?.performAccessibilityAction(
                AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            AccessibilityEvent.TYPE_VIEW_SELECTED
        } else {
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
        snackbarView?.sendAccessibilityEvent(eventOrAction)
    }

    companion object {

        const val BUTTON_ANIM_DURATION = 150L
        /**
         * SHORT_DURATION is the Builder's default showDuration and is passed to
         * VkSnackbarManager.show unchanged.
         */
        const val SHORT_DURATION = 4000L
        const val LONG_DURATION = 7000L

        /**
         * Margins are converted from dp to pixels through Screen.dp when the companion is
         * initialized. The Builder's defaults are 56 dp for top and bottom and 8 dp for each side.
         */
        val DEF_MARGIN = Screen.dp(56)
        val SIDE_MARGIN = Screen.dp(8)
        val DEF_ICON_LEFT_MARGIN = Screen.dp(12)
        val DEF_ICON_RIGHT_MARGIN = Screen.dp(0)

        internal val DEF_SPACING = Screen.dp(8).toFloat()

        private val ELEVATION = Screen.dp(16).toFloat()

        /**
         * Dismisses currently shown snack bar if it was shown on specified window
         */
        fun dismissCurrentIfPresent(window: Window) {
            // Looks for a view with the id vk_snackbar_root under the window's decor view. If one
            // is found, it dismisses whatever the manager holds as current, which is not checked
            // to be the bar that was found.
            if (window.decorView.findViewById<View>(R.id.vk_snackbar_root) != null) {
                VkSnackbarManager.dismissCurrent()
            }
        }

        fun setSnackbarManagerConfig(config: VkSnackbarManagerConfig) {
            // Forwards to the shared VkSnackbarManager, so the config applies to every bar that
            // the manager handles.
            VkSnackbarManager.setConfig(config)
        }

        private fun invokeTapListener(function: () -> Boolean, snackbar: CoreSnackbar, view: View) {
            if (function.invoke()) {
                snackbar.hide()
            }
        }

        private fun handleSwipe(snackbar: CoreSnackbar, view: View) {
            snackbar.onHidden(HideReason.Swipe)
        }

        private fun pauseTimeoutOnTouch(snackbar: CoreSnackbar, event: MotionEvent) {
            VkSnackbarManager.pauseTimeout(snackbar.callback)
        }

        private fun resumeTimeoutOnRelease(snackbar: CoreSnackbar, event: MotionEvent) {
            VkSnackbarManager.restoreTimeoutIfPaused(snackbar.callback)
        }

        /**
         * Fades the button to 0.4 alpha on press and back to 1 on up or cancel, over
         * BUTTON_ANIM_DURATION. It returns false so the event still reaches click handling.
         */
        private fun onButtonTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> view.animate().alpha(0.4f)
                    .setDuration(BUTTON_ANIM_DURATION).start()

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().alpha(1f)
                        .setDuration(BUTTON_ANIM_DURATION).start()
                }

                else -> {
                    // do nothing
                }
            }
            return false
        }

        private fun invokeButtonListener(
            function: (CoreSnackbar) -> Unit,
            snackbar: CoreSnackbar,
            view: View
        ) {
            function.invoke(snackbar)
        }
    }

    @Deprecated(
        "Use VkUi component instead",
        ReplaceWith("com.vk.core.view.components.snackbar.VkSnackbar.Builder")
    )
    /**
     * Holds mutable defaults: shown from the bottom, animated, with a short duration. Each
     * create() copies the current values into a new independent CoreSnackbar, so one builder can
     * produce several bars.
     */
    class Builder @JvmOverloads constructor(val context: Context) {
        private var circleImage: Boolean = false
        private var showAnimation: Boolean = true
        private var showFromTop: Boolean = false

        private var messageTextColor: Int? = null
        private var buttonTextColor: Int? = null
        private var backgroundColor: Int? = null
        private var messageTextAppearance: Int? = null
        private var buttonTextAppearance: Int? = null
        private var buttonText: CharSequence? = null
        private var focusOnShow: Boolean = false
        private var message: CharSequence? = null
        private var icon: Drawable? = null
        private var iconTint: Int? = null
        private var iconSize: Size? = null
        private var imageRequest: ImageRequest? = null
        private var imageBadge: Drawable? = null
        private var topMargin = DEF_MARGIN
        private var bottomMargin = DEF_MARGIN
        private var leftMargin = SIDE_MARGIN
        private var rightMargin = SIDE_MARGIN

        private var iconLeftMargin = DEF_ICON_LEFT_MARGIN
        private var iconRightMargin = DEF_ICON_RIGHT_MARGIN

        private var swipeDirection: FloatingViewGesturesHelper.SwipeDirection =
            FloatingViewGesturesHelper.SwipeDirection.VerticalBottom

        private var showDuration = SHORT_DURATION
        private var dismissFactor = 0.7f

        private var contentView: View? = null
        private var boundView: View? = null
        private var buttonListener: ((CoreSnackbar) -> Unit)? = null
        private var tapListener: (() -> Boolean)? = null
        private var hideListener: ((HideReason) -> Unit)? = null
        private var onAttachToWindow: ((Window, View) -> Unit)? = null

        private var messageTextMaxLines: Int = 0
        private var messageTextMarginEnd: Int = 0
        private var messageTextEllipsize: TextUtils.TruncateAt? = null
        private var viewGroupGravity: Int? = null
        private var disableHapticFeedbackOnLongPress: Boolean = false
        private var horizontalGravity: Int = Gravity.LEFT

        fun setContentView(contentView: View?): Builder {
            this.contentView = contentView
            return this
        }

        fun setGravityForViewGroup(gravity: Int): Builder {
            viewGroupGravity = gravity
            return this
        }

        fun setHorizontalGravity(gravity: Int): Builder {
            horizontalGravity = gravity
            return this
        }

        fun setFocusOnShow(flag: Boolean): Builder {
            focusOnShow = flag
            return this
        }

        fun setBackgroundColor(@ColorInt color: Int?): Builder {
            backgroundColor = color
            return this
        }

        /**
         * The resource is resolved at once with the builder's context, so later configuration
         * changes do not affect it.
         */
        fun setMessage(@StringRes messageResId: Int): Builder {
            setMessage(context.getString(messageResId))
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun getMessage() = message

        fun setIcon(@DrawableRes iconResId: Int): Builder {
            setIcon(context.getDrawableCompat(iconResId))
            return this
        }

        fun setIcon(value: Drawable?): Builder {
            icon = value
            return this
        }

        /**
         * Sets the avatar path, which is separate from the drawable icon. Both can be set, and
         * then both the icon and the avatar are shown.
         */
        fun setIcon(request: ImageRequest, circleImage: Boolean = true, badge: Drawable? = null): Builder {
            imageRequest = request
            this.circleImage = circleImage
            imageBadge = badge
            return this
        }

        fun setIconTint(@ColorInt color: Int): Builder {
            iconTint = color
            return this
        }

        fun setIconSize(size: Size): Builder {
            iconSize = size
            return this
        }

        fun setTopMargin(margin: Int): Builder {
            topMargin = margin
            return this
        }

        fun setBottomMargin(margin: Int): Builder {
            bottomMargin = margin
            return this
        }

        /**
         * Sets only the top and bottom margins. The side margins keep their own values.
         */
        fun setMargin(margin: Int): Builder {
            topMargin = margin
            bottomMargin = margin
            return this
        }

        fun setRightMargin(margin: Int): Builder {
            rightMargin = margin
            return this
        }

        fun setLeftMargin(margin: Int): Builder {
            leftMargin = margin
            return this
        }

        fun setIconLeftMargin(margin: Int): Builder {
            iconLeftMargin = margin
            return this
        }

        fun setIconRightMargin(margin: Int): Builder {
            iconRightMargin = margin
            return this
        }

        fun setSwipeDirection(swipeDirection: FloatingViewGesturesHelper.SwipeDirection): Builder {
            this.swipeDirection = swipeDirection
            return this
        }

        fun setMessageTextLines(maxLines: Int): Builder {
            messageTextMaxLines = maxLines
            return this
        }

        fun setMessageTextMarginEnd(marginEnd: Int): Builder {
            messageTextMarginEnd = marginEnd
            return this
        }

        fun setMessageTextEllipsize(messageTextEllipsize: TextUtils.TruncateAt): Builder {
            this.messageTextEllipsize = messageTextEllipsize
            return this
        }

        fun setShowAnimation(value: Boolean): Builder {
            showAnimation = value
            return this
        }

        fun setButton(@StringRes buttonTextResId: Int, listener: (CoreSnackbar) -> Unit): Builder {
            setButton(context.getString(buttonTextResId), listener)
            return this
        }

        fun setButton(buttonText: CharSequence, listener: (CoreSnackbar) -> Unit): Builder {
            this.buttonText = buttonText
            buttonListener = listener
            return this
        }

        fun setMessageTextAppearance(@StyleRes textAppearance: Int?): Builder {
            messageTextAppearance = textAppearance
            return this
        }

        fun setButtonTextAppearance(@StyleRes textAppearance: Int?): Builder {
            buttonTextAppearance = textAppearance
            return this
        }

        fun setMessageTextColor(@ColorInt color: Int?): Builder {
            messageTextColor = color
            return this
        }

        fun setButtonTextColor(@ColorInt color: Int?): Builder {
            buttonTextColor = color
            return this
        }

        fun onTapListener(tapListener: () -> Boolean): Builder {
            this.tapListener = tapListener
            return this
        }

        fun onHideListener(hideListener: (HideReason) -> Unit): Builder {
            this.hideListener = hideListener
            return this
        }

        fun bindToView(view: View): Builder {
            boundView = view
            return this
        }

        /**
         * Reads fragment.view when this is called. If the fragment has no view yet, boundView
         * becomes null and detach tracking is off.
         */
        fun bindToFragmentView(fragment: Fragment): Builder {
            boundView = fragment.view
            return this
        }

        fun setOnAttachToWindow(onAttachToWindow: (Window, View) -> Unit): Builder {
            this.onAttachToWindow = onAttachToWindow
            return this
        }

        /**
         * There is no setter that turns this back off once it is on.
         */
        fun setShowFromTop(): Builder {
            showFromTop = true
            return this
        }

        fun setDismissFactor(dismissFactor: Float): Builder {
            this.dismissFactor = dismissFactor
            return this
        }

        fun setShowDuration(value: Long): Builder {
            showDuration = value
            return this
        }

        /**
         * Stores -1L as the duration, which is passed unchanged to VkSnackbarManager.show.
         */
        fun setShowForever(): Builder {
            showDuration = -1L
            return this
        }

        fun disableHapticFeedbackOnLongPress(): Builder {
            disableHapticFeedbackOnLongPress = true
            return this
        }

        /**
         * hideListener is assigned after construction, so if none was set, onHideListener stays
         * null.
         */
        fun create(): CoreSnackbar {
            return CoreSnackbar(
                context = context,
                text = VkSnackbarViewsText(
                    message = message,
                    buttonText = buttonText,
                    focusOnShow = focusOnShow
                ),
                toggles = VkSnackbarToggles(
                    isFromTop = showFromTop,
                    isCircleImage = circleImage,
                    showAnimation = showAnimation
                ),
                margin = VkSnackbarMargin(
                    topMargin = topMargin,
                    bottomMargin = bottomMargin,
                    leftMargin = leftMargin,
                    rightMargin = rightMargin,
                    iconLeftMargin = iconLeftMargin,
                    iconRightMargin = iconRightMargin
                ),
                views = VkSnackbarViews(
                    customView = contentView,
                    boundView = boundView
                ),
                styleAttribute = VkSnackbarStyleAttribute(
                    backgroundColor = backgroundColor,
                    messageTextColor = messageTextColor,
                    buttonTextColor = buttonTextColor,
                    messageTextAppearance = messageTextAppearance,
                    buttonTextAppearance = buttonTextAppearance
                ),
                listeners = VkSnackbarListeners(
                    buttonListener = buttonListener,
                    tapListener = tapListener,
                    onAttachToWindow = onAttachToWindow
                ),
                icon = VkSnackBarIcon(
                    icon = icon,
                    iconColor = iconTint,
                    iconSize = iconSize
                ),
                image = VkSnackBarImage(
                    imageRequest = imageRequest,
                    imageBadge = imageBadge
                ),
                layoutParams = VkSnackbarLayoutParams(
                    swipeDirection = swipeDirection,
                    horizontalGravity = horizontalGravity,
                    showDuration = showDuration,
                    dismissFactor = dismissFactor,
                    messageTextCustomParams = VkSnackbarMessageTextCustomParams(
                        messageTextMaxLines = messageTextMaxLines,
                        messageTextEllipsize = messageTextEllipsize,
                        messageTextMarginEnd = messageTextMarginEnd
                    ),
                    viewGroupGravity = viewGroupGravity,
                    disableHapticFeedbackOnLongPress = disableHapticFeedbackOnLongPress
                )
            ).also { it.onHideListener = hideListener }
        }

        /**
         * Shows snack bar in the given view group.
         */
        fun showInViewGroup(viewGroup: ViewGroup) = create().showInViewGroup(viewGroup)

        /**
         * Each call creates a fresh instance, just like show and showInViewGroup do.
         */
        fun showInWindow(window: Window) = create().showInWindow(window)

        fun show(): CoreSnackbar = create().show()
    }

    class VkSnackbarViewsText(
        val message: CharSequence?,
        val buttonText: CharSequence?,
        val focusOnShow: Boolean
    )

    /**
     * showAnimation is passed to the animator for both the show and the hide.
     */
    class VkSnackbarToggles(
        val isFromTop: Boolean,
        val isCircleImage: Boolean,
        val showAnimation: Boolean
    )

    /**
     * The top or bottom margin also serves as the animator's offset, depending on isFromTop.
     */
    class VkSnackbarMargin(
        val topMargin: Int,
        val bottomMargin: Int,
        val leftMargin: Int,
        val rightMargin: Int,
        val iconLeftMargin: Int,
        val iconRightMargin: Int
    )

    class VkSnackbarViews(
        val customView: View?,
        val boundView: View?
    )

    class VkSnackbarStyleAttribute(
        @ColorInt val backgroundColor: Int?,
        @ColorInt val messageTextColor: Int?,
        @ColorInt val buttonTextColor: Int?,
        @StyleRes val messageTextAppearance: Int?,
        @StyleRes val buttonTextAppearance: Int?
    )

    class VkSnackbarListeners(
        val buttonListener: ((CoreSnackbar) -> Unit)?,
        val tapListener: (() -> Boolean)?,
        val onAttachToWindow: ((Window, View) -> Unit)?
    )

    /**
     * horizontalGravity is used only on the window path and viewGroupGravity only on the ViewGroup
     * path. swipeDirection and dismissFactor go to the gesture helper.
     */
    class VkSnackbarLayoutParams(
        val swipeDirection: FloatingViewGesturesHelper.SwipeDirection,
        val horizontalGravity: Int,
        val showDuration: Long,
        val dismissFactor: Float,
        val messageTextCustomParams: VkSnackbarMessageTextCustomParams,
        val viewGroupGravity: Int?,
        val disableHapticFeedbackOnLongPress: Boolean,
    )

    /**
     * A value of 0 for maxLines or marginEnd means the layout's value is kept.
     */
    class VkSnackbarMessageTextCustomParams(
        val messageTextMaxLines: Int,
        val messageTextEllipsize: TextUtils.TruncateAt?,
        val messageTextMarginEnd: Int,
    )

    /**
     * iconColor is applied to the icon view as a color filter, and iconSize overrides its layout
     * size.
     */
    class VkSnackBarIcon(
        val icon: Drawable?,
        val iconColor: Int?,
        val iconSize: Size?
    )

    class VkSnackBarImage(
        val imageRequest: ImageRequest?,
        val imageBadge: Drawable?
    )
}
