/*
 * Builds and handles the bottom-sheet action menu for a mini app or HTML game. createActionList
 * reads the presenter's app data and this menu's own flags to decide which entries exist, passes
 * them through filterItems and sorts them by ordinal. onAction routes a tapped entry's id to the
 * callback, records analytics clicks and, for some entries, stores a close cause. The tracker
 * reports that cause when the dialog closes and then clears it. Callers keep the flags current
 * through the VkBrowserMenu setters, and those flags pick titles and branches the next time the
 * list is built or an entry is tapped.
 */
package com.vk.superapp.browser.internal.ui.menu

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.vk.core.extensions.castToActivity
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction
import com.vk.core.ui.bottomsheet.ModalBottomSheetMenu
import com.vk.core.util.LangUtils
import com.vk.core.util.ShortcutUtil
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.bridges.dto.analytics.ActionMenuClick
import com.vk.superapp.bridges.dto.analytics.ActionMenuCloseCause
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.bridges.getSuperappAnalytics
import com.vk.superapp.bridges.getSuperappBrowserFeatures
import com.vk.superapp.bridges.getSuperappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.browser.ui.menu.VkBrowserMenu
import com.vk.superapp.core.extensions.closePath

/**
 * Its property initializers call delegate.requireApp(), so the presenter must already hold an app
 * when the menu is constructed. A null supportingItems leaves every built entry in place, and
 * isDevConsoleShowed only seeds the debug-console toggle.
 */
