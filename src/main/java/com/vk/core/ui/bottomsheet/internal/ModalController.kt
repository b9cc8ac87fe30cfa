/*
 * Builds the view tree of a modal bottom sheet from a layout resource and wires its button taps.
 * Settings arrive through Params.apply, which copies them into the controller's private fields.
 * createViews must run after that. It inflates the layout and then either places a custom view or
 * calls setupContent, setupButtons and setupCustomBottomContent, each of which fills the child
 * views it needs and hides or detaches the rest. The lateinit view fields are assigned only during
 * those steps, so members that read them directly fail if called before the assigning step has
 * run. After setup, buttonClickListener routes taps by each button's tag: it either swaps the
 * button to its secondary label or closes the dialog fragment passed to the constructor.
 */
package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.contract.ImageRequest
import com.vk.core.extensions.isGone
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginBottom
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setMarginTop
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setPaddingCommon
import com.vk.core.extensions.setPaddingTop
import com.vk.core.extensions.setStartDrawable
import com.vk.core.extensions.setTextColorRes
import com.vk.core.extensions.setVisible
import com.vk.core.ui.R
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetDialog
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.ext.setHeight
import com.vk.core.ui.ext.updatePadding
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.ui.utils.CardsDrawable
import com.vk.core.ui.utils.CenterLayoutManager
import com.vk.core.ui.view.VkViewRoundRectOutlineProvider
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen

/**
 * The constructor's fragment is used only inside buttonClickListener, to close the sheet after a
 * button tap.
 */
class ModalController(di: AppCompatDialogFragment) {

    /**
     * The inflated layout root, assigned in createViews. Every findView lookup searches from here.
     */
    private lateinit var root: ViewGroup
    /**
     * Holds the icon, photo, texts, list and more button. setupContent removes the children it
     * does not need, and a custom view can replace all of its children.
     */
    private lateinit var contentContainer: LinearLayout
    private lateinit var buttonsContainer: LinearLayout
    private lateinit var ivIcon: ImageView
    private lateinit var ivEndIcon: ImageView
    private lateinit var btnEndTitle: TextView
    private lateinit var flPhotoContainer: FrameLayout
    private lateinit var placeholderPhoto: VKPlaceholderView
    private lateinit var ivPhoto: ImageView
    private lateinit var ivPhotoIndicator: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var btnMore: TextView
    /**
     * Copied by Params.apply only together with a non-blank moreButtonText. It is called with -3.
     */
    private var moreButtonListener: ModalDialogInterface.OnClickListener? = null
    private lateinit var additionalContainer: FrameLayout
    private lateinit var customBottomContainer: FrameLayout
    private lateinit var rvList: RecyclerView
    /**
     * When non-null, setupContent shows the recycler and changes root padding and title margins.
     * When null, the recycler is detached.
     */
    private var listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
    /**
     * Params.apply appends to this list. setupContent adds each decoration to the recycler in list
     * order.
     */
    private val recyclerDecorators: MutableList<RecyclerView.ItemDecoration> = ArrayList()
    private lateinit var btnPositive: TextView
    private var positiveButtonListener: ModalDialogInterface.OnClickListener? = null
    /**
     * Drawable resource that replaces the positive button background. Null keeps the background
     * from the layout.
     */
    @DrawableRes
    private var positiveButtonBackgroundRes: Int? = null
    /**
     * While this is set, a primary positive tap switches the button to its secondary label instead
     * of closing the sheet.
     */
    private var secondaryPositiveButtonListener: ModalDialogInterface.OnClickListener? = null
    /**
     * When true, tapping the secondary positive label switches back to the primary one. When
     * false, that tap closes the sheet, subject to cancelableByButtonClicks.
     */
    private var secondaryPositiveButtonIsToggle = false
    private lateinit var btnNegative: TextView
    private var negativeButtonListener: ModalDialogInterface.OnClickListener? = null
    @DrawableRes
    private var negativeButtonBackgroundRes: Int? = null
    private var secondaryNegativeButtonListener: ModalDialogInterface.OnClickListener? = null
    private var secondaryNegativeButtonIsToggle = false
    private var onShowListener: ModalDialogInterface.OnShowListener? = null
    private var fullWidthView = false
    private var fullHeightView = false
    /**
     * -1 means unset. Otherwise it is applied as top and bottom root padding when a custom view is
     * placed directly in root and fullHeightView is false.
     */
    private var verticalContentPadding = -1
    private var fullScreen = false
    private var fullWidthList = false
    private var fullHeightList = false
    private var hideKeyboardOnScroll = false
    /**
     * Outside full screen, true paints the card background on root and false clears all root
     * padding.
     */
    private var isSetBackground = false
    private var cancelableOnSwipe = true
    /**
     * When false, no button tap closes the sheet. Toggling between primary and secondary labels
     * still works.
     */
    private var cancelableByButtonClicks = true
    /**
     * Outside full screen only: wraps contentContainer in a NestedScrollView during createViews.
     */
    private var contentScrollable = false
    private var customBackground: Drawable? = null
    /**
     * -1 means unset. Used as padding on every side only in full screen and only when
     * customBackground is non-null.
     */
    private var customBackgroundPadding = -1
    /**
     * -1 means unset. Otherwise it replaces the top padding of contentContainer right after
     * inflation.
     */
    private var contentContainerTopPadding = -1
    /**
     * The rootXPadding fields use -1 as unset. createViews applies each one last, after every
     * other padding change, so a set value always wins.
     */
    private var rootTopPadding = -1
    private var rootBottomPadding = -1
    private var rootLeftPadding = -1
    private var rootRightPadding = -1

    /**
     * Receives the finished root. The view it returns is passed to onViewCreated and returned from
     * createViews, so it can wrap or replace root.
     */
    var onPreCreateView: (View) -> View = { it }

    var onViewCreated: (View) -> Unit = {}

