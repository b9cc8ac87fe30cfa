/*
 * Drives the older passport layout. setupView applies every look setting from
 * PassportCustomization, and showData only hands the profile to PassportUserInformationDelegate.
 * It keeps no presenter and ignores the dashboard option flags.
 */
package com.vk.auth.passport

import android.content.Context
import android.view.View
import com.vk.auth.common.R
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.ui.shimmer.Shimmer

internal class OldPassportDelegate(
    private val passportView: VkBasePassportView,
    avatarController: VKImageController<out View>
) : PassportDelegate<VkPassportContract.PassportData.OldPassport> {

    private val userInformationDelegate = PassportUserInformationDelegate(passportView, avatarController)

    /**
     * Left empty: nothing in this delegate uses a presenter.
     */
    override fun setPresenter(presenter: VkPassportContract.Presenter) {}

    /**
     * The flags and the customization are ignored; the view is only asked to update.
     */
    override fun changeDashboardOptions(
        dashboardOptions: Int,
        passportCustomization: VkBasePassportView.PassportCustomization
    ) {
        passportView.update(false, false)
    }

    /**
     * Keeps every interface default but swaps the base colour.
     */
    override fun createShimmer(context: Context): Shimmer.ColorHighlightBuilder {
        return super.createShimmer(context)
            .setBaseColor(context.resolveColor(R.attr.vk_content_tint_background))
    }

    /**
     * Nullable settings (the three font families and the action background) are applied only when
     * non-null, so a null keeps the view's current value. All other settings are always passed on.
     */
    override fun setupView(passportCustomization: VkBasePassportView.PassportCustomization) {
        passportCustomization.titleFontFamily?.let(passportView::setTitleFontFamily)
        passportCustomization.subtitleFontFamily?.let(passportView::setSubtitleFontFamily)
        passportCustomization.actionFontFamily?.let(passportView::setActionFontFamily)
        passportView.setTitleFontSize(passportCustomization.titleFontSize)
        passportView.setSubtitleFontSize(passportCustomization.subtitleFontSize)
        passportView.setActionFontSize(passportCustomization.actionFontSize)
        passportView.setTitleTextColor(passportCustomization.titleTextColor)
        passportView.setSubtitleTextColor(passportCustomization.subtitleTextColor)
        passportView.setActionTextColor(passportCustomization.actionTextColor)
        passportView.setAvatarSize(passportCustomization.avatarSize)
        passportView.setAvatarMarginEnd(passportCustomization.avatarMarginEnd)
        passportView.setSubtitleMarginTop(passportCustomization.subtitleMarginTop)
        passportView.setActionMarginTop(passportCustomization.actionMarginTop)
        passportView.setContainerMarginSide(passportCustomization.containerMarginSide)
        passportView.setContainerMarginTopBottom(passportCustomization.containerMarginTopBottom)
        passportView.setActionBgPadding(passportCustomization.actionBgPadding)
        passportCustomization.actionBg?.let(passportView::setActionBackground)
        passportView.setSubtitleLoadingMarginTop(passportCustomization.subtitleLoadingMarginTop)
        passportView.setActionLoadingMarginTop(passportCustomization.actionLoadingMarginTop)
        passportView.setEndIcon(passportCustomization.endIcon)

        // Zero means no colour was chosen, so the current end icon tint stays.
        if (passportCustomization.endIconColor != 0) {
            passportView.setEndIconColor(passportCustomization.endIconColor)
        }
    }

    /**
     * Only the profile is used; no other field of the data is read here.
     */
    override fun showData(data: VkPassportContract.PassportData.OldPassport) {
        userInformationDelegate.showData(data.profile)
    }
}
