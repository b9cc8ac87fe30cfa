/*
 * Declares the permission and status contract for health data: Health Connect, Google Fit, Huawei
 * Health, Google Play Services and activity recognition. Results come back through callbacks
 * instead of return values, so request methods report through onGranted/onDenied,
 * onRevoke/onFailure, block or statusListener. UI requests take a VkHealthComponentWrapper, so
 * either an Activity or a Fragment can host them. The companion holds an internal STUB that does
 * no real work and answers with empty, negative or denied values.
 */
package com.vk.superapp.vkhealth.permissions.api

import android.content.Context
import android.content.Intent
import com.vk.superapp.vkhealth.permissions.api.type.HealthConnectPermissionsStatus
import com.vk.superapp.vkhealth.permissions.api.type.HealthConnectSdkStatus
import com.vk.superapp.vkhealth.permissions.api.type.MobileServicesType
import com.vk.superapp.vkhealth.permissions.api.type.PermissionsResult

interface VkHealthPermissionsManager {

    /**
     * Delivers the combined VkHealthStatus for requestedMiniApp to block. onError defaults to
     * null, so callers that omit it pass no error handler.
     */
    fun getPermissionsStatus(
        context: Context,
        requestedMiniApp: RequestedMiniApp,
        onError: ((Throwable) -> Unit)? = null,
        block: (vkHealthStatus: VkHealthStatus) -> Unit
    )

    /**
     * Requests Health Connect permissions for requestedMiniApp from the wrapped Activity or
     * Fragment and reports through onGranted or onDenied.
     */
    fun requestHealthConnectPermissions(
        componentWrapper: VkHealthComponentWrapper,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        requestedMiniApp: RequestedMiniApp
    )

    /**
     * Same shape as the Health Connect request, but for Google Fit.
     */
    fun requestGoogleFitPermissions(
        componentWrapper: VkHealthComponentWrapper,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        requestedMiniApp: RequestedMiniApp
    )
    /**
     * Unlike the Health Connect and Google Fit requests, this one takes no RequestedMiniApp.
     */
    fun requestHuaweiHealthPermissions(
        componentWrapper: VkHealthComponentWrapper,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    )

    /**
     * Проверяем, можно ли обработать ошибку фитнес-сервиса
     */
    fun isFitnessErrorProcessable(throwable: Throwable): Boolean
    /**
     * Returns nothing, so the caller cannot see whether the throwable was handled.
     */
    fun tryToProcessFitnessError(throwable: Throwable)
    /**
     * Определение типа доступных мобильных сервисов
     */
    fun getMobileServicesType(context: Context): MobileServicesType

    /**
     * Проверка наличия Google Play Services
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean

    /**
     * Intent для открытия настроек HealthConnect
     */
    fun getHealthConnectSettingsIntent(): Intent

    /**
     * Запрос разрешения на распознавание активности
     */
    fun requestActivityRecognitionPermission(context: Context, block: (PermissionsResult) -> Unit)

    /**
     * Получение статуса поддержки HealthConnect
     */
    fun getHealthConnectSdkStatus(context: Context, statusListener: (HealthConnectSdkStatus) -> Unit)

    /**
     * Добавление слушателя результатов проверки VK Health
     */
    fun addPermissionsListener(listener: VkHealthPermissionsListener)

    /**
     * Обработка результатов активити
     */
    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    /**
     * Получаем разрешения для HealthConnect
     */
    fun getHealthConnectPermissions(requestedMiniApp: RequestedMiniApp): Set<String>

    /**
     * Reports through onRevoke or onFailure. Like the Huawei request, it takes no mini app.
     */
    fun revokeHuaweiHealthPermission(
        componentWrapper: VkHealthComponentWrapper,
        onRevoke: () -> Unit,
        onFailure: () -> Unit,
    )

    companion object {
        // Every availability flag is false, Health Connect permissions are DENIED, the SDK is
        // UNAVAILABLE and there are no mobile services. It is private, so only STUB uses it.
        private val EMPTY_STATUS = VkHealthStatus(
            isHealthConnectAvailable = false,
            isGoogleFitAvailable = false,
            isNotGooglePlayServicesEnabled = false,
            isGoogleDisconnectWithError = false,
            isActivityRecognitionAvailable = false,
            healthConnectPermissionsStatus = HealthConnectPermissionsStatus.DENIED,
            healthConnectSdkStatus = HealthConnectSdkStatus.UNAVAILABLE,
            mobileServicesType = MobileServicesType.NONE
        )

        // Only getPermissionsStatus and requestActivityRecognitionPermission invoke their
        // callbacks, with EMPTY_STATUS and DENIED. Every other method returns a fixed empty or
        // negative value, or Unit, and calls nothing.
        internal val STUB: VkHealthPermissionsManager = object : VkHealthPermissionsManager {
            // Calls block synchronously with EMPTY_STATUS and never calls onError.
            override fun getPermissionsStatus(
                context: Context,
                requestedMiniApp: RequestedMiniApp,
                onError: ((Throwable) -> Unit)?,
                block: (vkHealthStatus: VkHealthStatus) -> Unit
            ) = block.invoke(EMPTY_STATUS)

            // Neither onGranted nor onDenied is called, so a caller receives no outcome.
            override fun requestHealthConnectPermissions(
                componentWrapper: VkHealthComponentWrapper,
                onGranted: () -> Unit,
                onDenied: () -> Unit,
                requestedMiniApp: RequestedMiniApp
            ) = Unit
            override fun requestHuaweiHealthPermissions(
                componentWrapper: VkHealthComponentWrapper,
                onGranted: () -> Unit,
                onDenied: () -> Unit
            ) = Unit

            override fun requestGoogleFitPermissions(
                componentWrapper: VkHealthComponentWrapper,
                onGranted: () -> Unit,
                onDenied: () -> Unit,
                requestedMiniApp: RequestedMiniApp
            ) = Unit

            // No throwable counts as processable, and tryToProcessFitnessError below ignores every
            // one.
            override fun isFitnessErrorProcessable(throwable: Throwable): Boolean = false
            override fun tryToProcessFitnessError(throwable: Throwable) = Unit

            // Returns NONE, matching the mobileServicesType in EMPTY_STATUS.
            override fun getMobileServicesType(context: Context): MobileServicesType  = MobileServicesType.NONE
            override fun isGooglePlayServicesAvailable(context: Context): Boolean = false
            // Returns an empty Intent with no action or component set.
            override fun getHealthConnectSettingsIntent(): Intent = Intent()

            // Answers DENIED at once, without asking the user.
            override fun requestActivityRecognitionPermission(
                context: Context,
                block: (PermissionsResult) -> Unit
            ) = block(PermissionsResult.DENIED)
            // Unlike getPermissionsStatus, this method never invokes its listener.
            override fun getHealthConnectSdkStatus(
                context: Context,
                statusListener: (HealthConnectSdkStatus) -> Unit
            ) = Unit
            // Listeners are dropped, not stored, so onVkHealthStatus and onPermissionsChanged
            // never fire from this stub.
            override fun addPermissionsListener(listener: VkHealthPermissionsListener) = Unit
            override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) = Unit
            // Returns no Health Connect permissions for any mini app.
            override fun getHealthConnectPermissions(requestedMiniApp: RequestedMiniApp): Set<String> = emptySet()

            // Neither onRevoke nor onFailure is called.
            override fun revokeHuaweiHealthPermission(
                componentWrapper: VkHealthComponentWrapper,
                onRevoke: () -> Unit,
                onFailure: () -> Unit
            ) = Unit
        }
    }

}