    /**
     * Set through setCustomView or Params.apply. When non-null, createViews skips setupContent
     * entirely.
     */
    var customView: View? = null
        private set
    private var customViewMatchParentHeight = false
    /**
     * When false, setupButtons never runs, so btnPositive stays unassigned and positiveButton
     * returns null.
     */
    private var withButtons = true
    private var anchorView: View? = null
    private var additionalCustomContent: View? = null
    private var customBottomContent: View? = null
    private var icon: Drawable? = null
    private var endDrawable: Drawable? = null
    private var endDrawableDescription: CharSequence? = null
    private var endTitle: CharSequence? = null
    private var endTitleClickListener: ((View) -> Unit)? = null
    private var imageRequest: ImageRequest? = null
    /**
     * A local image resource. It takes precedence over imageRequest when both are set.
     */
    private var photoResource: Int? = null
    private var circlePhoto = false
    private var photoIndicator: Drawable? = null
    /**
     * bigPhoto gives 80 dp and otherwise mediumPhoto gives 72 dp. Both flags are ignored when
     * customPhotoWidth and customPhotoHeight are both set.
     */
    private var bigPhoto = false
    private var mediumPhoto = false
    private var customPhotoWidth: Int? = null
    private var customPhotoHeight: Int? = null
    private var title: CharSequence? = null
    @ColorInt
    private var titleColor: Int? = null
    private var titleGravity: Int? = null
    private var itemAnimator: RecyclerView.ItemAnimator? = null
    private var useRecyclerViewFixedSize = true
    private var recyclerHeight: Int? = null
    /**
     * Item to scroll to after setup. Null or -1 both mean none and select a plain
     * LinearLayoutManager.
     */
    private var recyclerStartCenterPosition: Int? = null
    @StyleRes
    private var titleTextAppearance: Int? = null
    private var titleTextMaxLines: Int? = null
    private var titleSidesMargins: Int? = null
    private var titleTopMargin: Int? = null
    private var titleBottomMargin: Int? = null
    private var subtitle: CharSequence? = null
    @ColorInt
    private var subtitleColor: Int? = null
    private var subtitleTextAppearance: Int? = null
    private var subtitleGravity: Int? = null
    private var subtitleTopMargin: Int? = null
    private var subtitleBottomMargin: Int? = null
    private var titleAppearing = false
    private var message: CharSequence? = null
    private var messageSidesMargins: Int? = null
    /**
     * -1 by default. Only values above 0 cap the message lines and add an ellipsis at the end.
     */
    private var messageMaxLines = -1
    /**
     * Applied to the view only when it differs from CENTER_HORIZONTAL, so that value keeps the
     * gravity from the layout.
     */
    private var messageGravity = Gravity.CENTER_HORIZONTAL
    private var moreButtonText: CharSequence? = null
    private var verticalButtons = false
    private var positiveButtonText: CharSequence? = null
    private var secondaryPositiveButtonText: CharSequence? = null
    private var positiveButtonStartIcon: Drawable? = null
    private var negativeButtonStartIcon: Drawable? = null
    private var negativeButtonText: CharSequence? = null
    private var secondaryNegativeButtonText: CharSequence? = null
    private var onEndClickListener: ((View) -> Unit)? = null
    private var photoClickListener: (() -> Unit)? = null
    private var contentSnapStrategy: ContentSnapStrategy? = null
    private var onApplyWindowInsetsListener: OnApplyWindowInsetsListener? = null
    private var defaultState = -1
    private var dimAmount = -1f
    private var resetPhotoIndicatorBg = false
    private var buttonsContainerTopMargin: Int? = null
    private var recyclerScrollListener: ((RecyclerViewState) -> Unit)? = null

    // Button tags: -1 positive, -2 negative, -3 more, -4 secondary positive, -5 secondary negative
    private val buttonClickListener = View.OnClickListener { view ->
        when (view) {
            // One view serves both positive labels, and its tag tells them apart. setupButtons
            // sets the tag to -1 and setButtonToggleState changes it. Example: with a secondary
            // listener, the first tap calls the primary listener with -1 and retags the button -4.
            // The second tap calls the secondary listener with -4 and, if
            // secondaryPositiveButtonIsToggle is set, retags it -1.
            btnPositive -> when (btnPositive.tag) {
                -1 -> {
                    positiveButtonListener?.onClick(-1)
                    if (secondaryPositiveButtonListener != null) {
                        setButtonToggleState(-4)
                    } else if (cancelableByButtonClicks) {
                        // Without a secondary state, the sheet closes after the primary callback
                        // unless button clicks were made non-cancelling. This branch uses
                        // dismissAllowingStateLoss, which does not throw when the fragment state
                        // was already saved. The other branches call dismiss.
                        di.dismissAllowingStateLoss()
                    }
                }
                -4 -> {
                    secondaryPositiveButtonListener?.onClick(-4)
                    if (secondaryPositiveButtonIsToggle) {
                        setButtonToggleState(-1)
                    } else if (cancelableByButtonClicks) {
                        di.dismiss()
                    }
                }
            }
            // Mirrors the positive case using tags -2 and -5 and the negative listeners.
            btnNegative -> when (btnNegative.tag) {
                -2 -> {
                    negativeButtonListener?.onClick(-2)
                    if (secondaryNegativeButtonListener != null) {
                        setButtonToggleState(-5)
                    } else if (cancelableByButtonClicks) {
                        di.dismiss()
                    }
                }
                -5 -> {
                    secondaryNegativeButtonListener?.onClick(-5)
                    if (secondaryNegativeButtonIsToggle) {
                        setButtonToggleState(-2)
                    } else if (cancelableByButtonClicks) {
                        di.dismiss()
                    }
                }
            }
            // The more button has no secondary state. It calls its listener with -3 and then
            // closes the sheet unless cancelableByButtonClicks is false.
            btnMore -> {
                moreButtonListener?.onClick(-3)
                if (cancelableByButtonClicks) di.dismiss()
            }
        }
    }

    /**
     * Reads ivIcon directly, so it throws if setupContent has not run, for example when a custom
     * view was used.
     */
    val iconView: ImageView
        get() = ivIcon

    val messageView: TextView
        get() = tvMessage

    /**
     * Returns null until setupButtons has assigned btnPositive, which never happens while
     * withButtons is false.
     */
    val positiveButton: TextView?
        get() = if (::btnPositive.isInitialized) btnPositive else null

    /**
     * Null until createViews has inflated the layout.
     */
    val rootView: View?
        get() = if (::root.isInitialized) root else null

    /**
     * Has no initialization check, so it needs createViews to have run. When neither button has
     * text, the returned container is already detached from root.
     */
    fun getButtonsContainer(): ViewGroup = buttonsContainer

    /**
     * True only when a positive or negative button has both text and a listener. The more button
     * is not counted here.
     */
    private fun hasButtons(): Boolean =
        positiveButtonText != null && positiveButtonListener != null ||
            negativeButtonText != null && negativeButtonListener != null

