/*
 * Shows a mini app's action menu as a modal bottom sheet and caches the menu's state flags. Flags
 * are seeded from the browser presenter at construction, and each setter stores its value and
 * forwards it to ActionMenuPresenter, which pushes item lists back through MenuViewImpl into
 * ActionMenuAdapter. show must run first: it stores the context that hints, insets and height
 * measuring read, builds the sheet, then attaches the presenter. Dismissal detaches the presenter,
 * empties the adapter and closes any badges hint, while touch interception follows the latest
 * recycler scroll state.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.vk.core.extensions.resolveColor
import com.vk.auth.utils.toActivitySafe
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetDialog
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.browser.ui.menu.VkBrowserMenu

class VkBrowserActionMenu(
    delegate: VkUiBrowserPresenter,
    isShortcutsSupported: Boolean,
    callback: OnVkBrowserMenuCallback,
    isDevConsoleShowed: Boolean,
) : VkBrowserMenu, ModalBottomSheetBehavior.InterceptTouchEventsStrategy {

    private val presenter: VkUiBrowserPresenter
    /**
     * Starts false and changes only through setNotificationsAllowed, unlike the other flags, which
     * are seeded from the presenter.
     */
    private var notificationsAllowed: Boolean = false
    private var favorite: Boolean
    private var addedToProfile: Boolean
    /**
     * Null here and in recommended means the app gave no value; the setters store null but do not
     * forward it.
     */
    private var badgesAllowed: Boolean?
    private var recommended: Boolean?
    private var filters: List<String>? = null
    /**
     * Set when the sheet is built and cleared on dismissal, so dismiss and hide do nothing while
     * no sheet is open.
     */
    private var bottomSheet: ModalBottomSheet? = null
    /**
     * Null until the first show; while null, no badges hint appears and the height and inset logic
     * falls back to simpler results.
     */
    private var context: Context? = null
    private var dismissible: SuperappUiRouterBridge.Dismissible? = null
    private var scrollState = RecyclerViewState.CAN_SCROLL_BOTTOM
    /**
     * Reads actionMenuPresenter only when the sheet opens or closes, after init has assigned it.
     */
    private val trackingDelegate = object : BaseModalDialogFragment.TrackingEventDelegate {
        override fun onDialogFragmentClose() {
            actionMenuPresenter.onClose()
        }

        override fun onDialogFragmentOpen() {
            actionMenuPresenter.onOpen()
        }
    }
    private val actionMenuPresenter: ActionMenuPresenter
    private val menuAdapter: ActionMenuAdapter

    init {
        presenter = delegate
        favorite = presenter.isFavorite
        // A missing app counts as not added to profile, while the badges and recommended flags
        // stay null.
        addedToProfile = presenter.optionalApp()?.isButtonAddedToProfile() == true
        badgesAllowed = presenter.optionalApp()?.isBadgesAllowed
        recommended = presenter.optionalApp()?.isRecommended
        // Only the allow and disallow badges actions get an onboarding hint; every other action is
        // ignored.
        val onboarding = object : MenuOnboarding {
            override fun showHint(action: OtherAction, anchor: Rect) {
                when (action) {
                    OtherAction.ALLOW_BADGES,
                    OtherAction.DISALLOW_BADGES -> showBadgesHint(action, anchor)
                    else -> Unit
                }
            }
        }
        actionMenuPresenter = ActionMenuPresenter(
            presenter,
            callback,
            isShortcutsSupported,
            isDevConsoleShowed
        )
        menuAdapter = ActionMenuAdapter(actionMenuPresenter, onboarding)
    }

    private fun showMenuSheet(context: Context, tag: String) {
        // True only when the feature is available and the app reports a badges setting; requireApp
        // runs only after the feature check passes.
        val isBadgesHintAvailable =
            superappBrowserFeatures?.getShowBadgesHint()?.let { it.isFeatureAvailable() && presenter.requireApp().isBadgesAllowed != null } == true
        val builder = ModalBottomSheet.Builder(context, trackingDelegate)
            .setBackgroundColor(context.resolveColor(R.attr.vk_ui_background_content))
            .setOnDismissListener(::onSheetDismissed)
            .setHandleToolbar(false)
            .setWithoutToolbar(true)
            .setSeparatorShadowMode(false)
            .setContentTopPadding(0)
            .setExpandedOnAppear(
                isBadgesHintAvailable || this.context?.let { Screen.isOrientationHorizontal(it) } == true
            )
            .setOnShowListener(object :
                ModalDialogInterface.OnShowListener {
                // Each show routes touch decisions to isNeedToIntercept and, when the badges hint
                // applies, starts the presenter's onboarding.
                override fun onShow(bottomSheet: ModalBottomSheet) {
                    bottomSheet.setInterceptStrategy(this@VkBrowserActionMenu)
                    if (isBadgesHintAvailable) {
                        actionMenuPresenter.onOnboardingExpand()
                    }
                }
            })
            .setContentBottomPadding(0)
            .setRecyclerScrollListener(::onRecyclerStateChanged)
            .fullScreen(object : ContentSnapStrategy() {
                private val minSheetHeight = Screen.dp(254)

                // Works out availableHeight minus the larger of the used space and minSheetHeight.
                // Say available is 2000, minSheetHeight is 700 and the status bar is 80: unused
                // 1950 gives delta 50 and 1300; unused 100 gives 100; unused 50 gives 50, which
                // rises to 80 for non-game apps.
                override fun measureContentHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int): Int {
                    val delta = availableHeight - unusedHeight
                    val updatedHeight = availableHeight - if (delta < minSheetHeight) {
                        minSheetHeight
                    } else {
                        delta
                    }
                    val context = this@VkBrowserActionMenu.context ?: return updatedHeight
                    return if (presenter.optionalApp()?.isHtmlGame != true) {
                        Screen.getStatusBarHeight(context).takeIf { updatedHeight < it } ?: updatedHeight
                    } else {
                        updatedHeight
                    }
                }

                // Half the available height plus 16 dp, so 2000 px gives 1000 px plus that
                // padding.
                override fun measureSnapHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int): Int =
                    (availableHeight * 0.5f).toInt() + Screen.dp(16)
            })
            .setOnApplyWindowInsetsListener(::applyInsets)
        with(builder) {
            // HTML games hide the navigation bar and go fullscreen only on displays without a
            // cutout.
            if (presenter.requireApp().isHtmlGame) {
                hideSystemNavBar()
                if (!Screen.hasDisplayCutout(context)) setWindowFullscreen()
            }
            // The shown sheet is kept so that dismiss, hide and invalidateSheetState can reach it.
            setContentContainerTopPadding(0).setAdapter(menuAdapter, true).show(tag).apply {
                bottomSheet = this
            }
        }
    }

    private fun showBadgesHint(action: OtherAction, anchor: Rect) {
        // Needs the stored context to resolve to an activity, otherwise nothing is shown; the
        // router callback dispatches the hinted action to the presenter.
        context?.toActivitySafe()?.let { activity ->
            dismissible = superappUiRouter.showBadgesActionMenuHint(
                activity,
                anchor,
            ) {
                dispatchOtherAction(action)
            }
        }
    }

    override fun dismiss() {
        bottomSheet?.dismiss()
    }

    override fun getFilters(): List<String>? {
        return filters
    }

    override fun hide() {
        bottomSheet?.hide()
    }

    override fun isAddedToProfile(): Boolean {
        return addedToProfile
    }

    override fun isBadgesAllowed(): Boolean? {
        return badgesAllowed
    }

    override fun isFavorite(): Boolean {
        return favorite
    }

    override fun isNeedToIntercept(state: Int, deltaY: Float): Boolean {
        // Outside the state the code marks as expanded, touches are always intercepted. When
        // expanded, a drag the list can scroll is left to it: CAN_SCROLL_TOP with deltaY -5 gives
        // false, but with deltaY 5 it gives true.
        val isExpandedState = state == 3
        return when {
            !isExpandedState -> true
            scrollState == RecyclerViewState.CAN_SCROLL_TOP && deltaY < 0f -> false
            scrollState == RecyclerViewState.CAN_SCROLL_BOTTOM && deltaY >= 0f -> false
            scrollState == RecyclerViewState.CAN_SCROLL_BOTH -> false
            else -> true
        }
    }

    override fun isNotificationsAllowed(): Boolean {
        return notificationsAllowed
    }

    override fun isRecommended(): Boolean? {
        return recommended
    }

    override fun setAddedToProfile(value: Boolean) {
        addedToProfile = value
        actionMenuPresenter.setIsAddedToProfile(value)
    }

    /**
     * A null value is stored here but not passed to the presenter.
     */
    override fun setBadgesAllowed(value: Boolean?) {
        badgesAllowed = value
        value?.let { actionMenuPresenter.setIsBadgesAllowed(value) }
    }

    override fun setFavorite(value: Boolean) {
        favorite = value
        actionMenuPresenter.setIsFavorite(value)
    }

    override fun setFilters(value: List<String>?) {
        filters = value
        actionMenuPresenter.setFilters(value)
    }

    override fun setNotificationsAllowed(value: Boolean) {
        notificationsAllowed = value
        actionMenuPresenter.setNotificationAllowed(value)
    }

    override fun setRecommended(value: Boolean?) {
        recommended = value
        value?.let { actionMenuPresenter.setIsRecommended(value) }
    }

    /**
     * The context is stored before the sheet is built because showMenuSheet reads it for
     * orientation, and the presenter is attached only once the sheet exists.
     */
    override fun show(context: Context, tag: String, targetMenuStyleRes: Int?) {
        this.context = context
        showMenuSheet(context, tag)
        actionMenuPresenter.attach(MenuViewImpl())
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Landscape HTML games consume the insets instead of passing them on, and with no stored
        // context the insets are returned unchanged.
        return if (presenter.requireApp().isHtmlGame && Screen.isOrientationHorizontal(context ?: return insets)) WindowInsetsCompat.CONSUMED else insets
    }

    private fun onRecyclerStateChanged(state: RecyclerViewState) {
        scrollState = state
    }

    private fun dispatchOtherAction(action: OtherAction) {
        actionMenuPresenter.onOtherActionClicked(action)
    }

    /**
     * Clearing bottomSheet turns later dismiss and hide calls into no-ops, and any open badges
     * hint closes together with the sheet.
     */
    private fun onSheetDismissed(di: DialogInterface) {
        actionMenuPresenter.detach()
        menuAdapter.setMenu(emptyList())
        bottomSheet = null
        dismissible?.dismiss()
    }

    /**
     * The view side handed to the presenter on show; it invalidates the sheet state only when the
     * sheet's dialog is a ModalBottomSheetDialog.
     */
    private inner class MenuViewImpl : ActionMenuView {
        override fun showMenu(items: List<ActionMenuItem>) {
            menuAdapter.setMenu(items)
        }

        override fun dismissMenu() {
            dismiss()
        }

        override fun invalidateSheetState() {
            (this@VkBrowserActionMenu.bottomSheet?.dialog as? ModalBottomSheetDialog)?.invalidateSheetState()
        }
    }

    companion object {

        const val TAG = "mini_app_options"
    }
}
