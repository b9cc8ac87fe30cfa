/*
 * Shows or hides the account-security hint on the passport view according to the warning level and
 * the dashboard options. Option 16 hides the subtext together with the start icon, and option 32
 * hides the action icon. If both options are set, the feature is unavailable or there are no
 * warnings, everything is hidden and the flow-type field is cleared. Otherwise the visible parts
 * get the error icon and a red or orange tint, and the flow-type field records the warning level.
 */
package com.vk.auth.passport

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisibleOrGone

internal class SecurityInfoDelegate(private val view: VkBasePassportView, private val dashboardOptionsController: DashboardOptionsController) {
    private val subtextView: TextView = view.findViewById(R.id.vk_passport_action_subtext)
    private val startIconView: ImageView = view.findViewById(R.id.vk_passport_start_icon)
    private val actionIconView: ImageView = view.findViewById(R.id.vk_passport_action_icon)
    /**
     * The drawable is resolved on first use, so the early-return path never loads it.
     */
    private val errorIcon: Drawable by lazy { view.context.getDrawableCompat(R.drawable.vk_icon_error_circle_24) }

    fun show(vkSecurityInfo: VkPassportContract.VkSecurityInfo) {
        val isAllSecurityButtonsInvisible = dashboardOptionsController.hasOption(16) && dashboardOptionsController.hasOption(32)

        if (!view.isSecurityInfoFeatureAvailable() || isAllSecurityButtonsInvisible || vkSecurityInfo.noWarnings()) {
            view.setFlowTypeField(null)
            subtextView.setGone()
            startIconView.setGone()
            actionIconView.setGone()
            return
        }

        val isSubtextViewVisible = !dashboardOptionsController.hasOption(16)
        // The start icon always shares the subtext's visibility.
        val isStartIconViewVisible = isSubtextViewVisible
        val isActionIconViewVisible = !dashboardOptionsController.hasOption(32)

        subtextView.setVisibleOrGone(isSubtextViewVisible)
        startIconView.setVisibleOrGone(isStartIconViewVisible)
        actionIconView.setVisibleOrGone(isActionIconViewVisible)
        val securityProtectAccountRes = R.string.vk_security_protect_account_text
        subtextView.setText(securityProtectAccountRes)
        view.setStartIcon(errorIcon)
        view.setActionIcon(errorIcon)

        val iconColorValue = when (vkSecurityInfo) {
            VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.context.getColorCompat(R.color.vk_red_nice)
            VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.context.getColorCompat(R.color.vk_orange)
            VkPassportContract.VkSecurityInfo.NO_WARNING -> android.R.color.transparent
        }
        view.setStartIconColor(iconColorValue)
        view.setActionIconColor(iconColorValue)

        when (vkSecurityInfo) {
            VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.setFlowTypeField("warning_level_1")
            VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.setFlowTypeField("warning_level_2")
            VkPassportContract.VkSecurityInfo.NO_WARNING -> view.setFlowTypeField(null)
        }

        // True when the subtext or the action icon is shown; the end icon tint is applied only in
        // that case.
        val orDeepControlsInvisible = isSubtextViewVisible || isActionIconViewVisible
        val endIconColorValue = when (vkSecurityInfo) {
            VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.context.resolveColor(R.attr.vk_accent)
            VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.context.resolveColor(R.attr.vk_accent)
            VkPassportContract.VkSecurityInfo.NO_WARNING -> view.context.resolveColor(R.attr.vk_icon_secondary)
        }

        if (orDeepControlsInvisible) view.setEndIconColor(endIconColorValue)

        // The action text repeats the subtext string and is set only when the action icon is
        // visible.
        if (isActionIconViewVisible) {
            view.setActionText(view.context.getString(securityProtectAccountRes))
        }
    }
}
