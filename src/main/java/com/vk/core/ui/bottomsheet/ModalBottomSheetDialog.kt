/*
 * Builds a modal bottom sheet dialog and drives its whole life cycle. Setters store options in
 * fields, and setContentView hands the caller's view to createContentView, which inflates the
 * sheet layout, applies those options to the toolbar, buttons and background, wraps the view in a
 * FrameLayout or NestedScrollView and attaches a ModalBottomSheetBehavior. The sheet starts
 * hidden: show posts a delayed callback that opens it, and dismiss first animates it back to
 * hidden, where the behavior callback finishes with dismiss or cancel. On each slide and each
 * layout, shared code updates the scrim alpha, the title and close icon animation, the translation
 * of the bottom containers and the content padding. Most setters only store a field read once in
 * createContentView, so they take effect only when called before setContentView.
 */
package com.vk.core.ui.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.children
import com.vk.core.extensions.doOnEachLayout
import com.vk.core.extensions.hasScrollingContent
import com.vk.core.extensions.isGone
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.runOnPreDraw
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setLayoutGravity
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setPaddingTop
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.visibleOrGone
import com.vk.core.ui.R
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.ui.bottomsheet.internal.PeekHeightSnapStrategy
import com.vk.core.ui.utils.CardsDrawable
import com.vk.core.ui.view.VkViewRoundRectOutlineProvider
import com.vk.core.util.ColorUtils
import com.vk.core.util.Screen
import com.vk.internal.core.ui.TalkBackDrawable
import com.vk.palette.VkThemeHelperBase
import java.lang.ref.WeakReference
import kotlin.collections.ArrayDeque
import kotlin.math.min

/**
 * # Модалка.
 *
 * Окно, которое показывается поверх основного контента.
 */
