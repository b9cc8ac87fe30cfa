/*
 * Builds a popup with a help icon, a title and three buttons. All four texts are chosen from flags
 * read from SoldHelper, and each button hands the tap back to a different SoldHelper method. The
 * texts are resolved while build() runs, so they reflect the helper's state at build time. The
 * helper methods behind the buttons run later, when a button is tapped.
 */
package com.selmetec.youla.features.product.sold

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.design.component.popup.PopupComponent

class SoldPopupDialog(private val context: Context, private val soldHelper: SoldHelper) {

    private val helpIcon = context.getDrawableCompat(R.drawable.ic_help_48)

    private fun resolveReasonText(): String {
        val isServiceRequest = soldHelper.isServiceRequest()
        val isDelete = soldHelper.isSystemArchivation()

        // Two flags pick one of four titles. For example, if isServiceRequest and
        // isSystemArchivation are both true, the service-request delete text is used; if both are
        // false, the ad cancel text is used.
        val messageRes = if (isServiceRequest) {
            if (isDelete) R.string.sold_popup_choose_service_request_delete_reason
            else R.string.sold_popup_choose_service_request_cancel_reason
        } else {
            if (isDelete) R.string.sold_popup_choose_ad_delete_reason
            else R.string.sold_popup_choose_ad_cancel_reason
        }

        return context.resources.getString(messageRes)
    }

    /**
     * Both button texts below switch on isServiceRequest alone; the archivation flag does not
     * affect them.
     */
    private fun resolveSoldAtOtherPlaceText(): String {
        val isServiceRequest = soldHelper.isServiceRequest()
        return context.resources.getString(
            if (isServiceRequest) R.string.sold_popup_found_at_other_place
            else R.string.sold_popup_sold_at_other_place
        )
    }

    private fun resolveSoldAtYoulaText(): String {
        val isServiceRequest = soldHelper.isServiceRequest()
        return context.resources.getString(
            if (isServiceRequest) R.string.sold_popup_found_at_youla
            else R.string.sold_popup_sold_at_youla
        )
    }

    /**
     * Buttons are added in this order: the Youla text calls soldProduct, the other-place text
     * calls forceSoldOther and the other-reason text calls onOtherReason.
     */
    fun build(): PopupComponent {
        return PopupComponent.Builder(context)
            .setContent(PopupComponent.Content.Drawable(helpIcon))
            .setTexts(
                PopupComponent.Texts(
                    title = resolveReasonText(),
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = resolveSoldAtYoulaText(),
                    listener = { soldHelper.soldProduct() }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = resolveSoldAtOtherPlaceText(),
                    listener = { soldHelper.forceSoldOther() }
                )
            )
            .addButton(PopupComponent.Button(
                text = context.resources.getString(R.string.sold_popup_other_reason),
                listener = { soldHelper.onOtherReason() }
            ))
            .build()
    }
}