    /**
     * Adds the more button to hasButtons. setupContent uses this to decide whether the last text
     * view needs its own bottom margin.
     */
    private fun hasAnyButton(): Boolean =
        hasButtons() || moreButtonText != null && moreButtonListener != null

    /**
     * Used when exactly one button is shown. It hides the divider and also detaches it from
     * buttonsContainer.
     */
    private fun removeButtonsDivider() {
        val divider = findView<View>(R.id.buttons_divider)
        divider.visibility = View.GONE
        buttonsContainer.removeView(divider)
    }

    /**
     * Needs root and buttonsContainer from createViews. It tags both buttons with their primary
     * states, optionally restacks them vertically, then shows or hides each one by its text while
     * recording which are visible.
     */
    private fun setupButtons() {
        btnPositive = findView<TextView>(R.id.positive_button).apply { tag = -1 }
        btnNegative = findView<TextView>(R.id.negative_button).apply { tag = -2 }
        // bit 1: positive button shown, bit 2: negative button shown
        var visibleButtons = 0
        // The vertical layout rebuilds the container as positive, divider, negative. Both buttons
        // share one LayoutParams object widened to MATCH_PARENT. The divider's former width
        // becomes its height, and its width becomes 0.
        if (verticalButtons) {
            val divider = findView<View>(R.id.buttons_divider)
            buttonsContainer.apply {
                removeAllViews()
                orientation = LinearLayout.VERTICAL
                val buttonParams = btnPositive.layoutParams
                buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val dividerParams = divider.layoutParams
                dividerParams.height = divider.layoutParams.width
                dividerParams.width = 0
                addView(btnPositive, buttonParams)
                addView(divider, dividerParams)
                addView(btnNegative, buttonParams)
            }
        }
        // Blank text hides the button even when a listener exists. Taps go through
        // setOnClickListenerWithLock to the shared buttonClickListener.
        if (!positiveButtonText.isNullOrBlank()) {
            btnPositive.text = positiveButtonText
            btnPositive.setStartDrawable(positiveButtonStartIcon)
            btnPositive.setOnClickListenerWithLock(buttonClickListener)
            if (positiveButtonBackgroundRes != null) {
                btnPositive.background =
                    AppCompatResources.getDrawable(btnPositive.context, positiveButtonBackgroundRes!!)
            }
            // Plain assignment is enough because this runs before the negative check. After this,
            // the value is 0 or 1.
            visibleButtons = 1
        } else {
            btnPositive.visibility = View.GONE
        }
        if (!negativeButtonText.isNullOrBlank()) {
            btnNegative.text = negativeButtonText
            btnNegative.setStartDrawable(negativeButtonStartIcon)
            btnNegative.setOnClickListenerWithLock(buttonClickListener)
            // Sets bit 2. Example: both buttons shown gives 1 or 2 = 3, which matches no branch
            // below, so the divider stays.
            visibleButtons = visibleButtons or 2
            if (negativeButtonBackgroundRes != null) {
                btnNegative.background =
                    AppCompatResources.getDrawable(btnNegative.context, negativeButtonBackgroundRes!!)
            }
        } else {
            btnNegative.visibility = View.GONE
        }
        // 1 or 2 means a single button, so the divider is dropped. 0 means no button, so the whole
        // container leaves root. 3 keeps everything.
        when (visibleButtons) {
            1, 2 -> removeButtonsDivider()
            0 -> {
                buttonsContainer.visibility = View.GONE
                root.removeView(buttonsContainer)
            }
        }
    }