open class ModalBottomSheetDialog(
    context: Context,
    @StyleRes theme: Int
) : AppCompatDialog(context, theme) {

    /**
     * Scrim behind the sheet, starting fully transparent. onSlide changes its alpha, and
     * setWithoutBackground installs it as the background of the coordinator's parent. onCreate
     * clears FLAG_DIM_BEHIND, so this drawable is the only dimming.
     */
    private val scrimDrawable = ColorDrawable(Color.BLACK).apply { alpha = 0 }
    /**
     * Main-thread handler for onShowCallback; dismiss uses it to remove a pending open request.
     */
    protected val handler = Handler(Looper.getMainLooper())

    /**
     * Runnable that show has posted and that has not run yet. It is cleared when it runs, or by
     * dismiss so that it cannot reopen a sheet that is closing.
     */
    protected var onShowCallback: Runnable? = null
    /**
     * Once true, dismiss skips the hide animation and calls the platform dismiss directly. dismiss
     * sets it after requesting the hidden state, and disableDragging sets it too.
     */
    protected var isCancelling = false
    /**
     * Exists only after setContentView; setters that touch it check isInitialized first.
     */
    protected lateinit var contentHolder: ViewGroup

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var bottomSheetView: ViewGroup

    /**
     * Assigned in createContentView; reading it before setContentView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: ViewGroup
        private set
    private lateinit var dragHandle: View
    private lateinit var headerShadow: View
    private lateinit var ivClose: ImageView
    private lateinit var titleContainer: ViewGroup
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var endTitleView: TextView
    private lateinit var endIcon: ImageView

    /**
     * Null before setContentView and also after it when neither button was configured, so callers
     * must handle null.
     */
    var buttonsContainer: ViewGroup? = null
        private set
    private var buttonsNestedContainer: ViewGroup? = null
    private var customBottomContainer: ViewGroup? = null
    lateinit var positiveButton: TextView
        private set
    private lateinit var negativeButtonView: TextView

    /**
     * Handed to the behavior only when createContentView creates it; replacing it later does not
     * affect an existing behavior.
     */
    private var snapStrategy: ContentSnapStrategy = PeekHeightSnapStrategy(0.5f)

    /**
     * A button is shown only when its text is not blank and its listener is set; otherwise
     * createContentView hides it.
     */
    private var positiveButtonText: CharSequence = ""
    private var positiveButtonBackgroundRes: Int? = null
    private var positiveListener: ModalDialogInterface.OnClickListener? = null
    private var negativeButtonText: CharSequence = ""
    private var negativeListener: ModalDialogInterface.OnClickListener? = null
    private var customBottomContent: View? = null
    private var titleTextAppearance: Int? = null
    private var titleMaxLines: Int? = null
    private var titleGravity: Int? = null
    private var titlePadding: Rect? = null
    private var endTitle: CharSequence? = null
    private var endTitleClickListener: ((View) -> Unit)? = null
    /**
     * -1 means "not set" for both custom paddings. Any other bottom value also turns off the
     * dynamic padding in updateContentBottomPadding.
     */
    private var customTopPadding = -1
    private var customBottomPadding = -1

    private var anchorView: View? = null
    private var anchorId: Int? = null

    private var onOutsideClickListener: ((View) -> Unit)? = null
    private var onOutsideTouchListener: ((View, MotionEvent) -> Boolean)? = null

    private var withoutToolbar = false
    private var handleToolbar = true
    private var withoutBackground = false

    /**
     * Режим "Раскрываем шторку при появлении".
     * Позволяет убрать анимацию коллапс -> экспанд при появлении контента
     */
    var expandedOnAppear = false
    /**
     * Cleared by createContentView when withoutToolbar is set. When false, the header shadow stays
     * invisible during title animation.
     */
    internal var withToolbarShadow = true
    /**
     * Together these choose the content wrapper: wrapping in a FrameLayout happens for compose or
     * scrolling content, or when wrapNonScrollableContent is false. ignoreScrollableContent forces
     * a NestedScrollView regardless.
     */
    var wrapNonScrollableContent = true
    var ignoreScrollableContent = false

    /**
     * Должен быть указан, когда внутри модального окна есть элементы, связанные с Compose.
     */
    var hasComposeContent = false
    private var separatorShadowMode = true

    /**
     * Default listener forwards insets to the view's children; the behavior receives whatever
     * listener is set here at creation time.
     */
    private var insetsListener: OnApplyWindowInsetsListener? =
        OnApplyWindowInsetsListener { view, windowInsets ->
            ViewCompat.dispatchApplyWindowInsets(view, windowInsets)
        }

    /**
     * Состояние, при переходе в которое диалог закрывается.
     * Пока не задано положительное значение, используется скрытое состояние (5).
     */
    @SuppressLint("WrongConstant")
    var cancelBehaviorState = -1
        get() = if (field > 0) field else 5

    /**
     * Forwarded to the behavior at creation and again by setInvalidateSheetStateOnLayout if the
     * behavior already exists.
     */
    private var invalidateSheetStateOnLayout = false
    private var disableBackgroundAnimationOnSettlingExpanded = false

    /**
     * -1 means the default maximum scrim factor of 0.5 in scrimAlpha; any value of 0 or more
     * replaces it.
     */
    private var dimAmount = -1f

    /**
     * -1 marks "unset". Because -1 is also the int for opaque white (0xFFFFFFFF), passing white
     * here is treated as unset.
     */
    @ColorInt
    private var backgroundColor = -1

    @AttrRes
    private var backgroundAttrColor = -1

    @AttrRes
    private var buttonsContainerBackgroundAttrColor = -1

    var isWindowFullscreen = false

    private var closeButtonCustomAction: (() -> Unit)? = null

    private var fitsSystemWindowsDisabled = false

    var hideSystemNavBar = false
    private var navigationBarColor = 0

    internal var bottomSheetCallback: ModalBottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Optional factory for the behavior; createContentView calls it with the snap strategy and
     * insets listener and falls back to the plain constructor when it is null.
     */
    private var behaviorProvider:
        ((ContentSnapStrategy, OnApplyWindowInsetsListener?) -> ModalBottomSheetBehavior<ViewGroup>)? = null

    /**
     * Gates closing by outside tap and by the accessibility dismiss action;
     * setCanceledOnTouchOutside(true) forces it on.
     */
    internal var isCancelable = true
    private var cancellableOnSwipe = true
    private var cancelableByButtonClicks = true
    /**
     * Set just before a button-triggered dismiss, so that reaching the close state calls dismiss
     * instead of cancel and no cancel is reported for button presses.
     */
    private var dismissedByButton = false
    private var useDynamicBottomPadding = false

    private var hasCustomBackground = false

    /**
     * Content bottom margin used when both buttons are present, keeping the content clear of the
     * buttons container; one button uses singleButtonBottomMargin instead.
     */
    private var contentBottomPadding = Screen.dp(125)
    private var contentTopPadding = 0

    protected var behavior: ModalBottomSheetBehavior<ViewGroup>? = null
    /**
     * 0 means no limit; see applyMaxWidth.
     */
    private var maxWidth = 0

    /**
     * Tracks window attachment; setLayout does nothing while detached.
     */
    private var detached = false

    private var dragHandleVisible = false

    /**
     * Кастомный радиус скругления углов
     */
    private var customCornerRadius = DEFAULT_CORNER_RADIUS
    private var forceClipContent = false
    private var hasBottomCorners = true
    private var contentSpace = 0
    /**
     * Horizontal shift of the title container while the close icon is shown, 48dp unless
     * setMaxTitleTranslation changes it.
     */
    private var maxTitleTranslation = defaultMaxTitleTranslation

    private var titleAppearing = false

    /**
     * Read lazily from the theme by shouldCloseOnTouchOutside, unless setCanceledOnTouchOutside
     * has already fixed it.
     */
    private var closeOnTouchOutside = true
    private var closeOnTouchOutsideLoaded = false

    private var toolbarTitle: CharSequence = ""
    @ColorInt
    private var toolbarTitleColor: Int? = null
    private var toolbarSubtitle: CharSequence = ""
    private var toolbarEndDrawable: Drawable? = null
    private var toolbarEndIconDescription: CharSequence? = null
    private var toolbarEndClickListener: ((View) -> Unit)? = null

    @AttrRes
    private var toolbarIconColor: Int? = null

    private var closeBtnVisible = false
    private var closeBtnVisibleAlways = true
    private var closeButtonDrawable: Drawable? = null

    private var headerShadowListener: HeaderShadowScrollListener? = null

    /**
     * Before the behavior exists, this reads as 5 (the hidden state) and writes are dropped.
     */
    var behaviorState: Int
        get() = behavior?.state ?: 5
        set(value) {
            behavior?.setState(value)
        }

    /**
     * The no-title feature has to be requested before any content is set, which the
     * constructor-time init guarantees.
     */
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Registered on every behavior that createContentView builds; it keeps the scrim, toolbar and
     * bottom containers in step with the sheet position.
     */
    private val mBottomSheetCallback = object : ModalBottomSheetBehavior.BottomSheetCallback() {
        // Offset of the previous onSlide call, used to tell whether the sheet is moving downward.
        private var lastOffset = -1f

        // Alpha of the dimmed background for the current slide offset
        private fun scrimAlpha(slideOffset: Float): Int {
            // With skipCollapsed, the offset itself (capped at 1) scales the dim. Otherwise any
            // offset of 0 or more gives full dim, and a negative offset fades it: offset -0.4
            // gives 0.6 times the factor, so 0.3 with the default 0.5, before ColorUtils.byteAlpha
            // converts it.
            val offset = if (behavior?.skipCollapsed == true) {
                min(1.0f, slideOffset)
            } else {
                min(0.0f, slideOffset) + 1
            }
            return ColorUtils.byteAlpha(offset * (if (dimAmount >= 0f) dimAmount else 0.5f))
        }

        // True only when the option is on, the behavior reports settling to expanded and the
        // offset has dropped since the last call; in that case onSlide keeps the previous scrim
        // alpha for that frame.
        private fun isSettlingToExpanded(slideOffset: Float): Boolean {
            return disableBackgroundAnimationOnSettlingExpanded &&
                behavior?.isSettlingToExpanded == true &&
                slideOffset < lastOffset
        }

        // Runs the same toolbar, container and padding updates as the per-layout hook in
        // createContentView, so both movement and relayout keep them consistent.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (!withoutToolbar && handleToolbar) {
                onSlideOffsetChanged()
            }
            adjustViewBelowSheet(buttonsContainer)
            adjustViewBelowSheet(customBottomContainer)

            updateContentBottomPadding()

            if (!isSettlingToExpanded(slideOffset)) {
                scrimDrawable.alpha = scrimAlpha(slideOffset)
            }

            // The external callback is told only after the dialog's own views are updated.
            bottomSheetCallback?.onSlide(bottomSheet, slideOffset)

            lastOffset = slideOffset
        }

        // Reaching cancelBehaviorState (hidden by default) ends the dialog. This is how the hide
        // request made by dismiss completes: by then the state equals cancelBehaviorState, so the
        // nested dismiss goes straight to the platform dismiss.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == cancelBehaviorState) {
                if (dismissedByButton) {
                    dismiss()
                } else {
                    cancel()
                }
            }

            bottomSheetCallback?.onStateChanged(bottomSheet, newState)
        }
    }

    /**
     * The theme attribute is read once, defaulting to true, and the result is cached in
     * closeOnTouchOutside.
     */
    private fun shouldCloseOnTouchOutside(): Boolean {
        if (!closeOnTouchOutsideLoaded) {
            val styledAttributes =
                context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                )
            closeOnTouchOutside = styledAttributes.getBoolean(0, true)
            styledAttributes.recycle()
            closeOnTouchOutsideLoaded = true
        }
        return closeOnTouchOutside
    }

    /**
     * True when exactly one of the two buttons is shown; false when both are shown or both are
     * gone.
     */
    private val isOnlyOneButtonVisible: Boolean
        get() {
            if (positiveButton.isGone && negativeButtonView.isVisible) return true
            return positiveButton.isVisible && negativeButtonView.isGone
        }

    fun setOnOutsideClickListener(listener: ((View) -> Unit)?) {
        onOutsideClickListener = listener
    }

    fun setOnOutsideTouchListener(listener: ((View, MotionEvent) -> Boolean)?) {
        onOutsideTouchListener = listener
    }

    fun setToolbarTitleGravity(gravity: Int) {
        titleGravity = gravity
    }

    fun setTitlePadding(padding: Rect) {
        titlePadding = padding
    }

    fun setToolbarTitleTextMaxLines(maxLines: Int) {
        titleMaxLines = maxLines
    }

    /**
     * Turning on touch-outside closing also makes the dialog cancelable, because the outside click
     * handler checks isCancelable. The value also overrides the theme attribute from then on.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel && !isCancelable) {
            isCancelable = true
        }
        closeOnTouchOutside = cancel
        closeOnTouchOutsideLoaded = true
    }

    /**
     * Changes only isCancelable, which covers outside tap and accessibility dismiss. Swipe hiding
     * is controlled by cancellableOnSwipe through setCancellableOnSwipe.
     */
    fun setCancelableOnSwipe(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun setCancelableByButtonClicks(cancelable: Boolean) {
        cancelableByButtonClicks = cancelable
    }

    fun setAnchorView(view: View?) {
        anchorView = view
    }

    fun setButtonsContainerBackgroundAttrColor(@AttrRes attrs: Int) {
        buttonsContainerBackgroundAttrColor = attrs
    }

    fun setBackgroundAttrColor(@AttrRes attrs: Int) {
        backgroundAttrColor = attrs
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
    }

    fun setAnchorId(id: Int?) {
        anchorId = id
    }

    fun setToolbarTitleTextAppearance(
        @StyleRes titleTextAppearance: Int
    ) {
        this.titleTextAppearance = titleTextAppearance
    }

    fun setCustomTopPadding(padding: Int) {
        customTopPadding = padding
    }

    fun setToolbarTitle(title: CharSequence) {
        toolbarTitle = title
    }

    /**
     * Drag is updated on a live behavior at once; hideable is applied only when the behavior is
     * created or when setCancelable changes the value.
     */
    fun setCancellableOnSwipe(cancelable: Boolean) {
        cancellableOnSwipe = cancelable
        behavior?.dragIsEnabled = cancelable
    }

    fun setToolbarTitleColor(
        @ColorInt titleColor: Int
    ) {
        this.toolbarTitleColor = titleColor
    }

    fun setEndTitle(endTitle: CharSequence) {
        this.endTitle = endTitle
    }

    fun setEndTitleClickListener(listener: ((View) -> Unit)?) {
        endTitleClickListener = listener
    }

    fun setCloseBtnVisibility(isVisible: Boolean) {
        closeBtnVisible = isVisible
    }

    fun setCloseBtnVisibleAlways(isCloseBtnVisibleAlways: Boolean) {
        closeBtnVisibleAlways = isCloseBtnVisibleAlways
    }

    /**
     * The scrim is installed only when the coordinator exists and the flag is false. Passing true
     * leaves an already installed scrim in place. show calls this again from its callback, once
     * the coordinator has a parent.
     */
    fun setWithoutBackground(withoutBackground: Boolean) {
        this.withoutBackground = withoutBackground

        if (::coordinator.isInitialized && !withoutBackground) {
            (coordinator.parent as? View)?.background = scrimDrawable
        }
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    fun setCustomBottomContent(view: View) {
        customBottomContent = view
    }

    /**
     * Applied to contentHolder at once if it exists, otherwise in createContentView.
     */
    fun setCustomBottomPadding(padding: Int) {
        customBottomPadding = padding
        if (::contentHolder.isInitialized) {
            contentHolder.setPaddingBottom(customBottomPadding)
        }
    }

    fun setOnApplyWindowInsetsListener(listener: OnApplyWindowInsetsListener) {
        insetsListener = listener
    }

    fun setToolbarEndClickListener(listener: ((View) -> Unit)?) {
        toolbarEndClickListener = listener
    }

    fun setDragHandleVisibility(isVisible: Boolean) {
        dragHandleVisible = isVisible
    }

    fun setDisableBackgroundAnimationOnSettlingExpanded(isDisabled: Boolean) {
        disableBackgroundAnimationOnSettlingExpanded = isDisabled
    }

    /**
     * Кастомизация радиуса скругления угла. В дефолтном виде радиус 12dp.
     * [forceClipContent] - позволяет принудительно скруглить [contentHolder]
     * [hasBottomCorners] - позволяет убрать скругление нижнего левого и правого углов
     */
    fun setCustomCornerRadius(
        radius: Float,
        forceClipContent: Boolean,
        hasBottomCorners: Boolean
    ) {
        customCornerRadius = radius
        this.forceClipContent = forceClipContent
        this.hasBottomCorners = hasBottomCorners
    }

    fun setContentSpace(space: Int) {
        contentSpace = space
    }

    fun setContentTopPadding(padding: Int) {
        contentTopPadding = padding
    }

    fun setContentBottomPadding(padding: Int) {
        contentBottomPadding = padding
    }

    fun setMaxTitleTranslation(translation: Float) {
        maxTitleTranslation = translation
    }

    /**
     * Read only when the behavior is created, so it has to be set before setContentView.
     */
    fun setContentSnapStrategy(s: ContentSnapStrategy) {
        snapStrategy = s
    }

    /**
     * Enables updating the bottom padding of contentHolder from the offset
     * of [buttonsContainer] to the bottom of the sheet.
     */
    fun useDynamicBottomPadding(isDynamicBottomPadding: Boolean) {
        useDynamicBottomPadding = isDynamicBottomPadding
    }

    fun setPositiveButton(
        positiveButtonText: CharSequence,
        positiveButtonListener: ModalDialogInterface.OnClickListener,
        @DrawableRes positiveButtonBackgroundRes: Int?
    ) {
        this.positiveButtonText = positiveButtonText
        this.positiveListener = positiveButtonListener
        this.positiveButtonBackgroundRes = positiveButtonBackgroundRes
    }

    fun setNegativeButton(
        negativeButtonText: CharSequence,
        negativeButtonListener: ModalDialogInterface.OnClickListener
    ) {
        this.negativeButtonText = negativeButtonText
        this.negativeListener = negativeButtonListener
    }

    /**
     * The false argument is in the position where createContentView passes hasBottomCorners, so
     * only the corner setting differs from the content clipping.
     */
    fun makeRoundedEdges(toolbar: ViewGroup) {
        toolbar.clipToOutline = true
        toolbar.outlineProvider = VkViewRoundRectOutlineProvider(customCornerRadius, false)
    }

    fun setBottomSheetBehaviorProvider(
        provider: (ContentSnapStrategy, OnApplyWindowInsetsListener?) -> ModalBottomSheetBehavior<ViewGroup>
    ) {
        behaviorProvider = provider
    }

    /**
     * Needs setContentView to have run, since endIcon is assigned there. A disabled icon is drawn
     * at half opacity.
     */
    fun setToolbarEndEnabled(enabled: Boolean) {
        endIcon.isEnabled = enabled
        endIcon.alpha = if (enabled) {
            1.0f
        } else {
            0.5f
        }
    }

    fun setToolbarSubtitle(subtitle: CharSequence) {
        toolbarSubtitle = subtitle
    }

    fun setCloseButtonDrawable(closeButtonDrawable: Drawable?) {
        this.closeButtonDrawable = closeButtonDrawable
    }

    /**
     * Every view passed here is replaced by the coordinator built around it, and that coordinator
     * becomes the dialog content.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        val contentView = createContentView(view, params)
        super.setContentView(contentView)
    }

    /**
     * Sets max width for bottom sheet content.
     * Zero or negative value is ignored, as well as a screen narrower than [maxWidth].
     */
    fun setMaxWidth(maxWidth: Int) {
        // A positive value is applied to the views immediately, so bottomSheetView must already
        // exist when maxWidth is greater than 0.
        this.maxWidth = maxWidth
        applyMaxWidth()
    }

    /**
     * Acts only while the owner activity is alive and the window is attached. The window itself
     * stays full size and centered horizontally, and w and h go to the sheet and both bottom
     * containers.
     */
    fun setLayout(w: Int, h: Int) {
        val activity = ownerActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && !detached) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER_HORIZONTAL)
            if (::bottomSheetView.isInitialized) {
                val layoutParams = bottomSheetView.layoutParams
                layoutParams.width = w
                layoutParams.height = h
                bottomSheetView.requestLayout()
            }
            buttonsContainer?.layoutParams?.width = w
            buttonsContainer?.requestLayout()
            customBottomContainer?.layoutParams?.width = w
            customBottomContainer?.requestLayout()
        }
    }

    /**
     * Sets color of system navigation bar when the dialog is created
     */
    fun setNavigationBarColor(color: Int) {
        navigationBarColor = color
    }

    fun setToolbarEndDrawable(endDrawable: Drawable?) {
        toolbarEndDrawable = endDrawable
    }

    fun setToolbarEndIconDescription(description: CharSequence) {
        toolbarEndIconDescription = description
    }

    fun setToolbarIconColor(@AttrRes color: Int?) {
        toolbarIconColor = color
    }

    /**
     * Only a change of value updates isCancelable and reapplies hideable, which comes from
     * cancellableOnSwipe rather than from the argument.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        if (isCancelable != cancelable) {
            isCancelable = cancelable

            behavior?.setHideable(cancellableOnSwipe)
        }
    }

    fun setTitleAppearing(isTitleAppearing: Boolean) {
        titleAppearing = isTitleAppearing
    }

    fun setInterceptStrategy(strategy: ModalBottomSheetBehavior.InterceptTouchEventsStrategy) {
        behavior?.interceptTouchEventsStrategy = strategy
    }

    fun setInvalidateSheetStateOnLayout(invalidate: Boolean) {
        invalidateSheetStateOnLayout = invalidate
        behavior?.setInvalidateStateOnLayout(invalidate)
    }

    fun setHasCustomBackground(value: Boolean) {
        hasCustomBackground = value
    }

    /**
     * Besides locking drag, this sets isCancelling, so a later dismiss closes at once without the
     * hide animation.
     */
    fun disableDragging() {
        cancellableOnSwipe = false
        isCancelling = true
        behavior?.dragIsEnabled = false
    }

    fun disableFitsSystemWindows() {
        fitsSystemWindowsDisabled = true
    }

    fun setOnCloseButtonClickCustomAction(action: () -> Unit) {
        closeButtonCustomAction = action
    }

    /**
     * Does nothing before setContentView.
     */
    fun setToolbarEndIconVisibility(isVisible: Boolean) {
        if (!::endIcon.isInitialized) return
        if (isVisible) {
            endIcon.setVisible()
        } else {
            endIcon.setGone()
        }
    }

    /**
     * Needs setContentView to have run.
     */
    fun setBottomSheetGravity(gravity: Int) {
        bottomSheetView.setLayoutGravity(gravity)
    }

    fun setHandleToolbar(handleToolbar: Boolean) {
        this.handleToolbar = handleToolbar
    }

    /**
     * Stores the drawable for a later createContentView and also applies a tinted icon to the
     * current close button, so content must already exist.
     */
    fun updateCloseButtonDrawableWithView(@DrawableRes drawableRes: Int, @StringRes contentDescriptionRes: Int) {
        closeButtonDrawable = AppCompatResources.getDrawable(context, drawableRes)

        val icon = TalkBackDrawable.createTintedWithAttr(drawableRes, contentDescriptionRes)
        icon.applyToView(ivClose)
    }

    fun updateToolbarTitleWithView(title: CharSequence) {
        toolbarTitle = title
        titleView.text = title
    }

    fun setWithoutToolbar(without: Boolean) {
        withoutToolbar = without
    }

    fun setSeparatorShadowMode(separatorShadowMode: Boolean) {
        this.separatorShadowMode = separatorShadowMode
    }

    fun clearOnCloseButtonClickCustomAction() {
        closeButtonCustomAction = null
    }

    fun invalidateSheetState() {
        behavior?.invalidateSheetState()
    }

    /**
     * Without an owner activity, nothing happens. With a finishing or destroyed activity, the
     * platform dismiss runs directly. Otherwise, unless already cancelling, a sheet not yet in the
     * close state is animated to hidden, and the behavior callback repeats the dismiss once that
     * state is reached.
     */
    override fun dismiss() {
        val activity = ownerActivity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!isCancelling) {
                val currentBehavior = behavior
                if (currentBehavior != null && currentBehavior.state != cancelBehaviorState) {
                    // Hide the sheet first, the dialog is dismissed once the hidden state is reached
                    onShowCallback?.let {
                        handler.removeCallbacks(it)
                        onShowCallback = null
                    }
                    behavior?.setState(5)
                    isCancelling = true
                    return
                }
            }
            super.dismiss()
            return
        }
        super.dismiss()
    }

    /**
     * Needs a live owner activity. If the platform show throws, the error is swallowed and no open
     * request is posted.
     */
    override fun show() {
        val activity = ownerActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            super.show()
        } catch (e: Throwable) {
            return
        }
        // Any earlier open request is removed, so repeated show calls open the sheet only once.
        onShowCallback?.let { handler.removeCallbacks(it) }
        val callback = object : Runnable {
            override fun run() {
                behavior?.let {
                    // Acts only if the sheet is still hidden, so a state set in the meantime is
                    // kept.
                    if (it.state == 5) {
                        // Move out of the hidden state: collapsed (4) or expanded (3)
                        it.setState(if (!it.skipCollapsed && !expandedOnAppear) 4 else 3)
                    }
                }
                // Installs the scrim now that the coordinator has a parent view.
                setWithoutBackground(withoutBackground)
                // The field is cleared only if no newer callback has replaced it.
                if (this == onShowCallback) {
                    onShowCallback = null
                }
            }
        }
        onShowCallback = callback
        // The sheet leaves the hidden state ON_SHOW_CALLBACK_DELAY ms after show, which animates
        // its entry.
        handler.postDelayed(callback, ON_SHOW_CALLBACK_DELAY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        if (dialogWindow != null) {
            // FLAG_NOT_FOCUSABLE is set while the immersive system UI flags are applied and
            // cleared right after, so the window ends up focusable again.
            if (hideSystemNavBar) {
                dialogWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            if (isWindowFullscreen) {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL)
            // Window dimming is turned off in favor of scrimDrawable, and window animations are
            // off because the behavior state animates the entry.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow.setWindowAnimations(0)
        }
        VkThemeHelperBase.updateNavigationBarByColor(dialogWindow, navigationBarColor)
        val decorView = dialogWindow?.decorView
        // Clears only the light status bar bit and keeps every other system UI flag.
        if (decorView != null) {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Example: maxWidth 600 on a 1080-wide screen sets the sheet and buttons to 600; on a 500-wide
     * screen nothing changes. customBottomContainer is not resized here.
     */
    private fun applyMaxWidth() {
        if (maxWidth > 0 && Screen.width() >= maxWidth) {
            bottomSheetView.layoutParams.width = maxWidth
            buttonsContainer?.layoutParams?.width = maxWidth
        }
    }

    override fun onAttachedToWindow() {
        detached = false
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        detached = true
        headerShadowListener?.detach()
        super.onDetachedFromWindow()
    }

    private fun createContentView(
        view: View,
        params: ViewGroup.LayoutParams?
    ): View {
        // Inflated without a parent; the coordinator is returned and set as the dialog content by
        // setContentView.
        coordinator = LayoutInflater
            .from(context)
            .inflate(R.layout.modal_dialog_bottom_sheet, null) as CoordinatorLayout
        bottomSheetView = coordinator.findViewById(R.id.design_bottom_sheet)
        ivClose = bottomSheetView.findViewById(R.id.ivClose)
        titleContainer = bottomSheetView.findViewById(R.id.llTitleContainer)
        titleView = bottomSheetView.findViewById(R.id.tvTitle)
        subtitleView = bottomSheetView.findViewById(R.id.tvSubtitle)
        endIcon = bottomSheetView.findViewById(R.id.ivEndIcon)
        headerShadow = bottomSheetView.findViewById(R.id.header_shadow)
        toolbar = bottomSheetView.findViewById(R.id.toolbar)
        contentHolder = bottomSheetView.findViewById(R.id.bottom_sheet_content_holder)
        endTitleView = bottomSheetView.findViewById(R.id.btnEndTitle)
        dragHandle = bottomSheetView.findViewById(R.id.drag_handle)
        dragHandle.visibleOrGone(dragHandleVisible)

        // Clears fitsSystemWindows on the whole inflated tree, not only on the root.
        if (fitsSystemWindowsDisabled) disableFitsSystemWindows(coordinator)

        titleTextAppearance?.let {
            TextViewCompat.setTextAppearance(titleView, it)
        }

        titleMaxLines?.let { titleView.maxLines = it }
        titleGravity?.let { titleView.gravity = it }
        titlePadding?.let {
            titleContainer.setPadding(
                it.left, it.top, it.right, it.bottom
            )
        }

        // Background order: a custom background (margins only, no drawable), then an attribute
        // color, then an explicit color, then the default card drawable.
        val drawable: Drawable?
        if (hasCustomBackground) {
            applyMargins()
            drawable = null
        } else if (backgroundAttrColor != -1) {
            drawable = CardsDrawable.getModalBottomSheetBackground(
                view.context,
                view.context.resolveColor(backgroundAttrColor)
            )
        } else if (backgroundColor != -1) {
            applyMargins()

            // With an explicit color, the close icon and title take toolbarTitleColor if set,
            // otherwise black on a light background and white on a dark one.
            val closeIconColor = this.toolbarTitleColor
                ?: if (ColorUtils.isLight(backgroundColor)) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            ivClose.setColorFilter(closeIconColor)
            titleView.setTextColor(closeIconColor)

            drawable = CardsDrawable.getModalBottomSheetBackground(
                view.context,
                backgroundColor
            )
        } else {
            drawable = CardsDrawable.getModalBottomSheetBackground(view.context)
        }

        contentHolder.background = drawable
        // A subtitle is shown only when the text is not empty.
        subtitleView.visibility = if (toolbarSubtitle.isEmpty()) View.GONE else View.VISIBLE
        titleView.text = toolbarTitle
        subtitleView.text = toolbarSubtitle

        // The end icon is shown only when a drawable was set; the click listener is read at click
        // time, so it can be replaced later.
        val endDrawable = toolbarEndDrawable
        if (endDrawable != null) {
            endIcon.setImageDrawable(endDrawable)
            if (toolbarEndIconDescription != null) {
                endIcon.contentDescription = toolbarEndIconDescription
            }
            endIcon.setOnClickListenerWithLock { toolbarEndClickListener?.invoke(endIcon) }
            endIcon.setVisible()
        } else {
            endIcon.setGone()
        }

        toolbarIconColor?.let {
            ivClose.setColorFilter(context.resolveColor(it))
        }

        val endTitleText = endTitle
        if (endTitleText != null) {
            endTitleView.text = endTitleText
            endTitleView.setOnClickListenerWithLock { endTitleClickListener?.invoke(endTitleView) }
            endTitleView.setVisible()
        } else {
            endTitleView.setGone()
        }

        // A custom action fully replaces cancel; the dialog stays open unless the action closes
        // it.
        ivClose.setOnClickListener {
            val action = closeButtonCustomAction
            if (action != null) {
                action()
            } else {
                cancel()
            }
        }

        closeButtonDrawable?.let {
            ivClose.setImageDrawable(it)
        }

        // When the slide code does not manage the toolbar, the title keeps the full offset. The
        // shadow follows withToolbarShadow only when separator shadow mode is off.
        if (!handleToolbar) {
            if (!closeBtnVisible) {
                ivClose.setVisible()
            }
            titleContainer.translationX = maxTitleTranslation

            if (!separatorShadowMode) {
                if (withToolbarShadow) {
                    headerShadow.setVisible()
                } else {
                    headerShadow.setGone()
                }
            }
        }

        buttonsContainer = coordinator.findViewById(R.id.buttons_container)
        val nestedContainer: ViewGroup? = coordinator.findViewById(R.id.buttons_nested_container)
        buttonsNestedContainer = nestedContainer

        // Button background tint applies only if the layout has the nested container.
        if (buttonsContainerBackgroundAttrColor != -1 && nestedContainer != null) {
            nestedContainer.setBackgroundColor(
                context.resolveColor(buttonsContainerBackgroundAttrColor)
            )
        }

        val buttonSpace: View? = coordinator.findViewById(R.id.button_space)
        positiveButton = buttonsContainer!!.findViewById(R.id.positive_button)

        // The click fires the listener first and then closes only when button clicks may close;
        // dismissedByButton makes the closing path use dismiss rather than cancel.
        if (!positiveButtonText.isBlank() && positiveListener != null) {
            positiveButton.text = positiveButtonText
            positiveButton.setOnClickListener {
                positiveListener?.onClick(DialogInterface.BUTTON_POSITIVE)
                if (cancelableByButtonClicks) {
                    dismissedByButton = true
                    dismiss()
                }
            }
            positiveButtonBackgroundRes?.let {
                positiveButton.background = AppCompatResources.getDrawable(positiveButton.context, it)
            }
            // Buttons container is raised whenever at least one button is configured.
            buttonsContainer!!.elevation = 100.0f
        } else {
            positiveButton.setGone()
            coordinator.removeView(positiveButton)
        }

        negativeButtonView = buttonsContainer!!.findViewById(R.id.negative_button)

        if (!negativeButtonText.isBlank() && negativeListener != null) {
            negativeButtonView.text = negativeButtonText
            negativeButtonView.setOnClickListener {
                // Set only when the click also closes the dialog.
                negativeListener?.onClick(DialogInterface.BUTTON_NEGATIVE)
                if (cancelableByButtonClicks) {
                    dismissedByButton = true
                    dismiss()
                }
            }
            buttonsContainer!!.elevation = 100.0f
        } else {
            negativeButtonView.setGone()
            coordinator.removeView(negativeButtonView)
        }

        // One button: the spacer between buttons is removed. No buttons: the whole container is
        // removed and nulled, which later disables the dynamic padding and the container
        // translation.
        if (isOnlyOneButtonVisible) {
            buttonSpace!!.setGone()
            coordinator.removeView(buttonSpace)
        } else if (positiveButton.isGone && negativeButtonView.isGone) {
            buttonsContainer?.removeAllViews()
            buttonsContainer?.setGone()
            coordinator.removeView(buttonsContainer)
            buttonsContainer = null
        }

        if (positiveButton.isGone && negativeButtonView.isGone) {
            coordinator.removeView(buttonsContainer)
            buttonsContainer = null
        }

        customBottomContainer = coordinator.findViewById(R.id.custom_bottom_container)

        // The custom view is first detached from any previous parent, because a view can have only
        // one parent.
        customBottomContent?.let { bottomView ->
            (bottomView.parent as? ViewGroup)?.removeView(bottomView)
            customBottomContainer?.addView(bottomView)
        }

        val bottomContent = customBottomContent
        // The container is dropped when there is no custom content or it is gone, so
        // adjustViewBelowSheet skips it.
        if (bottomContent == null || bottomContent.isGone) {
            coordinator.removeView(customBottomContainer)
            customBottomContainer = null
        }

        // The sheet starts hidden (state 5), with swipe hiding and drag both following
        // cancellableOnSwipe.
        val newBehavior = behaviorProvider?.invoke(snapStrategy, insetsListener)
            ?: ModalBottomSheetBehavior(snapStrategy, insetsListener)
        behavior = newBehavior
        newBehavior.setBottomSheetCallback(mBottomSheetCallback)

        behavior?.setHideable(cancellableOnSwipe)
        behavior?.dragIsEnabled = cancellableOnSwipe
        // Start hidden, the sheet is opened by the show callback
        behavior?.setState(5)
        behavior?.setInvalidateStateOnLayout(invalidateSheetStateOnLayout)

        (bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior = behavior

        applyMaxWidth()
        // Example: a plain non-scrolling view with defaults yields shouldWrap false and goes into
        // a NestedScrollView; a scrolling view goes into a FrameLayout and scrolls by itself.
        val shouldWrap = hasComposeContent ||
            view.hasScrollingContent() ||
            !wrapNonScrollableContent

        val viewToControl: FrameLayout = if (!ignoreScrollableContent && shouldWrap) {
            FrameLayout(view.context).also {
                // Index 0 places the caller's view first in the wrapper, with the caller's params
                // if given.
                if (params != null) it.addView(view, 0, params)
                else it.addView(view, 0)
            }
        } else {
            val scrollView = NestedScrollView(view.context)
            if (params != null) scrollView.addView(view, params)
            else scrollView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The toolbar fades in with scroll: alpha is scrollY divided by 56dp, clamped to 0..1,
            // so scrolling half of 56dp shows it at 0.5.
            if (titleAppearing) {
                val childViewToolbarHeight = Screen.dp(56)

                toolbar.alpha = 0.0f
                scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    toolbar.alpha = MathUtils.clamp(scrollY.toFloat() / childViewToolbarHeight, 0.0f, 1.0f)
                })
            }

            scrollView
        }

        // Example: two buttons give contentBottomPadding (125dp by default), one button gives
        // 68dp, and no buttons container gives 0.
        val contentBottomOffset = if (buttonsContainer != null) {
            if (isOnlyOneButtonVisible) {
                singleButtonBottomMargin
            } else {
                contentBottomPadding
            }
        } else {
            0
        }

        // With titleAppearing, the toolbar overlays the content, so no top margin is left for it.
        val contentTopMargin = if (titleAppearing) 0 else contentTopPadding

        val marginLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        marginLayoutParams.topMargin = contentTopMargin
        marginLayoutParams.bottomMargin = contentBottomOffset

        viewToControl.layoutParams = marginLayoutParams

        if (titleAppearing) {
            if (backgroundColor != -1) {
                toolbar.setBackgroundColor(backgroundColor)
            }

            makeRoundedEdges(toolbar)
        }

        // The same outline is set on contentHolder and on the wrapper, so the scrolling content is
        // clipped to the rounded corners too.
        if (titleAppearing || forceClipContent) {
            contentHolder.apply {
                clipToOutline = true
                outlineProvider = VkViewRoundRectOutlineProvider(customCornerRadius, hasBottomCorners)
            }

            viewToControl.apply {
                clipToOutline = true
                outlineProvider = VkViewRoundRectOutlineProvider(customCornerRadius, hasBottomCorners)
            }
        }

        // The behavior receives the wrapper before it is added to the layout.
        behavior?.setPackedView(viewToControl)
        if (customTopPadding != -1) {
            contentHolder.setPaddingTop(customTopPadding)
        }
        if (customBottomPadding != -1) {
            contentHolder.setPaddingBottom(customBottomPadding)
        }

        coordinator.findViewById<LinearLayout>(R.id.bottom_sheet_content)
            ?.addView(viewToControl)

        val touchOutside: View = coordinator.findViewById(R.id.touch_outside)

        // An outside tap cancels only when the dialog is cancelable, showing and allowed to close
        // on outside touch; otherwise it goes to the outside click listener.
        touchOutside.setOnClickListener {
            if (isCancelable && isShowing && shouldCloseOnTouchOutside()) {
                cancel()
            } else {
                onOutsideClickListener?.invoke(it)
            }
        }

        // Returning false when there is no listener lets the click listener still receive the tap.
        touchOutside.setOnTouchListener { outside, event ->
            onOutsideTouchListener?.invoke(outside, event) ?: false
        }

        // Repeats the onSlide updates after each layout of the sheet, so positions stay right when
        // the sheet size changes without sliding.
        bottomSheetView.doOnEachLayout {
            if (!withoutToolbar && handleToolbar) {
                onSlideOffsetChanged()
            }
            adjustViewBelowSheet(buttonsContainer)
            adjustViewBelowSheet(customBottomContainer)
            updateContentBottomPadding()
        }

        // The anchor view is added only after the content, since addAnchorView needs coordinator
        // children.
        anchorView?.let { addAnchorView(it, anchorId) }

        ViewCompat.setAccessibilityDelegate(
            bottomSheetView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(
                        host,
                        info
                    )

                    // The accessibility dismiss action is offered only while isCancelable is true,
                    // and performing it cancels the dialog.
                    if (isCancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else info.isDismissable = false
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && isCancelable) {
                        cancel()
                        return true
                    }

                    return super.performAccessibilityAction(host, action, args)
                }
            }
        )

        // The header shadow follows scrolling only when the caller's view has a RecyclerView with
        // id recycler and separator shadow mode is on.
        val recycler: RecyclerView? = view.findViewById(R.id.recycler)
        if (separatorShadowMode && recycler != null) {
            attachHeaderShadow(recycler)
        }

        if (withoutToolbar) {
            toolbar.setGone()
            withToolbarShadow = false
            headerShadow.setGone()
        }

        // Before the first draw, each bottom container is pushed down by its own height;
        // adjustViewBelowSheet sets the real offset on later slides and layouts.
        buttonsContainer?.let { container ->
            container.runOnPreDraw { container.translationY = container.height.toFloat() }
        }
        customBottomContainer?.let { container ->
            container.runOnPreDraw { container.translationY = container.height.toFloat() }
        }
        return coordinator
    }

    /**
     * Requires contentHolder to have margin layout params; contentSpace is applied to the start,
     * end and bottom margins.
     */
    private fun applyMargins() {
        val contentHolderMargins = contentHolder.layoutParams as ViewGroup.MarginLayoutParams

        contentHolderMargins.apply {
            marginStart = contentSpace
            marginEnd = contentSpace
            bottomMargin = contentSpace
        }
    }

    /**
     * Walks the tree iteratively with a deque, so deep hierarchies cannot overflow the call stack.
     */
    private fun disableFitsSystemWindows(root: View) {
        val views = ArrayDeque<View>()
        views.addLast(root)
        while (views.isNotEmpty()) {
            val removeLast = views.removeLast()
            removeLast.fitsSystemWindows = false
            if (removeLast is ViewGroup) {
                for (child in removeLast.children) views.addLast(child)
            }
        }
    }

    // Pushes the view down so that it never rises above the bottom edge of the sheet
    private fun adjustViewBelowSheet(view: View?) {
        view?.let {
            // Example: with coordinator height 2000, view height 200 and sheet top 1500, the
            // result is threshold minus 300, which is 0 or less unless the threshold exceeds 300.
            // With top 1900, the view moves down by 100 plus the threshold.
            val dispHeight = (bottomSheetView.top + it.height) -
                coordinator.height +
                bottomTranslationThreshold
            if (dispHeight > 0) {
                it.translationY = dispHeight.toFloat()
            } else {
                it.translationY = 0f
            }

            // The view is kept in the accessibility tree whatever its offset.
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun addAnchorView(view: View, anchor: Int?) {
        // With no children, nothing is added; otherwise the view goes at index 1 with a fixed 231
        // by 204 dp size, top centered on the anchor if one is given.
        if (coordinator.childCount <= 0) return
        val layoutParams =
            CoordinatorLayout.LayoutParams(Screen.dp(231.0f), Screen.dp(204.0f))
        if (anchor != null) {
            layoutParams.anchorId = anchor
        }
        layoutParams.anchorGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        coordinator.addView(view, 1, layoutParams)
    }

    private fun updateContentBottomPadding() {
        // Runs only with dynamic padding on, no fixed custom bottom padding and an existing
        // buttons container.
        if (useDynamicBottomPadding && customBottomPadding == -1) {
            val buttons = buttonsContainer ?: return

            val containerTop = bottomSheetView.top
            val containerBottom = containerTop + bottomSheetView.height
            val buttonsTop = buttons.top
            val buttonsBottom = buttonsTop + buttons.height

            // This reduces to sheet bottom minus buttons bottom. Example: sheet top 500, height
            // 1500 and buttons top 1800, height 150 give 2000 minus 1950, so 50. Padding is set
            // only when it changes, which avoids extra layout passes.
            val bottomOffset = containerBottom - buttonsTop - (buttonsBottom - buttonsTop)

            if (contentHolder.paddingBottom != bottomOffset) {
                contentHolder.setPaddingBottom(bottomOffset)
            }
        }
    }

    /**
     * percentage is the visible share of the coordinator. Example: coordinator 2000 and sheet top
     * 100 give 1900/2000, so 0.95.
     */
    private fun onSlideOffsetChanged() {
        val bottomSheetBottom = coordinator.bottom
        val visibleHeight = (bottomSheetBottom - bottomSheetView.top).toFloat()
        val percentage = visibleHeight / coordinator.measuredHeight
        // About 0.967: two thirds of the way from 0.9 to 1, so the icon animates later than the
        // title.
        val iconAnimThreshold = (1 - 0.9f) / 3 * 2 + 0.9f

        updateCloseIconForSlide(percentage, iconAnimThreshold)
        updateTitleForSlide(percentage, 0.9f, iconAnimThreshold)

        titleContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun updateCloseIconForSlide(percentage: Float, iconAnimThreshold: Float) {
        // Only the first matching branch runs: always-visible forces full opacity, a visible close
        // button is set invisible, and otherwise below the icon threshold the icon is shrunk to
        // 0.6 and hidden.
        when {
            closeBtnVisibleAlways -> ivClose.alpha = 1f

            closeBtnVisible -> ivClose.visibility = View.INVISIBLE

            percentage < iconAnimThreshold -> {
                ivClose.scaleX = 0.6f
                ivClose.scaleY = 0.6f
                ivClose.alpha = 0f
                ivClose.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateTitleForSlide(percentage: Float, titleAnimThreshold: Float, iconAnimThreshold: Float) {
        // An always-visible close button pins the title at full offset and skips all progress
        // calculation.
        if (closeBtnVisibleAlways) {
            titleContainer.translationX = maxTitleTranslation
            ivClose.visibility = View.VISIBLE
            return
        }

        // Below 0.9 visible, or with a blank title, the title returns to offset 0, and the toolbar
        // shadow is hidden when separator shadow mode is off.
        if (percentage < titleAnimThreshold || toolbarTitle.isBlank()) {
            if (!separatorShadowMode) {
                headerShadow.run {
                    alpha = 0f
                    visibility = View.INVISIBLE
                }
            }
            titleContainer.translationX = 0f
        } else {
            if (closeBtnVisible) {
                ivClose.visibility = View.INVISIBLE
            } else {
                // Example: percentage 0.95 gives title progress (0.95 - 0.9) / 0.1 = 0.5, so the
                // title moves half of maxTitleTranslation.
                val titleProgress = (percentage - titleAnimThreshold) / (1.0f - titleAnimThreshold)
                val iconProgress = (percentage - iconAnimThreshold) / (1.0f - iconAnimThreshold)

                // Scale is applied only from 0.6 up; below that the icon keeps its previous scale,
                // such as the 0.6 set by updateCloseIconForSlide.
                if (iconProgress >= 0.6f) {
                    ivClose.scaleX = iconProgress
                    ivClose.scaleY = iconProgress
                }

                ivClose.alpha = iconProgress
                ivClose.visibility = if (iconProgress == 0f) View.INVISIBLE else View.VISIBLE

                if (!separatorShadowMode) {
                    headerShadow.alpha = titleProgress
                    headerShadow.visibility = if (titleProgress == 0f || !withToolbarShadow) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }

                titleContainer.translationX = maxTitleTranslation * titleProgress
            }
        }
    }

    /**
     * Shows the header shadow while the list is scrolled away from its top.
     */
    private class HeaderShadowScrollListener(
        rv: RecyclerView,
        targetView: View
    ) : RecyclerView.OnScrollListener() {

        /**
         * Views are held weakly; once collected, refresh and visibility updates do nothing.
         */
        private val recyclerRef = WeakReference(rv)
        private val headerRef = WeakReference(targetView)
        /**
         * Adjusted by each dy while scrolling and re-read from the RecyclerView on state changes
         * and on each refresh.
         */
        private var scrollOffset = 0
        private var isScrolling = false
        private val handler by lazy {
            createHandler()
        }
        private var pendingUpdate: Runnable? = null

        /**
         * Registers itself on creation; detach must run to unregister, which attachHeaderShadow
         * and onDetachedFromWindow do.
         */
        init {
            rv.addOnScrollListener(this)
        }

        fun detach() {
            recyclerRef.get()?.removeOnScrollListener(this)
            cancelUpdate()
        }

        /**
         * Any scroll state change stops the refresh loop, because postUpdate posts nothing while
         * isScrolling is false.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            isScrolling = false
            scrollOffset = recyclerView.computeVerticalScrollOffset()
            updateVisibility()
        }

        /**
         * Each scroll event cancels the pending refresh and posts a new one 16 ms later;
         * refreshOffset keeps reposting itself until the next state change.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
            cancelUpdate()
            isScrolling = true
            postUpdate()
            updateVisibility()
        }

        private fun createHandler() = Handler(Looper.getMainLooper())

        private fun postUpdate() {
            if (!isScrolling) return
            handler.postDelayed(updateRunnable, 16L)
        }

        private fun cancelUpdate() {
            pendingUpdate?.let { handler.removeCallbacks(it) }
        }

        /**
         * A single Runnable is created lazily and reused, so removeCallbacks in cancelUpdate can
         * find and cancel it.
         */
        private val updateRunnable: Runnable
            get() {
                var pendingUpdate = pendingUpdate
                if (pendingUpdate == null) {
                    pendingUpdate = Runnable { refreshOffset() }
                    this.pendingUpdate = pendingUpdate
                }
                return pendingUpdate
            }

        private fun refreshOffset() {
            val rv = recyclerRef.get() ?: return
            scrollOffset = rv.computeVerticalScrollOffset()
            updateVisibility()
            postUpdate()
        }

        /**
         * The shadow shows only once the list is scrolled more than headerShadowThreshold (4dp)
         * from its top.
         */
        private fun updateVisibility() {
            val header = headerRef.get() ?: return
            header.visibility = if (scrollOffset <= headerShadowThreshold) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Any earlier listener is detached first, so only one RecyclerView drives the shadow.
     */
    private fun attachHeaderShadow(recycler: RecyclerView) {
        headerShadowListener?.detach()
        headerShadowListener = HeaderShadowScrollListener(recycler, headerShadow)
    }

    companion object {
        /**
         * Delay after [show] before the sheet is moved out of the hidden state.
         */
        const val ON_SHOW_CALLBACK_DELAY = 64L

        /**
         * Content bottom margin when exactly one button is shown.
         */
        private val singleButtonBottomMargin: Int = Screen.dp(68)
        /**
         * Extra distance added in adjustViewBelowSheet before a bottom container starts following
         * the sheet down.
         */
        private val bottomTranslationThreshold: Int = Screen.dp(38)
        private val defaultMaxTitleTranslation = Screen.dp(48).toFloat()
        private val headerShadowThreshold = Screen.dp(4)

        val DEFAULT_CORNER_RADIUS = Screen.dp(12).toFloat()
    }
}
