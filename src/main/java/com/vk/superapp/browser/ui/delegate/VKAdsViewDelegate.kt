/*
 * Places a banner ad view into one of several containers in the browser content view, picked from
 * the ad's layout type, location, alignment and orientation, and keeps banner state in step with
 * fullscreen ads. findAllContainers must run before the banner methods, since the container fields
 * start null and the show and clear paths skip null containers silently. The landscape container
 * is instead built on first use and added to the content view. showBannerAdView empties every
 * container, moves the one tracked global layout listener to the new ad view to report its size,
 * shows the chosen container and carries accessibility focus over; hiding undoes this and can
 * reset the browser's bannerAdShowed flag.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.view.VkViewRoundRectOutlineProvider
import com.vk.core.util.Screen
import com.vk.superapp.base.js.bridge.VkUiView.BannerAd
import com.vk.superapp.base.js.bridge.VkUiView.BannerAd.UiData
import com.vk.superapp.base.js.bridge.VkUiView.FullscreenAd
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiViewComponentProvider
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.utils.doOnNextDetach
import com.vk.superapp.browser.utils.findAccessibilityFocusedId
import com.vk.superapp.browser.utils.switchAccessibilityFocusById

class VKAdsViewDelegate(
    private val viewComponentDelegate: VkUiViewComponentProvider,
    private val browser: VkBrowser,
    private val browserView: VkBrowserView,
    private val menuDelegate: VKMenuViewDelegate,
    private val contextProvider: () -> Context,
) : BannerAd, FullscreenAd {

    /**
     * Found by id in findAllContainers; stays null until then, or if the layout has no such id.
     */
    private var bottomBannerContainer: ViewGroup? = null
    private var bottomOverlayBannerContainer: ViewGroup? = null
    private var topBannerContainer: ViewGroup? = null
    private var leftVerticalBannerContainer: ViewGroup? = null
    private var rightVerticalBannerContainer: ViewGroup? = null
    /**
     * Not looked up by id; showBannerAdView creates it once and then reuses it.
     */
    private var landscapeBannerContainer: FrameLayout? = null

    /**
     * Only the most recent listener from attachSizeListener is kept, so an older one must be
     * removed before a new one is stored.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Lazy so the system service is fetched only when focus is first looked up; the safe cast
     * yields null if the service has another type.
     */
    private val accessibilityManager by lazy {
        contextProvider().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    private fun removeLayoutListener(view: View) {
        globalLayoutListener?.let {
            view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
    }

    /**
     * Declared inside the class so it can store the listener in globalLayoutListener; on each
     * layout pass it reports the view's current width and height, for example 320 and 60 dp in
     * pixels for the landscape container's size.
     */
    private fun View.attachSizeListener(onBannerAdSizeChanged: (Int, Int) -> Unit) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            onBannerAdSizeChanged(width, height)
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        globalLayoutListener = listener

        // Removal is tied to the view's next detach, so the listener does not keep firing after
        // the banner leaves the tree.
        doOnNextDetach(::removeLayoutListener)
    }

    fun clearBannerAdContainers() {
        listOf(
            bottomBannerContainer,
            topBannerContainer,
            bottomOverlayBannerContainer,
            leftVerticalBannerContainer,
            rightVerticalBannerContainer,
            landscapeBannerContainer
        ).forEach {
            // Null containers are skipped.
            it?.removeAllViews()
            it?.setGone()
        }
    }

    /**
     * Does nothing when contentView is null, leaving the fields as they were.
     */
    fun findAllContainers() {
        viewComponentDelegate.contentView?.let {
            bottomBannerContainer = it.findViewById(R.id.bottomBanner)
            topBannerContainer = it.findViewById(R.id.topBanner)
            bottomOverlayBannerContainer = it.findViewById(R.id.bottomOverlayBanner)
            leftVerticalBannerContainer = it.findViewById(R.id.leftVerticalBanner)
            rightVerticalBannerContainer = it.findViewById(R.id.rightVerticalBanner)
        }
    }

    /**
     * changeState is false when called from onFullscreenAdShown, so bannerAdShowed keeps its value
     * while the banner is only paused.
     */
    override fun hideBannerAdView(changeState: Boolean) {
        viewComponentDelegate.contentView?.let { _view ->
            globalLayoutListener?.let {
                _view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
        }
        globalLayoutListener = null

        clearBannerAdContainers()
        // Asks for a new layout pass now that all containers are gone.
        viewComponentDelegate.contentView?.requestLayout()
        if (changeState) {
            browser.state.bannerAdShowed = false
        }
    }

    /**
     * An align must first be valid for vertical orientation. If the menu is not inside the
     * container, any valid align passes; otherwise only the side away from it: RIGHT in
     * left-to-right, LEFT in right-to-left.
     */
    override fun isAlignAvailableForVerticalOrientation(align: UiData.BannerAlign): Boolean {
        if (align !in UiData.BannerAlign.validValuesForVerticalOrientation()) {
            return false
        }
        val isMenuVisible = menuDelegate.menuInsideContainer()
        if (!isMenuVisible) {
            return true
        }
        // A null contentView counts as left-to-right.
        val isRtl = viewComponentDelegate.contentView?.layoutDirection == View.LAYOUT_DIRECTION_RTL
        return if (isRtl) align == UiData.BannerAlign.LEFT else align == UiData.BannerAlign.RIGHT
    }

    /**
     * Reads container visibility, not bannerAdShowed, so after onFullscreenAdShown this is false
     * while the flag may still be true.
     */
    override fun isCurrentBannerAdShowing(): Boolean {
        return listOf(
            bottomBannerContainer,
            topBannerContainer,
            bottomOverlayBannerContainer,
            leftVerticalBannerContainer,
            rightVerticalBannerContainer,
            landscapeBannerContainer
        )
            .any { it.isVisible() }
    }

    override fun onFullscreenAdHidden() {
        menuDelegate.setVisible()
        browser.resumeBannerAd(contextProvider())
    }

    /**
     * The banner is paused in the browser before its views are removed, and the state flag is left
     * untouched.
     */
    override fun onFullscreenAdShown() {
        menuDelegate.setGone()
        browser.pauseBannerAd()
        hideBannerAdView(false)
    }

    override fun showBannerAdView(
        bannerAdView: View,
        bannerParams: UiData,
        onBannerAdSizeChanged: (Int, Int) -> Unit
    ) {
        // -1 means no accessibility-focused view was found.
        var focusedId = -1

        listOf(
            bottomBannerContainer,
            topBannerContainer,
            bottomOverlayBannerContainer,
            leftVerticalBannerContainer,
            rightVerticalBannerContainer,
            landscapeBannerContainer
        ).forEach {
            // The first container holding focus wins; later containers are only emptied.
            if (focusedId == -1) {
                focusedId = it?.let { container ->
                    findAccessibilityFocusedId(
                        view = container,
                        accessibilityManager = accessibilityManager
                    )
                } ?: -1
            }
            // Views are removed after the focus lookup so the focused id is read while it still
            // exists.
            it?.removeAllViews()
        }

        // The old listener must be removed here, because attachSizeListener overwrites the field
        // and the old one could no longer be reached.
        viewComponentDelegate.contentView?.let { _view ->
            globalLayoutListener?.let {
                _view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
        }
        globalLayoutListener = null

        bannerAdView.attachSizeListener(onBannerAdSizeChanged)

        listOf(
            bottomBannerContainer,
            topBannerContainer,
            bottomOverlayBannerContainer,
            leftVerticalBannerContainer,
            rightVerticalBannerContainer,
            landscapeBannerContainer
        ).forEach {
            // Every container is hidden; only the chosen one is made visible again below.
            it?.setGone()
        }

        val layoutType = bannerParams.layoutType
        val landscapeLayoutType = bannerParams.getLandscapeLayoutType()
        val bannerLocation = bannerParams.bannerLocation
        val bannerAlign = bannerParams.bannerAlign
        val orientation = bannerParams.orientation

        // Compact landscape view unusable plus OVERLAY landscape type selects the floating
        // landscape container, which is checked before the vertical case.
        val isLandscape = browserView.isViewOrientationLandscape() &&
                !bannerParams.canUseLandscapeCompactView() &&
                landscapeLayoutType == UiData.LayoutType.OVERLAY

        val isVerticalLandscape = browserView.isViewOrientationLandscape() &&
                orientation == UiData.Orientation.VERTICAL

        // Choice order: landscape overlay, then left or right vertical, then top, then bottom
        // RESIZE or bottom OVERLAY; anything else yields null and the ad is not added.
        val container = when {
            isLandscape -> {
                val landscapeContainer = landscapeBannerContainer ?: FrameLayout(contextProvider()).also {
                    it.id = R.id.vk_browser_landscape_banner_ad_container
                    it.setGone()
                    it.elevation = Screen.dpFloat(2f)
                    it.clipToOutline = true
                    it.outlineProvider = VkViewRoundRectOutlineProvider(Screen.dpFloat(12f))
                    // A 320 by 60 dp box with 8 dp margins, held to all four parent edges so that
                    // the biases alone decide where it sits.
                    val baseContentLayoutParams = ConstraintLayout.LayoutParams(Screen.dp(320), Screen.dp(60))
                    Screen.dp(8).let { margin -> baseContentLayoutParams.setMargins(margin, margin, margin, margin) }

                    baseContentLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    baseContentLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    baseContentLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    baseContentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    // default params:
                    baseContentLayoutParams.verticalBias = 1f
                    baseContentLayoutParams.horizontalBias = 0.5f

                    // With a null contentView the container is still stored but never attached.
                    viewComponentDelegate.contentView?.addView(it, baseContentLayoutParams)

                    landscapeBannerContainer = it
                }

                // Bias 0 is the start of the constrained range and 1 its end; TOP with LEFT gives
                // 0 and 0, the top-left corner inside the margins.
                val verticalBias = when (bannerLocation) {
                    UiData.BannerLocation.TOP -> 0f
                    UiData.BannerLocation.BOTTOM -> 1f
                }

                val horizontalBias = when (bannerAlign) {
                    UiData.BannerAlign.LEFT -> 0f
                    UiData.BannerAlign.RIGHT -> 1f
                    else -> 0.5f
                }

                // Biases change only when the params are ConstraintLayout params; reassigning
                // layoutParams makes the new biases take effect.
                landscapeContainer.layoutParams = (landscapeContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.verticalBias = verticalBias
                    params.horizontalBias = horizontalBias
                    params
                } ?: landscapeContainer.layoutParams

                landscapeContainer
            }
            isVerticalLandscape -> {
                // Aligns other than LEFT and RIGHT give no container.
                when (bannerAlign) {
                    UiData.BannerAlign.LEFT -> leftVerticalBannerContainer
                    UiData.BannerAlign.RIGHT -> rightVerticalBannerContainer
                    else -> null
                }
            }
            bannerLocation == UiData.BannerLocation.TOP -> topBannerContainer
            layoutType == UiData.LayoutType.RESIZE &&
                    bannerLocation == UiData.BannerLocation.BOTTOM -> bottomBannerContainer
            layoutType == UiData.LayoutType.OVERLAY &&
                    bannerLocation == UiData.BannerLocation.BOTTOM -> bottomOverlayBannerContainer
            else -> null
        }

        // Both -1 values are MATCH_PARENT, so the ad fills its container.
        container?.addView(bannerAdView, -1, -1)
        container?.setVisible()
        // Restores focus inside the new container using the id saved before clearing.
        container?.switchAccessibilityFocusById(focusedId)
        viewComponentDelegate.contentView?.requestLayout()

        // Set even when no container was chosen.
        browser.state.bannerAdShowed = true
    }
}