    /**
     * Looks up the content views and handles them section by section: each section is filled when
     * its value is set, and otherwise hidden and detached from contentContainer. Later sections
     * read the visibility left by earlier ones, so the order of the sections matters. It also
     * adjusts buttonsContainer, so createViews must have assigned it.
     */
    private fun setupContent(context: Context) {
        ivIcon = findView(R.id.icon)
        ivEndIcon = findView(R.id.close_icon)
        btnEndTitle = findView(R.id.btnEndTitle)
        flPhotoContainer = findView(R.id.fl_photo_container)
        ivPhoto = findView(R.id.photo)
        placeholderPhoto = findView(R.id.placeholder)
        ivPhotoIndicator = findView(R.id.indicator)
        tvTitle = findView(R.id.title)
        tvSubtitle = findView(R.id.subtitle)
        tvMessage = findView(R.id.message)
        btnMore = findView(R.id.more)
        additionalContainer = findView(R.id.fl_additional_custom_content_container)
        rvList = findView(R.id.recycler)
        // Hides the keyboard when a drag starts, but only if hideKeyboardOnScroll is set. It also
        // reports the scroll state after every scroll.
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (hideKeyboardOnScroll && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(rvList)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // -1 checks upward and 1 checks downward. Example: at the top of a long list only
                // downward movement is possible, giving CAN_SCROLL_BOTTOM. In the middle both
                // directions are possible, giving CAN_SCROLL_BOTH.
                val canScrollUp = rvList.canScrollVertically(-1)
                val canScrollDown = rvList.canScrollVertically(1)
                recyclerScrollListener?.invoke(
                    when {
                        canScrollUp && canScrollDown -> RecyclerViewState.CAN_SCROLL_BOTH
                        canScrollDown -> RecyclerViewState.CAN_SCROLL_BOTTOM
                        canScrollUp -> RecyclerViewState.CAN_SCROLL_TOP
                        else -> RecyclerViewState.CANT_SCROLL
                    }
                )
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // A missing icon is both hidden and detached. Later checks read its hidden state through
        // isGone.
        if (icon != null) {
            ivIcon.setImageDrawable(icon)
        } else {
            ivIcon.visibility = View.GONE
            contentContainer.removeView(ivIcon)
        }

        // The end icon gets onEndClickListener, which may be null. With no drawable, the icon is
        // detached and any earlier click listener is cleared.
        if (endDrawable != null) {
            ivEndIcon.setImageDrawable(endDrawable)
            ivEndIcon.setOnClickListenerWithLock(onEndClickListener)
            if (endDrawableDescription != null) {
                ivEndIcon.contentDescription = endDrawableDescription
            }
        } else {
            ivEndIcon.visibility = View.GONE
            ivEndIcon.setOnClickListener(null)
            contentContainer.removeView(ivEndIcon)
        }

        // Unlike the other sections, the end title is only hidden with setGone and stays attached.
        if (endTitle != null) {
            btnEndTitle.text = endTitle
            btnEndTitle.setOnClickListenerWithLock(endTitleClickListener)
            btnEndTitle.setVisible()
        } else {
            btnEndTitle.setGone()
        }

        val photoRes = photoResource
        val request = imageRequest
        // With neither a resource nor a request, the photo container leaves contentContainer and
        // the title keeps its layout top margin.
        if (request == null && photoRes == null) {
            flPhotoContainer.visibility = View.GONE
            contentContainer.removeView(flPhotoContainer)
        } else {
            // Corner radius of 50 for a round photo, 14 otherwise. The resource path converts it
            // with Screen.dp for its outline provider. The request path passes the value to
            // ImageParams.
            val cornerRadius = if (circlePhoto) 50f else 14f
            val photoView: View
            if (photoRes != null) {
                // isAlive is checked before the placeholder is hidden.
                if (placeholderPhoto.isAlive()) {
                    placeholderPhoto.setGone()
                }
                ivPhoto.setImageResource(photoRes)
                ivPhoto.outlineProvider = VkViewRoundRectOutlineProvider(Screen.dp(cornerRadius))
                if (circlePhoto) {
                    ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                photoView = ivPhoto
            } else {
                ivPhoto.setGone()
                photoView = request!!.controller.view
                // Loading starts only when replaceWith returns true. Otherwise the controller's
                // view is left without a load call.
                if (placeholderPhoto.replaceWith(photoView)) {
                    request.controller.load(
                        request.url,
                        VKImageController.ImageParams(
                            cornerRadius = cornerRadius,
                            scaleType = VKImageController.ScaleType.CENTER_CROP
                        )
                    )
                }
            }
            // Both branches leave photoView pointing at the view that shows the photo. Clipping,
            // description, size and click handling all apply to that view.
            photoView.clipToOutline = true
            photoView.contentDescription = context.getString(R.string.accessibility_photo)
            // A custom size needs both dimensions. With only one set, the size flags are used
            // instead. Example: bigPhoto and mediumPhoto both true gives 80 dp, because bigPhoto
            // is checked first.
            val hasCustomSize = customPhotoWidth != null && customPhotoHeight != null
            if (bigPhoto || mediumPhoto || hasCustomSize) {
                val layoutParams = photoView.layoutParams
                if (hasCustomSize) {
                    layoutParams.width = customPhotoWidth ?: 0
                    layoutParams.height = customPhotoHeight ?: 0
                } else {
                    val size = if (bigPhoto) DP_80 else DP_72
                    layoutParams.width = size
                    layoutParams.height = size
                }
                photoView.layoutParams = layoutParams
            }
            // Runs only when a photo click listener was provided. The listener takes no arguments,
            // so the tapped view is not passed on.
            photoClickListener?.let { listener ->
                photoView.setOnClickListenerWithLock { listener() }
            }
            val indicator = photoIndicator
            if (indicator != null) {
                ivPhotoIndicator.setImageDrawable(indicator)
            } else {
                ivPhotoIndicator.setGone()
            }
            // Clears the indicator background whenever the flag is set, even if the indicator
            // itself was hidden for lack of a drawable.
            if (resetPhotoIndicatorBg) {
                ivPhotoIndicator.background = null
            }
            // A photo gives the title a 16 dp top margin. Later steps may overwrite it, for
            // example titleTopMargin.
            tvTitle.setMarginTop(DP_16)
        }

        // Relies on the visibility left by the icon and photo steps. With neither shown, the root
        // top padding drops to 12 dp. The list step and rootTopPadding can change it again later.
        if (ivIcon.isGone() && flPhotoContainer.isGone()) {
            root.updatePadding(top = DP_12)
        }

        if (!title.isNullOrBlank()) {
            // The text appearance is applied before titleColor, so an explicit color overrides the
            // color from the style.
            titleTextAppearance?.let { TextViewCompat.setTextAppearance(tvTitle, it) }
            titleGravity?.let { tvTitle.gravity = it }
            titleTextMaxLines?.let { tvTitle.maxLines = it }
            tvTitle.text = title
            titleColor?.let { tvTitle.setTextColor(it) }
            // With a list, the title gets 16 dp above and below. The custom margins applied after
            // this block override those values when set.
            if (listAdapter != null) {
                if (icon == null || imageRequest == null || title == null || message == null) {
                    root.updatePadding(top = DP_16)
                }
                tvTitle.setMarginTop(DP_16)
                tvTitle.setMarginBottom(DP_16)
            }
            titleSidesMargins?.let {
                tvTitle.setMarginStart(it)
                tvTitle.setMarginEnd(it)
            }
            titleTopMargin?.let { tvTitle.setMarginTop(it) }
            titleBottomMargin?.let { tvTitle.setMarginBottom(it) }
        } else {
            tvTitle.visibility = View.GONE
            contentContainer.removeView(tvTitle)
        }

        // As with the title, the color is set after the text appearance so an explicit
        // subtitleColor wins.
        if (!subtitle.isNullOrBlank()) {
            tvSubtitle.text = subtitle
            subtitleTextAppearance?.let { TextViewCompat.setTextAppearance(tvSubtitle, it) }
            subtitleColor?.let { tvSubtitle.setTextColor(it) }
            subtitleGravity?.let { tvSubtitle.gravity = it }
            subtitleTopMargin?.let { tvSubtitle.setMarginTop(it) }
            subtitleBottomMargin?.let { tvSubtitle.setMarginBottom(it) }
        } else {
            tvSubtitle.visibility = View.GONE
            contentContainer.removeView(tvSubtitle)
        }

        // A blank message is treated like null: the view is hidden and detached.
        if (!message.isNullOrBlank()) {
            tvMessage.text = message
            if (messageMaxLines > 0) {
                tvMessage.maxLines = messageMaxLines
                tvMessage.ellipsize = TextUtils.TruncateAt.END
            }
            if (messageGravity != Gravity.CENTER_HORIZONTAL) {
                tvMessage.gravity = messageGravity
            }
            messageSidesMargins?.let {
                tvMessage.setMarginStart(it)
                tvMessage.setMarginEnd(it)
            }
        } else {
            tvMessage.visibility = View.GONE
            contentContainer.removeView(tvMessage)
        }

        // A visible more button sets the buttons container top margin to
        // buttonsContainerTopMargin, or 24 dp when that is unset. With no primary buttons and no
        // list, the more button also gets an 8 dp bottom margin.
        if (!moreButtonText.isNullOrBlank()) {
            btnMore.text = moreButtonText
            btnMore.setOnClickListenerWithLock(buttonClickListener)
            buttonsContainer.setMarginTop(buttonsContainerTopMargin ?: DP_24)
            if (!hasButtons() && listAdapter == null) {
                btnMore.setMarginBottom(DP_8)
            }
        } else {
            btnMore.visibility = View.GONE
            contentContainer.removeView(btnMore)
        }

        // This runs after the more button step. When both are present, its 16 dp default for the
        // buttons container top margin replaces the 24 dp default.
        val additionalContent = additionalCustomContent
        if (additionalContent != null) {
            additionalContainer.addView(additionalContent)
            additionalContainer.setMarginTop(DP_24)
            buttonsContainer.setMarginTop(buttonsContainerTopMargin ?: DP_16)
        } else {
            additionalContainer.setGone()
            contentContainer.removeView(additionalContainer)
        }

        if (listAdapter != null) {
            // The order of these steps matters. The layout manager, animator and decorations are
            // set before the adapter, and the scroll to the center position runs only after the
            // adapter exists.
            val recycler = rvList
            recyclerHeight?.let { rvList.setHeight(it) }
            recycler.setHasFixedSize(useRecyclerViewFixedSize)
            // -1 is treated like null, so both mean no start position.
            val centerPosition = recyclerStartCenterPosition?.takeIf { it != -1 }
            recycler.layoutManager = if (centerPosition != null) {
                CenterLayoutManager(context, RecyclerView.VERTICAL, false)
            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            recycler.itemAnimator = itemAnimator
            // Clears any layout animation so the items do not animate on the first layout.
            recycler.layoutAnimation = null
            for (decoration in recyclerDecorators) {
                recycler.addItemDecoration(decoration)
            }
            recycler.adapter = listAdapter
            recycler.overScrollMode = View.OVER_SCROLL_NEVER
            // Outside full screen, the top padding drops to 8 dp when every listed content view is
            // gone; otherwise it keeps its current value. The bottom padding is always 16 dp. In
            // full screen, all root padding is cleared so the list fills the sheet.
            if (!fullScreen) {
                val topPadding = if (ivIcon.isGone() &&
                    flPhotoContainer.isGone() &&
                    tvTitle.isGone() &&
                    tvMessage.isGone() &&
                    btnMore.isGone() &&
                    additionalContainer.isGone()
                ) {
                    DP_8
                } else {
                    root.paddingTop
                }
                root.updatePadding(top = topPadding, bottom = DP_16)
            } else {
                root.updatePadding(0, 0, 0, 0)
            }
            centerPosition?.let { position ->
                rvList.layoutManager?.smoothScrollToPosition(rvList, null, position)
            }
        } else {
            rvList.visibility = View.GONE
            contentContainer.removeView(rvList)
        }

        // Without a list or buttons, the last text gets its own 16 dp bottom margin. A title
        // without a message gets it and returns early. Otherwise a non-blank message gets it.
        if (listAdapter == null && !hasAnyButton()) {
            if (!title.isNullOrBlank() && message.isNullOrBlank()) {
                tvTitle.setMarginBottom(DP_16)
                return
            }
            if (!message.isNullOrBlank()) {
                tvMessage.setMarginBottom(DP_16)
            }
        }
    }

    /**
     * With content, it adds and shows the content. Otherwise it hides the container and detaches
     * it from root. createViews calls it on every path except a custom view placed directly in
     * root.
     */
    private fun setupCustomBottomContent() {
        customBottomContainer = findView(R.id.custom_bottom_container)
        if (customBottomContent != null) {
            customBottomContainer.addView(customBottomContent)
            customBottomContainer.setVisible()
            return
        }
        customBottomContainer.setGone()
        root.removeView(customBottomContainer)
    }

    /**
     * Searches from root, so createViews must have inflated it. The result type is taken from the
     * call site.
     */
    private fun <T : View> findView(@IdRes id: Int): T = root.findViewById(id)

    /**
     * Does nothing until setupContent has assigned tvMessage.
     */
    fun colorMessageView(@ColorRes colorRes: Int) {
        if (::tvMessage.isInitialized) {
            tvMessage.setTextColorRes(colorRes)
        }
    }

    /**
     * Does nothing until setupContent has assigned tvTitle.
     */
    fun colorTitleView(@ColorRes colorRes: Int) {
        if (::tvTitle.isInitialized) {
            tvTitle.setTextColorRes(colorRes)
        }
    }

    /**
     * Must run after Params.apply, because it reads the copied settings. It builds the tree in
     * order: inflate, background and padding for the chosen mode, custom view or standard content,
     * explicit root paddings, then the two hooks.
     */
    fun createViews(context: Context): View {
        // Inflated with no parent, so nothing is attached yet. The full-screen branch below gives
        // root and contentContainer MATCH_PARENT layout params explicitly.
        root = LayoutInflater.from(context).inflate(R.layout.modal_bottom_sheet, null, false) as ViewGroup
        contentContainer = root.findViewById(R.id.content)
        buttonsContainer = root.findViewById(R.id.buttons_container)
        if (contentContainerTopPadding != -1) {
            contentContainer.setPaddingTop(contentContainerTopPadding)
        }
        if (fullScreen) {
            root.background = customBackground
            // Example: customBackground set and customBackgroundPadding 20 gives 20 on all sides.
            // A null background, or a padding of -1, gives 0.
            val padding = if (customBackground != null && customBackgroundPadding != -1) {
                customBackgroundPadding
            } else {
                0
            }
            root.setPaddingCommon(padding)
            root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            contentContainer.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            if (isSetBackground) {
                root.background = CardsDrawable.getCard8CroppedDrawable(
                    context,
                    com.vk.core.ui.design.palette.R.attr.vk_ui_background_modal
                )
            } else {
                root.updatePadding(0, 0, 0, 0)
            }
            // The scroll view is inserted as the parent's first child, and contentContainer moves
            // inside it. Nothing happens if the container has no ViewGroup parent.
            if (contentScrollable) {
                val parent = contentContainer.parent
                if (parent is ViewGroup) {
                    parent.removeView(contentContainer)
                    val scrollView = NestedScrollView(context)
                    scrollView.overScrollMode = View.OVER_SCROLL_NEVER
                    scrollView.addView(contentContainer)
                    parent.addView(scrollView, 0)
                }
            }
        }

        // The positive listener is copied only outside full screen and only together with text.
        // When it is set, the custom view replaces the standard content but keeps the buttons and
        // bottom content. Otherwise the custom view replaces every child of root, including the
        // button and bottom containers.
        if (customView != null) {
            if (!fullScreen && positiveButtonListener != null) {
                contentContainer.removeAllViews()
                contentContainer.addView(customView)
                if (withButtons) {
                    setupButtons()
                }
                setupCustomBottomContent()
            } else {
                root.removeAllViews()
                root.addView(customView)
                if (fullWidthView) {
                    root.updatePadding(left = DP_8, right = DP_8)
                }
                // fullHeightView takes precedence. verticalContentPadding is used only when
                // fullHeightView is false and the padding is not -1.
                if (fullHeightView) {
                    root.updatePadding(top = DP_8, bottom = DP_8)
                } else if (verticalContentPadding != -1) {
                    root.updatePadding(top = verticalContentPadding, bottom = verticalContentPadding)
                }
            }
            // Changes the height on the view's existing layout params. Nothing happens if the
            // custom view has none yet.
            if (customViewMatchParentHeight) {
                customView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            // The full-width and full-height list flags are copied only outside full screen. They
            // set 8 dp side or vertical root padding before setupContent adjusts it further.
            if (fullWidthList) {
                root.updatePadding(left = DP_8, right = DP_8)
            }
            if (fullHeightList) {
                root.updatePadding(top = DP_8, bottom = DP_8)
            }
            setupContent(context)
            if (withButtons) {
                setupButtons()
            }
            setupCustomBottomContent()
        }

        // Explicit root paddings come last, so they override every padding set by the branches
        // above.
        if (rootTopPadding != -1) {
            root.updatePadding(top = rootTopPadding)
        }
        if (rootBottomPadding != -1) {
            root.updatePadding(bottom = rootBottomPadding)
        }
        if (rootLeftPadding != -1) {
            root.updatePadding(left = rootLeftPadding)
        }
        if (rootRightPadding != -1) {
            root.updatePadding(right = rootRightPadding)
        }
        // The hooks run on the finished tree. onViewCreated and the caller both receive the view
        // returned by onPreCreateView.
        val view = onPreCreateView(root)
        onViewCreated(view)
        // Clips the content to its outline so children do not draw past the container's outline.
        contentContainer.clipToOutline = true
        return view
    }

    /**
     * Passes the shown sheet to the listener from Params, if one was set.
     */
    fun onShow(bottomSheet: ModalBottomSheet) {
        onShowListener?.onShow(bottomSheet)
    }

    /**
     * Detaches the anchor view from its parent. A null anchor or a parent that is not a ViewGroup
     * does nothing.
     */
    fun removeAnchorView() {
        anchorView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Tries both parents because createViews puts a custom view either in root or in
     * contentContainer. It does nothing before createViews.
     */
    fun removeChild() {
        if (::root.isInitialized && ::contentContainer.isInitialized) {
            root.removeView(customView)
            contentContainer.removeView(customView)
        }
    }

    /**
     * Does nothing until createViews has inflated root.
     */
    fun setBackground(drawable: Drawable) {
        if (::root.isInitialized) {
            root.background = drawable
        }
    }

    /**
     * Maps a state tag to its button and label. Unknown tags, including -3 for the more button,
     * return without a change. btnPositive and btnNegative must already be assigned by
     * setupButtons. Example: state -4 puts secondaryPositiveButtonText on btnPositive and tags it
     * -4.
     */
    internal fun setButtonToggleState(state: Int) {
        val (button, text) = when (state) {
            -1 -> btnPositive to positiveButtonText
            -2 -> btnNegative to negativeButtonText
            -4 -> btnPositive to secondaryPositiveButtonText
            -5 -> btnNegative to secondaryNegativeButtonText
            else -> return
        }
        button.tag = state
        button.text = text
    }

    /**
     * Only stores the values. They take effect on the next createViews.
     */
    internal fun setCustomView(view: View, matchParentHeight: Boolean = false, addButtons: Boolean) {
        customView = view
        customViewMatchParentHeight = matchParentHeight
        withButtons = addButtons
    }

    /**
     * Unlike setSubtitle, this writes only to the view and does not keep the value. It needs
     * tvMessage to be assigned.
     */
    internal fun setMessage(message: CharSequence) {
        tvMessage.text = message
    }

    internal fun setMessageSidesMargins(messageSidesMargins: Int) {
        tvMessage.setMarginStart(messageSidesMargins)
        tvMessage.setMarginEnd(messageSidesMargins)
    }

    /**
     * Keeps the value for a later createViews and updates the view if it exists. If setupContent
     * hid the subtitle because it was blank, the text lands on a view that is gone and detached.
     */
    internal fun setSubtitle(subtitle: CharSequence) {
        this.subtitle = subtitle
        if (::tvSubtitle.isInitialized) {
            tvSubtitle.text = subtitle
        }
    }

    /**
     * Writes to tvTitle directly, so setupContent must have run. The stored titleSidesMargins
     * field is left unchanged.
     */
    internal fun setTitleSidesMargins(titleSidesMargins: Int) {
        tvTitle.setMarginStart(titleSidesMargins)
        tvTitle.setMarginEnd(titleSidesMargins)
    }

    /**
     * Pixel sizes computed through Screen.dp when the companion is first used.
     */
    private companion object {
        private val DP_8 = Screen.dp(8)
        private val DP_12 = Screen.dp(12)
        private val DP_16 = Screen.dp(16)
        private val DP_24 = Screen.dp(24)
        private val DP_80 = Screen.dp(80)
        private val DP_72 = Screen.dp(72)
    }

    /**
     * Mutable settings filled by a caller. apply copies only part of these fields into a
     * controller.
     */
    class Params {
        var cornerRadius: Float = ModalBottomSheetDialog.DEFAULT_CORNER_RADIUS
        var forceClipContent = false
        var hasBottomCorners = true
        var isFullScreen = false
        var isFullWidthList = false
        var isFullHeightList = false
        var isSetBackground = true
        var isContentScrollable = false
        var invalidateSheetStateOnLayout = false
        var customView: View? = null
        var customViewMatchParentHeight = false
        var anchorView: View? = null
        var anchorId: Int? = null
        var withoutToolbar = false
        var withoutBackground = false
        var handleToolbar = true
        var toolbarIconColor: Int? = null
        var toolbarGravity: Int? = null
        /**
         * Like the other padding fields below, -1 means unset.
         */
        var customTopPadding = -1
        var customBottomPadding = -1
        var contentContainerTopPadding = -1
        var rootTopPadding = -1
        var rootBottomPadding = -1
        var rootLeftPadding = -1
        var rootRightPadding = -1
        var contentBottomPadding = -1
        var contentTopPadding = -1
        var isWindowFullscreen = false
        var hideSystemNavBar = false
        /**
         * Null leaves the decision about canceling on outside touches unset.
         */
        var isCanceledOnTouchOutside: Boolean? = null
        var additionalCustomContent: View? = null
        var customBottomContent: View? = null
        var buttonsContainerTopMargin: Int? = null
        var icon: Drawable? = null
        var imageRequest: ImageRequest? = null
        var photoResource: Int? = null
        var isCirclePhoto = false
        var photoIndicator: Drawable? = null
        var resetPhotoIndicatorBg = false
        var isBigPhoto = false
        var isMediumPhoto = false
        var customPhotoWidth: Int? = null
        var customPhotoHeight: Int? = null
        var title: CharSequence? = null
        @ColorInt
        var titleColor: Int? = null
        @ColorInt
        var subtitleColor: Int? = null
        @StyleRes
        var titleTextAppearance: Int? = null
        var titleTextMaxLines: Int? = null
        var maxTitleTranslation: Float? = null
        var titleGravity: Int? = null
        var titlePadding: Rect? = null
        var titleSidesMargins: Int? = null
        var titleTopMargin: Int? = null
        var titleBottomMargin: Int? = null
        var isTitleAppearing = false
        var subtitle: CharSequence? = null
        var subtitleTextAppearance: Int? = null
        var subtitleGravity: Int? = null
        var subtitleTopMargin: Int? = null
        var subtitleBottomMargin: Int? = null
        var endTitle: CharSequence? = null
        var endTitleClickListener: ((View) -> Unit)? = null
        var message: CharSequence? = null
        var messageSidesMargins: Int? = null
        var messageMaxLines = -1
        var messageGravity = Gravity.CENTER_HORIZONTAL
        var expandedOnAppear = false
        var wrapNonScrollableContent = true
        var hasComposeContent = false
        var customBehaviorProvider: ((ContentSnapStrategy, OnApplyWindowInsetsListener) -> ModalBottomSheetBehavior<ViewGroup>)? = null
        var withToolbarShadow = true
        var softInputMode: Int? = null
        var backgroundFullScreenColor = -1
        var buttonsContainerFullScreenBackgroundColor = -1
        @ColorInt
        var backgroundColor = -1
        var customBackground: Drawable? = null
        var customBackgroundPadding = -1
        var contentSpace = 0
        var dimAmount = -1f
        var navigationBarColor = 0
        var maxWidth: Int = ModalBottomSheet.MAX_WIDTH
        var photoClickListener: (() -> Unit)? = null
        var hideKeyboardOnScroll = false
        var listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        /**
         * Fixed list to add decorations to. apply appends its items to the controller's own list.
         */
        val recyclerDecorators: MutableList<RecyclerView.ItemDecoration> = ArrayList()
        var itemsStartMargin: Int? = null
        var isVerticalButtons = false
        var moreButtonText: CharSequence? = null
        var moreButtonListener: ModalDialogInterface.OnClickListener? = null
        var positiveButtonText: CharSequence? = null
        var positiveButtonStartIcon: Drawable? = null
        var positiveButtonListener: ModalDialogInterface.OnClickListener? = null
        @DrawableRes
        var positiveButtonBackgroundRes: Int? = null
        var secondaryPositiveButtonText: CharSequence? = null
        var secondaryPositiveButtonListener: ModalDialogInterface.OnClickListener? = null
        var secondaryPositiveButtonIsToggle = false
        var negativeButtonText: CharSequence? = null
        var negativeButtonStartIcon: Drawable? = null
        var negativeButtonListener: ModalDialogInterface.OnClickListener? = null
        @DrawableRes
        var negativeButtonBackgroundRes: Int? = null
        var secondaryNegativeButtonText: CharSequence? = null
        var secondaryNegativeButtonListener: ModalDialogInterface.OnClickListener? = null
        var secondaryNegativeButtonIsToggle = false
        var onCancelListener: ModalDialogInterface.OnCancelListener? = null
        var onKeyListener: DialogInterface.OnKeyListener? = null
        var onShowListener: ModalDialogInterface.OnShowListener? = null
        var onEndClickListener: ((View) -> Unit)? = null
        var onOutsideClickListener: ((View) -> Unit)? = null
        var onOutsideTouchListener: ((View, MotionEvent) -> Boolean)? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null
        var onConfigurationChangeListener: ((ModalBottomSheetDialog) -> Unit)? = null
        var contentSnapStrategy: ContentSnapStrategy? = null
        var onApplyWindowInsetsListener: OnApplyWindowInsetsListener? = null
        var bottomSheetCallback: ModalBottomSheetBehavior.BottomSheetCallback? = null
        var tracker: BaseModalDialogFragment.TrackingEventDelegate? = null
        var endDrawable: Drawable? = null
        var endDrawableDescription: CharSequence? = null
        /**
         * Defaults to a no-op. apply always copies it, so the controller always has a non-null
         * listener.
         */
        var recyclerScrollListener: (RecyclerViewState) -> Unit = {}
        var onViewCreated: (View) -> Unit = {}
        var onPreCreateView: (View) -> View = { it }
        var cancelableOnTap = true
        var cancelableOnSwipe = true
        var cancelableByButtonClicks = true
        var fullWidthView = false
        var fullHeightView = false
        var verticalContentPadding = -1
        var themeId = -1
        var separatorShadowMode = true
        var recyclerViewItemAnimator: RecyclerView.ItemAnimator? = null
        var useRecyclerViewFixedSize = true
        var recyclerHeight: Int? = null
        var recyclerStartCenterPosition: Int? = null
        var isCloseBtnInvisible = false
        var isCloseBtnVisibleAlways = false
        var closeButtonDrawable: Drawable? = null
        var closeBtnAction: (() -> Unit)? = null
        var backPressAction: (() -> Boolean)? = null
        var disableFitsSystemWindows = false
        var fullHeight = false
        var isDragHandleVisible = false
        var isDisableBackgroundAnimationOnSettlingExpanded = false
        var isDynamicBottomPadding = false

        /**
         * Called only from apply outside full screen, so title settings never reach a full-screen
         * controller.
         */
        private fun applyTitle(controller: ModalController) {
            controller.title = title
            controller.titleColor = titleColor
            controller.titleTextAppearance = titleTextAppearance
            controller.titleTextMaxLines = titleTextMaxLines
            controller.titleGravity = titleGravity
            controller.titleSidesMargins = titleSidesMargins
            controller.titleTopMargin = titleTopMargin
            controller.titleBottomMargin = titleBottomMargin
            controller.titleAppearing = isTitleAppearing
        }

        /**
         * Fields copied before the full-screen check apply in every mode. The block after it is
         * skipped in full screen, so a full-screen controller gets no title, message, photo,
         * button or dim settings.
         */
        fun apply(controller: ModalController) {
            controller.fullWidthView = fullWidthView
            controller.fullHeightView = fullHeightView
            controller.verticalContentPadding = verticalContentPadding
            controller.fullScreen = isFullScreen
            controller.isSetBackground = isSetBackground
            controller.listAdapter = listAdapter
            controller.recyclerDecorators.addAll(recyclerDecorators)
            controller.customView = customView
            controller.customViewMatchParentHeight = customViewMatchParentHeight
            controller.anchorView = anchorView
            controller.additionalCustomContent = additionalCustomContent
            controller.customBottomContent = customBottomContent
            controller.onViewCreated = onViewCreated
            controller.onPreCreateView = onPreCreateView
            controller.onShowListener = onShowListener
            controller.contentSnapStrategy = contentSnapStrategy
            controller.onApplyWindowInsetsListener = onApplyWindowInsetsListener
            controller.hideKeyboardOnScroll = hideKeyboardOnScroll
            controller.cancelableOnSwipe = cancelableOnSwipe
            controller.cancelableByButtonClicks = cancelableByButtonClicks
            controller.customBackground = customBackground
            controller.customBackgroundPadding = customBackgroundPadding
            controller.contentContainerTopPadding = contentContainerTopPadding
            controller.rootTopPadding = rootTopPadding
            controller.rootBottomPadding = rootBottomPadding
            controller.rootLeftPadding = rootLeftPadding
            controller.rootRightPadding = rootRightPadding
            controller.buttonsContainerTopMargin = buttonsContainerTopMargin
            controller.recyclerScrollListener = recyclerScrollListener
            controller.useRecyclerViewFixedSize = useRecyclerViewFixedSize
            controller.itemAnimator = recyclerViewItemAnimator
            controller.recyclerHeight = recyclerHeight
            controller.recyclerStartCenterPosition = recyclerStartCenterPosition
            if (!isFullScreen) {
                controller.fullWidthList = isFullWidthList
                controller.fullHeightList = isFullHeightList
                applyTitle(controller)
                controller.subtitle = subtitle
                controller.subtitleTextAppearance = subtitleTextAppearance
                controller.subtitleGravity = subtitleGravity
                controller.subtitleTopMargin = subtitleTopMargin
                controller.subtitleBottomMargin = subtitleBottomMargin
                controller.subtitleColor = subtitleColor
                controller.onEndClickListener = onEndClickListener
                // Text, listener and background are copied only as a set, and only when the text
                // is non-blank and the listener non-null; otherwise the controller keeps its
                // previous values. The start icon is copied regardless.
                if (!positiveButtonText.isNullOrBlank() && positiveButtonListener != null) {
                    controller.positiveButtonText = positiveButtonText
                    controller.positiveButtonListener = positiveButtonListener
                    controller.positiveButtonBackgroundRes = positiveButtonBackgroundRes
                }
                controller.positiveButtonStartIcon = positiveButtonStartIcon
                // The secondary state needs its own text and listener. The toggle flag travels
                // with them.
                if (!secondaryPositiveButtonText.isNullOrBlank() && secondaryPositiveButtonListener != null) {
                    controller.secondaryPositiveButtonText = secondaryPositiveButtonText
                    controller.secondaryPositiveButtonListener = secondaryPositiveButtonListener
                    controller.secondaryPositiveButtonIsToggle = secondaryPositiveButtonIsToggle
                }
                controller.icon = icon
                controller.endDrawable = endDrawable
                controller.endDrawableDescription = endDrawableDescription
                controller.endTitle = endTitle
                controller.endTitleClickListener = endTitleClickListener
                controller.photoResource = photoResource
                controller.imageRequest = imageRequest
                controller.circlePhoto = isCirclePhoto
                controller.photoIndicator = photoIndicator
                controller.resetPhotoIndicatorBg = resetPhotoIndicatorBg
                controller.bigPhoto = isBigPhoto
                controller.mediumPhoto = isMediumPhoto
                controller.customPhotoHeight = customPhotoHeight
                controller.customPhotoWidth = customPhotoWidth
                controller.message = message
                controller.messageSidesMargins = messageSidesMargins
                controller.messageMaxLines = messageMaxLines
                controller.messageGravity = messageGravity
                controller.dimAmount = dimAmount
                controller.photoClickListener = photoClickListener
                controller.verticalButtons = isVerticalButtons
                // A more button with blank text or no listener is not copied, so setupContent
                // hides it.
                if (!moreButtonText.isNullOrBlank() && moreButtonListener != null) {
                    controller.moreButtonText = moreButtonText
                    controller.moreButtonListener = moreButtonListener
                }
                // Same rule as the positive button: text, listener and background are copied only
                // when the text is non-blank and a listener exists.
                if (!negativeButtonText.isNullOrBlank() && negativeButtonListener != null) {
                    controller.negativeButtonText = negativeButtonText
                    controller.negativeButtonListener = negativeButtonListener
                    controller.negativeButtonBackgroundRes = negativeButtonBackgroundRes
                }
                controller.negativeButtonStartIcon = negativeButtonStartIcon
                if (!secondaryNegativeButtonText.isNullOrBlank() && secondaryNegativeButtonListener != null) {
                    controller.secondaryNegativeButtonText = secondaryNegativeButtonText
                    controller.secondaryNegativeButtonListener = secondaryNegativeButtonListener
                    controller.secondaryNegativeButtonIsToggle = secondaryNegativeButtonIsToggle
                }
                // Copied only outside full screen. createViews uses it only in that mode anyway.
                controller.contentScrollable = isContentScrollable
            }
        }
    }
}
