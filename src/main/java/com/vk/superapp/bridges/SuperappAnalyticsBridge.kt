/*
 * Declares the analytics calls the superapp makes: exception reporting, named events, login and
 * registration, the mini app lifecycle, menu and dialog clicks, and VK Run, health, workout and
 * widget sync events. Members written with a Unit body are optional, so an implementation that
 * overrides none of them drops those events without notice. The remaining members have no body and
 * must be implemented. initialize, isInitialized and getTrackerId cover setup and identity, and
 * updateParams hands over a Bundle of new parameters.
 */
package com.vk.superapp.bridges

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.dto.analytics.ActionGamesNotificationsPopup
import com.vk.superapp.bridges.dto.analytics.ActionMenuClick
import com.vk.superapp.bridges.dto.analytics.ActionMenuCloseCause
import com.vk.superapp.bridges.dto.analytics.DialogActionClick
import com.vk.superapp.bridges.dto.analytics.MiniAppOpenEvent
import com.vk.superapp.bridges.dto.analytics.MiniAppPolicyScreenEvent
import com.vk.superapp.bridges.dto.analytics.MiniAppSessionEvent
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxEvent
import com.vk.superapp.bridges.dto.analytics.VkHealthSyncEvent
import com.vk.superapp.bridges.dto.analytics.VkRunSyncEvent
import com.vk.superapp.bridges.dto.analytics.VkSystemWidgetAddEvent
import com.vk.superapp.bridges.dto.analytics.VkSystemWidgetRefreshEvent
import com.vk.superapp.bridges.dto.analytics.VkSystemWidgetRemoveEvent
import com.vk.superapp.bridges.dto.analytics.VkWorkoutsSyncEvent
import io.reactivex.rxjava3.core.Single

interface SuperappAnalyticsBridge {
    fun logException(throwable: Throwable)
    fun trackExceptionOrFail(throwable: Throwable)
    /**
     * Of the two overloads, this one sends string parameters with the name. The next sends the
     * name alone.
     */
    fun trackEvent(name: String, params: Map<String, String>)
    fun trackEvent(name: String)

    fun trackLogin(userId: UserId)
    fun trackRegistration(userId: UserId)

    fun trackMiniAppOpen(appId: Long, userId: UserId, queryParams: String)
    fun trackMiniAppLogin(appId: Long, userId: UserId, customUserId: String?)
    /**
     * customUserId and eventParams default to null, so callers using named arguments can pass only
     * appId, userId and eventName.
     */
    fun trackMiniAppEvent(appId: Long, userId: UserId, customUserId: String? = null, eventName: String, eventParams: Map<String, String>? = null)
    fun trackMiniAppRegistration(appId: Long, userId: UserId, customUserId: String? = null)
    fun trackMiniAppClose(appId: Long, userId: UserId)
    /**
     * The body does nothing by default. The same holds for every member below whose body is just
     * Unit.
     */
    fun trackMiniAppWithoutRequestId(appId: Long, brokenMethods: Set<String>) = Unit
    fun trackMiniAppOpenEvent(event: MiniAppOpenEvent) = Unit
    fun trackAdSlotTypeMismatch(adType: String, slotId: String, slotTag: String) = Unit
    fun trackMiniAppPolicyScreen(event: MiniAppPolicyScreenEvent) = Unit
    fun trackMiniAppSession(event: MiniAppSessionEvent) = Unit
    fun trackMiniAppSettingsBox(event: MiniAppSettingsBoxEvent) = Unit
    fun trackMenuClick(isGame: Boolean, appId: Long, click: ActionMenuClick) = Unit

    fun trackMenuOpen() = Unit
    fun trackMenuClose(cause: ActionMenuCloseCause?): Unit = Unit
    /**
     * appId is an Int in both new menu open and close calls, while trackNewMenuClick takes a Long.
     */
    fun trackNewMenuClose(isGame: Boolean, appId: Int, cause: ActionMenuCloseCause?, url: String?, trackCode: String?) = Unit
    fun trackNewMenuOpen(isGame: Boolean, appId: Int, url: String?, trackCode: String?) = Unit
    fun trackNewMenuClick(isGame: Boolean, appId: Long, actionMenuClick: ActionMenuClick) = Unit
    fun trackDialogActionClick(appId: Long, click: DialogActionClick) = Unit
    /**
     * Takes one item per permission, each pairing a VkRunPermission with whether it was granted.
     */
    fun trackVkRunPermissions(vkRunPermissionItems: List<VkRunPermissionItem>) = Unit
    fun updateParams(newParams: Bundle)
    fun trackNotificationsPopup(isGames: Boolean, appId: Long, action: ActionGamesNotificationsPopup) = Unit
    fun initialize(app: Application)
    /**
     * Delivers the id asynchronously as a Single, so nothing is fetched until a caller subscribes.
     */
    fun getTrackerId(context: Context): Single<String>
    fun trackVkRunSyncEvent(event: VkRunSyncEvent) = Unit
    fun trackVkHealthSyncEvent(event: VkHealthSyncEvent) = Unit
    fun trackVkWorkoutSyncEvent(event: VkWorkoutsSyncEvent) = Unit
    fun trackVkSystemWidgetRefreshEvent(event: VkSystemWidgetRefreshEvent) = Unit
    fun trackVkSystemWidgetAddEvent(event: VkSystemWidgetAddEvent) = Unit
    fun trackVkSystemWidgetRemoveEvent(event: VkSystemWidgetRemoveEvent) = Unit
    /**
     * Has no default, so every implementation must report its own setup state.
     */
    fun isInitialized(): Boolean

    /** Whether one permission VK Run needs was granted. */
    data class VkRunPermissionItem(val permission: VkRunPermission, val isGranted: Boolean) {
        /**
         * Lists three permissions, and a VkRunPermissionItem refers to exactly one of them.
         */
        enum class VkRunPermission {
            GOOGLE_FIT,
            LOCATION,
            ACTIVITY_RECOGNITION,
        }
    }
}
