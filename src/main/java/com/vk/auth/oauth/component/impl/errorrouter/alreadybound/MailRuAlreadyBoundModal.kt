/*
 * Shows a bottom sheet saying the MAILRU sign-in is already linked to another account, with the
 * masked email highlighted inside the message. open builds the icons, a stat delegate tagged with
 * the service name, the styled subtitle and then the sheet. The positive button logs a funnel
 * event and then asks the injected router to open phone entry. The dismiss listener finishes the
 * passed activity, so closing the sheet, for example with the close icon, also ends that screen.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.vk.auth.base.VkAuthModalDialogDelegate
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.extensions.getDrawableWithTintWithAttrRes
import com.vk.core.icons.sdk.generated.R
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.ext.styledSak
import com.vk.auth.oauth.component.modal.AlreadyBoundModal

/**
 * emailMasked is shown exactly as given, and the router is only used for openEnterPhone.
 */
internal class MailRuAlreadyBoundModal(
    private val emailMasked: String,
    private val router: AlreadyBoundModal.Router
) : AlreadyBoundModal {

    override fun open(activity: Activity) {
        val startIcon = activity.getDrawableWithTintWithAttrRes(
            R.drawable.vk_icon_mail_outline_56,
            com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent
        )
        val endIcon = activity.getDrawableWithTintWithAttrRes(
            R.drawable.vk_icon_cancel_20,
            com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary
        )
        // Stat screen MAIL_LINKED_ANOTHER_ACCOUNT with a single registration field that carries
        // the service name as OAUTH_NAME. The trailing false matches the Esia modal's delegate.
        val delegate = VkAuthModalDialogDelegate(
            SchemeStatSak.EventScreen.MAIL_LINKED_ANOTHER_ACCOUNT,
            false,
            ArrayList(
                listOf(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.OAUTH_NAME,
                        "",
                        "",
                        VkOAuthService.MAILRU.serviceName,
                    )
                )
            )
        )

        // emailMasked is formatted into the subtitle, and the span search below depends on it
        // appearing there verbatim.
        val subtitle = activity.getString(
            com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_mail_modal_subtitle,
            emailMasked
        )

        // The subtitle must contain emailMasked unchanged. If it is absent, indexOf returns -1 and
        // setSpan rejects the range. Only the first occurrence is styled. Example: a subtitle
        // starting "Mail " with "a***@pelraro.ru" gives index 5 and span 5..17.
        val indexOfName = subtitle.indexOf(emailMasked)
        // Only the masked email gets the Headline1Normal appearance. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge from inheriting the style.
        val highlightedSubtitle = SpannableString(subtitle).apply {
            setSpan(
                TextAppearanceSpan(
                    activity,
                    com.vk.core.ui.design.palette.R.style.VkUiTypography_Headline1Normal
                ),
                indexOfName,
                indexOfName + emailMasked.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Nullable var so the close-icon lambda can dismiss the sheet that show returns.
        var modal: ModalBottomSheet? = null

        modal = ModalBottomSheet.Builder(activity, delegate)
            .styledSak()
            .setIcon(startIcon)
            .setEndDrawable(endIcon)
            .setOnEndClickListener { modal?.dismiss() }
            .setTitle(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_mail_modal_title)
            .verticalButtons()
            .setMessage(highlightedSubtitle)
            .setPositiveButton(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_mail_button_text) {
                // The funnel event is sent before routing. If serviceName is null, orEmpty passes
                // an empty string.
                RegistrationFunnel.onMailLinkedAnotherAccountLogin(
                    VkOAuthService.MAILRU.serviceName.orEmpty()
                )
                // Moves the flow to phone entry through the router given to the constructor.
                router.openEnterPhone()
            }
            .setOnDismissListener { activity.finish() }
            .show("MailVkIdAlreadyBound")
    }
}