internal open class VkBrowserAppMenu(protected open val context: Context,
                                     protected open val delegate: VkUiPresenter,
                                     protected open val callback: OnVkBrowserMenuCallback,
                                     protected open val supportingItems: Set<Int>? = null,
                                     isDevConsoleShowed: Boolean
) : ModalBottomSheetMenu(), VkBrowserMenu {
    /**
     * Set by onAction for entries that lead elsewhere, such as about, share, report or delete. It
     * stays null for QR, notifications, badges, debug and profile taps, so those closes are
     * reported with a null cause.
     */
    private var closeCause: ActionMenuCloseCause? = null

    @get:JvmName("addedToProfileFlag") @set:JvmName("addedToProfileFlag")
    var isAddedToProfile: Boolean = delegate.requireApp().isButtonAddedToProfile

    @get:JvmName("badgesAllowedFlag") @set:JvmName("badgesAllowedFlag")
    var isBadgesAllowed: Boolean? = delegate.requireApp().isBadgesAllowed

    @get:JvmName("favoriteFlag") @set:JvmName("favoriteFlag")
    var isFavorite: Boolean = false

    @get:JvmName("notificationsAllowedFlag") @set:JvmName("notificationsAllowedFlag")
    var isNotificationsAllowed: Boolean = false

    @get:JvmName("recommendedFlag") @set:JvmName("recommendedFlag")
    var isRecommended: Boolean = delegate.requireApp().isRecommended == true

    // VkBrowserMenu's accessors over the flags above; this menu has no filters, and hiding it dismisses it.
    override fun isAddedToProfile(): Boolean = isAddedToProfile
    override fun setAddedToProfile(value: Boolean) { isAddedToProfile = value }
    override fun isBadgesAllowed(): Boolean? = isBadgesAllowed
    override fun setBadgesAllowed(value: Boolean?) { isBadgesAllowed = value }
    override fun isFavorite(): Boolean = isFavorite
    override fun setFavorite(value: Boolean) { isFavorite = value }
    override fun isNotificationsAllowed(): Boolean = isNotificationsAllowed
    override fun setNotificationsAllowed(value: Boolean) { isNotificationsAllowed = value }
    override fun isRecommended(): Boolean? = isRecommended
    /**
     * A null argument is ignored and the previous value is kept, because the backing field is
     * non-null.
     */
    override fun setRecommended(value: Boolean?) { value?.let { isRecommended = it } }
    override fun getFilters(): List<String>? = null
    override fun setFilters(value: List<String>?) = Unit
    override fun hide() = dismiss()

    // Set once the menu has been shown; used to accent the "add to profile" item
    private var shown: Boolean = false

    override val tracker: BaseModalDialogFragment.TrackingEventDelegate =
        object : BaseModalDialogFragment.TrackingEventDelegate {
            override fun onDialogFragmentClose() {
                // The cause is reported first and then cleared, so a later close without a new
                // cause is not logged with a stale one.
                getSuperappAnalytics().trackMenuClose(closeCause)
                closeCause = null
            }

            override fun onDialogFragmentOpen() {
                getSuperappAnalytics().trackMenuOpen()
            }
        }

    /**
     * Seeded from the constructor and flipped by onAction after each debug tap, so it decides the
     * debug entry's show or hide title.
     */
    private var debugConsoleShown: Boolean = isDevConsoleShowed

    /**
     * Fills a Rect with the view's visible bounds in global coordinates and gives it to the router
     * as the hint's anchor. The hint's action calls addToProfile on the callback of the menu
     * passed in.
     */
    private fun showProfileHint(activity: Activity, view: View, menu: VkBrowserAppMenu) {
        getSuperappUiRouter().showAddToProfileHint(activity,
            Rect().apply {
                view.getGlobalVisibleRect(this)
            },
            onActionClickListener = {
                menu.callback.addToProfile()
            }
        )
    }

    private fun trackClick(click: ActionMenuClick) {
        // Each click event also carries whether this is an HTML game and the app id, both read
        // from the presenter.
        getSuperappAnalytics().trackMenuClick(delegate.isHtmlGame, delegate.appId, click)
    }

    /**
     * Entries are added in an order that does not match their ordinals, so the final sort decides
     * the order. Add-to-profile and clear-cache both use ordinal 8. sortedBy is stable, so
     * add-to-profile, which is added first, stays just above clear-cache.
     */
    override fun createActionList(): List<MenuBottomSheetAction> {
        val actions = mutableListOf<MenuBottomSheetAction>()
        // The about entry is left out for HTML games.
        if(!delegate.isHtmlGame) {
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_about,
                    icon = R.drawable.vk_icon_info_circle_outline_28,
                    titleResId = R.string.vk_apps_menu_about_mini_app,
                    ordinal = 0
                )
            )
        }
        // Apps get the favorite entry, but HTML games get it only when installed. For example,
        // isApp true, isHtmlGame true and installed false means no entry. The title and icon
        // follow delegate.isFavorite, not this menu's isFavorite flag.
        if (delegate.isApp && (!delegate.isHtmlGame || delegate.requireApp().installed)) {
            val (textId: Int, iconId: Int) = if (!delegate.isFavorite) {
                R.string.vk_apps_add_to_favorite to R.drawable.vk_icon_favorite_outline_28
            } else {
                R.string.vk_apps_remove_from_favorites to R.drawable.vk_icon_unfavorite_outline_28
            }
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_fave,
                    icon = iconId,
                    titleResId = textId,
                    ordinal = 1
                )
            )
        }
        actions.add(
            MenuBottomSheetAction(
                id = R.id.vk_mini_app_share,
                icon = R.drawable.vk_icon_share_outline_28,
                titleResId = R.string.vk_apps_share,
                ordinal = 2
            )
        )
        actions.add(
            MenuBottomSheetAction(
                id = R.id.vk_mini_app_qr,
                icon = R.drawable.vk_icon_qr_code_outline_28,
                titleResId = R.string.vk_apps_qr_action_open,
                ordinal = 3
            )
        )

        // The entry appears only when the app allows a profile button.
        if (delegate.requireApp().profileButtonAvailable) {
            val (iconId: Int, titleResId: Int) = if (isAddedToProfile) {
                R.drawable.vk_icon_remove_circle_outline_28 to R.string.vk_remove_from_profile
            } else {
                R.drawable.vk_icon_add_circle_outline_28 to R.string.vk_add_to_profile
            }
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_add_to_profile,
                    icon = iconId,
                    titleResId = titleResId,
                    ordinal = 8,
                    needAccent = !isAddedToProfile && shown
                )
            )
        }

        actions.add(
            MenuBottomSheetAction(
                id = R.id.vk_mini_app_notification,
                icon = R.drawable.vk_icon_notifications_28,
                titleResId = if (!isNotificationsAllowed) {
                    R.string.vk_apps_allow_notifications
                } else {
                    R.string.vk_apps_disable_notifications
                },
                ordinal = 4
            )
        )
        // The home-screen entry depends on the device supporting shortcuts.
        if (ShortcutUtil.isShortcutsSupported(context)) {
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_add_to_home,
                    icon = R.drawable.vk_icon_add_circle_outline_28,
                    titleResId = R.string.vk_apps_add_to_home,
                    ordinal = 5
                )
            )
        }
        // Needs a known badge state and a non-game app; `it` is the non-null flag, which picks the
        // allow or disallow title.
        isBadgesAllowed?.let {
            if(delegate.isApp && !delegate.isHtmlGame) {
                actions.add(
                    MenuBottomSheetAction(
                        id = R.id.vk_mini_app_badges,
                        icon = R.drawable.vk_icon_app_badge_outline_28,
                        titleResId = if(!it) {
                            R.string.vk_allow_badges
                        } else {
                            R.string.vk_disallow_badges
                        },
                        ordinal = 6
                    )
                )
            }
        }
        actions.add(
            MenuBottomSheetAction(
                id = R.id.vk_mini_app_report,
                icon = R.drawable.vk_icon_report_outline_28,
                titleResId = R.string.vk_apps_report_content,
                ordinal = 7
            )
        )
        actions.add(
            MenuBottomSheetAction(
                id = R.id.vk_mini_app_cache,
                icon = R.drawable.vk_icon_clear_data_outline_28,
                titleResId = R.string.vk_apps_clear_cache,
                ordinal = 8
            )
        )
        val application: WebApiApplication = delegate.requireApp()
        // The `== true` treats missing browser features, or a missing eruda feature, as
        // unavailable, so only a debug app shows the entry then.
        if (
            application.isDebug || getSuperappBrowserFeatures()?.erudaEnabledFeature?.isFeatureAvailable() == true
        ) {
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_debug,
                    icon = R.drawable.vk_icon_brackets_square_outline_28,
                    titleResId = if (debugConsoleShown) {
                        R.string.vk_hide_debug_console
                    } else {
                        R.string.vk_show_debug_console
                    },
                    ordinal = 9
                )
            )
        }
        // Delete appears only for installed apps, with a game-specific title for HTML games.
        if (application.installed) {
            actions.add(
                MenuBottomSheetAction(
                    id = R.id.vk_mini_app_delete,
                    icon = R.drawable.vk_icon_delete_outline_28,
                    titleResId = if (delegate.isHtmlGame) {
                        R.string.vk_apps_games_delete_game
                    } else {
                        R.string.vk_apps_app_uninstall
                    },
                    ordinal = 10
                )
            )
        }

        // Filtering happens before sorting, so a supportingItems set removes entries without
        // changing the order of the ones it keeps.
        return filterItems(actions).sortedBy {
            it.ordinal
        }
    }

    /**
     * hide() also ends up here.
     */
    override fun dismiss() {
        dismissMenu()
    }

    /**
     * Keeps only entries whose id is in supportingItems, in their original order. A null set
     * returns the list unchanged, and an empty set yields an empty menu. Subclasses may override
     * this.
     */
    protected open fun filterItems(items: MutableList<MenuBottomSheetAction>): List<MenuBottomSheetAction> {
        return supportingItems?.run {
            buildList<MenuBottomSheetAction> {
                items.forEach { item ->
                    if (this@run.contains(item.id)) {
                        add(item)
                    }
                }
            }
        } ?: items
    }

    override fun onAction(context: Context, item: MenuBottomSheetAction) {
        when (item.id) {
            R.id.vk_mini_app_about -> {
                closeCause = ActionMenuCloseCause.ABOUT_SCREEN
                // The about page is built on SuperappApiCore.staticHost under about_service, with
                // the app id and the device language as query parameters.
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority(SuperappApiCore.staticHost)
                    .appendPath("about_service")
                    .closePath()
                    .appendQueryParameter("app_id", delegate.appId.toString())
                    .appendQueryParameter("lang", LangUtils.getDeviceLang())
                    .build()
                callback.onMenuAbout(uri.toString())
            }

            R.id.vk_mini_app_fave -> {
                // Removing asks for confirmation first, and the close cause is set before the
                // dialog is answered. Only the positive action's payload of -1 calls
                // onMenuRemoveFromFavorite, so cancel (-2) or any other payload leaves the
                // favorite as it is. Adding happens at once and is tracked.
                if (delegate.isFavorite) {
                    closeCause = ActionMenuCloseCause.REMOVE_FROM_FAVORITES
                    getSuperappUiRouter().showAlert(
                        VkAlertData.Dialog(
                            title = context.getString(R.string.vk_apps_game_remove_from_menu),
                            message = context.getString(
                                R.string.vk_apps_remove_from_menu_message,
                                delegate.requireApp().title
                            ),
                            type = VkAlertData.DialogType.CONFIRMATION,
                            positive = VkAlertData.Action(
                                title = context.getString(R.string.vk_apps_remove_action),
                                payload = -1
                            ),
                            negative = VkAlertData.Action(
                                title = context.getString(R.string.cancel),
                                payload = -2
                            )
                        ),
                        object : SuperappUiRouterBridge.OnAlertClickCallback {
                            override fun onItemSelected(data: VkAlertData.Action) {
                                if (data.payload == -1)
                                    callback.onMenuRemoveFromFavorite()
                            }
                        }
                    )
                } else {
                    trackClick(ActionMenuClick.ADD_TO_FAVORITES)
                    callback.onMenuAddToFavorite()
                }
            }

            R.id.vk_mini_app_share -> {
                closeCause = ActionMenuCloseCause.SHARE
                callback.onMenuShare(delegate.link)
            }

            // No close cause or click is recorded for QR.
            R.id.vk_mini_app_qr -> {
                callback.onMenuShowQr()
            }

            R.id.vk_mini_app_notification -> {
                // The branch reads this menu's flag and leaves it unchanged, so a caller must call
                // setNotificationsAllowed for the title to change.
                if (isNotificationsAllowed) {
                    trackClick(ActionMenuClick.DISABLE_NOTIFICATIONS)
                    callback.onMenuDenyNotifications()
                } else {
                    trackClick(ActionMenuClick.ENABLE_NOTIFICATIONS)
                    callback.onMenuAllowNotifications()
                }
            }

            R.id.vk_mini_app_badges -> {
                // With a null state, a tap records nothing and calls nothing.
                isBadgesAllowed?.let {
                    if (it) {
                        trackClick(ActionMenuClick.DISABLE_BADGES)
                        callback.onMenuDisallowBadges()
                    } else {
                        trackClick(ActionMenuClick.ENABLE_BADGES)
                        callback.onMenuAllowBadges()
                    }
                }
            }

            R.id.vk_mini_app_report -> {
                closeCause = ActionMenuCloseCause.REPORT
                callback.onMenuReport()
            }

            R.id.vk_mini_app_cache -> {
                closeCause = ActionMenuCloseCause.CLEAR_CACHE
                callback.onMenuClearCache()
            }

            R.id.vk_mini_app_delete -> {
                closeCause = ActionMenuCloseCause.DELETE
                callback.onMenuUninstall()
            }

            R.id.vk_mini_app_add_to_home -> {
                closeCause = ActionMenuCloseCause.ADD_TO_HOME_SCREEN
                callback.onMenuAddToHomeScreen()
            }

            R.id.vk_mini_app_debug -> {
                if (debugConsoleShown) {
                    trackClick(ActionMenuClick.HIDE_DEBUG_MENU)
                    callback.onHideDebugConsole()
                } else {
                    trackClick(ActionMenuClick.SHOW_DEBUG_MENU)
                    callback.onShowDebugConsole()
                }
                // Flipped after the callback, so the next list build shows the opposite title. For
                // example, a tap while false calls onShowDebugConsole and leaves the flag true, so
                // the entry then reads "hide".
                debugConsoleShown = !debugConsoleShown
            }

            R.id.vk_mini_app_add_to_profile -> {
                // The flag is not changed here, and no click or close cause is recorded.
                if(isAddedToProfile) {
                    callback.removeFromProfile()
                } else {
                    callback.addToProfile()
                }
            }
        }
    }

    override fun onShow() {
        // shown is set before invalidate(), so the add-to-profile entry can take its accent from
        // then on.
        shown = true
        invalidate()
    }

    override fun performOnboarding(view: View) {
        // Does nothing when the view's context does not resolve to an Activity. Otherwise the hint
        // is posted on the view with a 500 ms delay and anchored to that view.
        view.context.castToActivity()?.let { activity ->
            view.postDelayed({
                showProfileHint(activity, view, this)
            }, 500)
        }
    }

    override fun show(context: Context, tag: String, themeId: Int?) {
        // A null themeId is passed on as 0.
        createMenu(
            context = context,
            tag = tag,
            themeId = themeId ?: 0
        )
    }

    companion object {
        /**
         * Tag string for this menu, for callers that show it by tag.
         */
        const val TAG = "mini_app_options"
    }
}
