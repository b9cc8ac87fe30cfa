/*
 * Shows a bottom sheet that asks the user to confirm a paid subscription for a mini app or game,
 * with the price, period, next billing date and a link to payment settings. The companion create
 * fills the lateinit fields with the app, the subscription data and three callbacks, and it must
 * run before the content view is built. Confirming or tapping the payment settings link sets
 * isConfirmed. The dismiss listener reports a dismissal only while that flag is unset, so those
 * two paths do not also trigger dismissCallback.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.browser.R
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.utils.WebTimeUtils

internal class VkSubscriptionConfirmSheetDialog : VkConfirmationBottomSheetDialog() {

    private lateinit var app: WebApiApplication
    private lateinit var subscriptionInfo: WebSubscriptionInfo
    private lateinit var confirmCallback: () -> Unit
    private lateinit var dismissCallback: () -> Unit
    private lateinit var paymentSettingsCallback: () -> Unit
    /**
     * Records that the sheet is closing through a positive path; onDialogDismissed reads it and
     * resets it.
     */
    private var isConfirmed = false

    init {
        // Set in init so the base dialog has its callback from construction. The flag is raised
        // before confirmCallback runs, so any later dismissal is not reported as a cancel.
        callback = object : Callback {
            override fun onActionClick() {
                isConfirmed = true
                confirmCallback.invoke()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.vk_layout_confirm_create_subscription_bottom_sheet,
            null,
            false
        )
        val image = contentView.findViewById<VKPlaceholderView>(R.id.image)
        val title = contentView.findViewById<TextView>(R.id.title)
        val description = contentView.findViewById<TextView>(R.id.description)
        val expirePeriod = contentView.findViewById<TextView>(R.id.period)

        setOnDismissListener(::onDialogDismissed)

        val priceString = requireContext().getQuantityString(
            R.plurals.vk_votes_plural,
            subscriptionInfo.price
        )
        val periodString = requireContext().getQuantityString(
            R.plurals.vk_days,
            subscriptionInfo.period
        )
        // Combined length of the two plural strings, used to find them by counting back from the
        // end of the localized sentence.
        val amountLength = priceString.length + periodString.length
        val miniAppNameLocalization = if (app.isHtmlGame) {
            R.string.vk_game_will_take_votes
        } else {
            R.string.vk_miniapp_will_take_votes
        }
        val localized = requireContext().getString(
            miniAppNameLocalization,
            app.title,
            priceString,
            periodString
        )
        // The bold span covers amountLength + 2 characters and stops one before the last
        // character. For example, length 60 with price 8 and period 7 gives 42 to 59. The range
        // lines up with the amounts only while the template puts price and period at its end.
        val amountTextStartIndex = localized.length - amountLength - 3
        val amountTextEndIndex = localized.length - 1
        val spannable = SpannableStringBuilder(localized).apply {
            val spn: CharacterStyle = StyleSpan(Typeface.BOLD)
            setSpan(spn, amountTextStartIndex, amountTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        expirePeriod.text = spannable
        title.text = subscriptionInfo.title

        val imageView = superappImage.factory.create(requireContext())

        val imgString = subscriptionInfo.icon?.getImageByWidth(72)?.url

        // isConfirmed is raised before dismiss, so onDialogDismissed does not also invoke
        // dismissCallback.
        val paymentSettingsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                paymentSettingsCallback.invoke()
                isConfirmed = true
                dismiss()
            }
            // Draws the link in the theme accent colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().resolveColor(R.attr.vk_accent)
                ds.isUnderlineText = false
            }
        }

        val textBase = getString(R.string.vk_in_paiment_settings)

        val startIndex: Int
        val endIndex: Int
        val expireDate = WebTimeUtils.monthAndDataForceWithYear(requireContext(), subscriptionInfo.expireTime.toInt(), false, false)

        val descriptionText = SpannableString(
            requireContext().getString(
                R.string.vk_next_bill_will_payment_settings,
                expireDate,
                textBase
            ).also {
                // Counts back from the end like the bold span: the link covers textBase.length + 2
                // characters and stops one before the last. Assigning the vals here compiles
                // because also runs its block in place exactly once.
                startIndex = it.length - textBase.length - 3
                endIndex = it.length - 1
            }
        )

        description.apply {
            linksClickable = true
            // LinkMovementMethod routes taps to the ClickableSpan; without it the link text would
            // not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
        descriptionText.setSpan(paymentSettingsClickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        description.text = descriptionText

        // A null or blank icon URL hides the placeholder. Otherwise the placeholder is swapped for
        // the image controller's view before loading.
        if (imgString.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.replaceWith(imageView.view)
            imageView.load(imgString, VKImageController.ImageParams(14f))
        }

        return contentView
    }

    override fun getActionButtonText(): String = getString(R.string.vk_create_subscription_confirm)

    override fun getDismissButtonText(): String = getString(R.string.vk_create_subscription_dismiss)

    override fun needToShowDismissButton(): Boolean = true

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Reset after each dismissal so a reused instance starts unconfirmed again.
        if (!isConfirmed) {
            dismissCallback.invoke()
        }
        isConfirmed = false
    }

    companion object {
        /**
         * The only path that sets the lateinit fields. A sheet built another way throws
         * UninitializedPropertyAccessException once its view or callbacks are used.
         */
        fun create(
            webApp: WebApiApplication,
            subscriptionInfo: WebSubscriptionInfo,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            onPaymentSettings: () -> Unit
        ) = VkSubscriptionConfirmSheetDialog().apply {
            app = webApp
            this.subscriptionInfo = subscriptionInfo
            confirmCallback = onConfirm
            dismissCallback = onDismiss
            paymentSettingsCallback = onPaymentSettings
        }
    }
}
