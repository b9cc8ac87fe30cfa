/*
 * Shows a panel that asks the user to open the Max messenger: it inflates a view stub once, then
 * binds the open button and three info cells on each show. A tap on the button tries several
 * routes in order and stops at the first that works: launch Max if it is installed, start a
 * seamless install through RuStore when RuStore is present and the feature toggle is on, open the
 * RuStore market page, then open any market. onSeamlessInstallSuccess and onSeamlessInstallCancel
 * report the install outcome, and on success try to open Max again with the link and flag kept
 * from the last show and tap. onDestroy releases the RuStore service.
 */
package com.vk.auth.smartflow.impl.maxmessenger

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.common.R
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.view.components.cell.VkCell
import com.vk.superapp.analytics.MaxMessengerAnalytics
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures

internal class MaxMessengerCheckController(
    private val appContext: Context,
    activityContext: Context,
    private val viewStub: ViewStub,
    seamlessInstallLauncher: ActivityResultLauncher<String>,
    private val analytics: MaxMessengerAnalytics,
) {
    private val appsStarter: MaxMessengerFlowAppsStarter = MaxMessengerFlowAppsStarter(analytics)
    private val rustoreInstallService: RustoreSeamlessInstallService =
        RustoreSeamlessInstallService(
            activityContext = activityContext,
            analytics = analytics,
        )

    /**
     * Set to true when a tap finds Max missing and never reset, so a later open after installation
     * still passes true to tryToOpenMaxApp.
     */
    private var maxNotInstalled = false
    /**
     * Kept from the last show; it supplies the open link both on a tap and after a seamless
     * install, and it is null before the first show.
     */
    private var maxMessengerState: MethodSelectorCodeState.MaxMessenger? = null
    private var contentView: View? = null
    private var openButton: Button? = null
    /**
     * A ViewStub can be inflated only once, because inflating removes it from its parent; this
     * flag keeps later show calls from inflating again.
     */
    private var isInflated: Boolean = false
    private val seamlessInstallLauncher: ActivityResultLauncher<String> = seamlessInstallLauncher

    fun show(
        state: MethodSelectorCodeState.MaxMessenger
    ) {
        if (!isInflated) {
            isInflated = true
            contentView = viewStub.inflate()
        }
        val element = contentView ?: return
        val context = element.context ?: return
        maxMessengerState = state
        // The click listener is bound again on every show, and it reads the state stored just
        // above when it runs.
        openButton = contentView?.findViewById(R.id.max_messenger_open_button)

        openButton?.setOnClickListenerWithLock {
            // The application context is used for the install checks, so the tap handler does not
            // depend on the activity's context.
            openMaxMessenger(context = context.applicationContext)
        }
        bindSubtitleCell(
            cellId = R.id.max_messenger_first_subtitle_cell,
            iconRes = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_flash_outline_28,
            titleRes = R.string.vk_auth_max_messenger_first_cell_title
        )
        bindSubtitleCell(
            cellId = R.id.max_messenger_second_subtitle_cell,
            iconRes = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_key_square_outline_28,
            titleRes = R.string.vk_auth_max_messenger_second_cell_title
        )
        bindSubtitleCell(
            cellId = R.id.max_messenger_third_subtitle_cell,
            iconRes = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_check_shield_outline_28,
            titleRes = R.string.vk_auth_max_messenger_third_cell_title
        )

        contentView?.setVisible()
    }

    fun hide() {
        contentView?.setGone()
    }

    /**
     * A call made before the first show is dropped and is not applied when the panel is inflated
     * later.
     */
    fun setEnabled(isEnabled: Boolean) {
        if (isInflated) {
            openButton?.isEnabled = isEnabled
        }
    }

    fun onSeamlessInstallSuccess() {
        VKCLogger.d("$TAG onSeamlessInstallSuccess")
        analytics.onRustoreSeamlessInstallSuccess()
        // With no prior show the link is null, and maxNotInstalled is false unless a tap found Max
        // missing.
        appsStarter.tryToOpenMaxApp(
            context = appContext,
            maxMessengerOpenLink = maxMessengerState?.maxMessengerOpenLink,
            maxNotInstalled = maxNotInstalled,
        )
    }

    fun onSeamlessInstallCancel() {
        analytics.onRustoreSeamlessInstallCanceled()
        VKCLogger.d("$TAG onSeamlessInstallCancel")
    }

    fun onDestroy() {
        rustoreInstallService.onDestroy()
    }

    private fun openMaxMessenger(
        context: Context,
    ) {
        val isMaxInstalled = VKUtils.isAppInstalled(context, maxPackage)
        val isRustoreInstalled = VKUtils.isAppInstalled(context, rustorePackage)

        analytics.onOpenMaxButtonTapped(context)
        // Recorded before any route is tried, so the flag reaches tryToOpenMaxApp here and again
        // after a seamless install.
        if (!isMaxInstalled) {
            maxNotInstalled = true
        }

        if (isMaxInstalled) {
            val isMaxOpened = appsStarter.tryToOpenMaxApp(
                context = context,
                maxMessengerOpenLink = maxMessengerState?.maxMessengerOpenLink,
                maxNotInstalled = maxNotInstalled,
            )
            // If Max is installed but fails to open, the code falls through to the install routes
            // as if Max were missing.
            if (isMaxOpened) {
                return
            }
        }
        val isSakFlowEnabled = SakFeatures.Type.SAK_MAX_MESSENGER_INSTALL.hasFeatureEnabled()

        // The conditions are checked in order and stop at the first false one, so token
        // acquisition starts only when RuStore is installed and the toggle is on. The value
        // reflects what tryToStartTokenAcquiring returns, and the callbacks below handle how
        // acquisition itself turns out.
        val isSeamlessSuccess = isRustoreInstalled &&
                isSakFlowEnabled &&
                rustoreInstallService.tryToStartTokenAcquiring(
                    onSuccess = { token ->
                        val isSeamlessInstallStarted = appsStarter.tryToOpenRustoreSeamlessInstall(
                            seamlessInstallLauncher = seamlessInstallLauncher,
                            token = token,
                        )
                        if (!isSeamlessInstallStarted) {
                            // A token was received but the install screen did not start, so this
                            // falls back to the RuStore market page, then any market.
                            val isRustoreMarketOpened = appsStarter.tryToOpenRustoreMarket(
                                context = appContext,
                                appId = maxPackage,
                            )
                            if (!isRustoreMarketOpened) {
                                appsStarter.tryToOpenAnyMarket(
                                    context = appContext,
                                    appId = maxPackage
                                )
                            }
                        }
                    },
                    onFailure = {
                        val isRustoreMarketOpened = appsStarter.tryToOpenRustoreMarket(
                            context = appContext,
                            appId = maxPackage,
                        )
                        if (!isRustoreMarketOpened) {
                            appsStarter.tryToOpenAnyMarket(
                                context = appContext,
                                appId = maxPackage,
                            )
                        }
                    }
                )

        // If seamless flow was not started, go to marketplace
        if (!isSeamlessSuccess) {
            // Example: with RuStore absent, the code goes straight to any market. With RuStore
            // present but the toggle off, the RuStore market page is tried first, and any market
            // only if that fails.
            if (isRustoreInstalled) {
                val isRustoreMarketOpened = appsStarter.tryToOpenRustoreMarket(
                    context = appContext,
                    appId = maxPackage,
                )
                if (isRustoreMarketOpened) {
                    return
                }
            }
            // If Rustore is not installed or RustoreMarket open failed, try other marketplaces
            appsStarter.tryToOpenAnyMarket(
                context = appContext,
                appId = maxPackage
            )
        }
    }

    private fun bindSubtitleCell(
        @IdRes cellId: Int,
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
    ) {
        val element = contentView ?: return
        // A missing cell is skipped without any error.
        val cell = element.findViewById<VkCell>(cellId) ?: return
        cell.setLeft(
            left = VkCell.Left.DefaultLeft(
                main = VkCell.Left.Main.Icon(
                    iconRes = iconRes,
                    size = VkCell.Left.Main.Size.Small,
                )
            )
        )
        cell.setMiddle(
            middle = VkCell.Middle.DefaultMiddle(
                center = VkCell.Middle.Title(
                    text = TextSource.fromStringResId(titleRes),
                )
            )
        )
    }

    companion object {
        /**
         * Prefix for this controller's log lines.
         */
        const val TAG: String = "MaxMessengerSeamlessInstallFlow"
        /**
         * Package names used both for install checks and as the app id sent to markets.
         */
        const val maxPackage: String = "ru.oneme.app"
        const val rustorePackage: String = "ru.vk.store"
    }
}
