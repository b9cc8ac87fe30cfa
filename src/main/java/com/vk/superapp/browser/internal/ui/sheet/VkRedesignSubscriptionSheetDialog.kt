/*
 * Shows a bottom sheet that asks the user to confirm a subscription inside a mini app or HTML
 * game. It displays a title, an optional description and icon, price and period text, and a link
 * to payment settings. The companion create method must supply the app, the subscription data and
 * three callbacks before onCreateDialog calls customView to build the content. applyOrientation
 * then arranges the containers and buttons for portrait or landscape, and runs again on every
 * configuration change. A shared actionTaken flag stops onDismiss from firing after the user has
 * confirmed or opened payment settings.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView

import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setHorizontalPaddings
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.component.VkSdkDialogFragmentDelegate
import com.vk.superapp.utils.WebTimeUtils
import com.vk.core.ui.R as CoreR
import com.vk.core.ui.design.palette.R as PaletteR

class VkRedesignSubscriptionSheetDialog : ModalBottomSheet() {

    init {
        // This 580dp cap is applied again in applyOrientation and raised to 700dp for landscape
        // sheets with a trial.
        setMaxBottomSheetWidth(Screen.dp(580))
    }

    /**
     * Only create assigns these fields, so reading them on an instance built another way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webApp: WebApiApplication
    private lateinit var subscriptionInfo: WebSubscriptionInfo
    private lateinit var onConfirm: () -> Unit
    private lateinit var onDismiss: () -> Unit
    private lateinit var onPaymentSettings: () -> Unit

    /**
     * These views are captured in customView and reused by applyOrientation, so customView must
     * run before any orientation change is applied.
     */
    private lateinit var fullContentContainer: LinearLayout
    private lateinit var textContentContainer: NestedScrollView
    private lateinit var buttonContainer: FrameLayout
    private lateinit var scrimView: View
    private lateinit var separator: View

    fun customView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_subscription_sheet_dialog, null, false)
        val image: VKPlaceholderView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val condition: TextView = view.findViewById(R.id.condition)
        val balance: TextView = view.findViewById(R.id.balance)
        val paymentSetting: TextView = view.findViewById(R.id.payment_setting)
        fullContentContainer = view.findViewById(R.id.full_content_container)
        textContentContainer = view.findViewById(R.id.subscribe_content_container)
        buttonContainer = view.findViewById(R.id.subs_buttons_container)
        separator = view.findViewById(R.id.separator)
        scrimView = view.findViewById(R.id.scrim_view)

        val simpleImageController = superappImage.factory.create(requireContext())
        // When the subscription has no title of its own, a game or mini app template is used,
        // formatted with the app's title.
        title.text = subscriptionInfo.title ?: getString(
            if (webApp.isHtmlGame) {
                R.string.vk_subscription_in_game
            } else {
                R.string.vk_subscription_in_miniapp
            },
            webApp.title
        )

        // A null or blank description hides the view, but its text is still assigned below.
        if (subscriptionInfo.description.isNullOrBlank()) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
        }
        description.text = subscriptionInfo.description

        val daysText = requireContext().getQuantityString(
            R.plurals.vk_subscription_every_days, subscriptionInfo.period
        )
        val votesCount = requireContext()
            .getQuantityString(R.plurals.vk_votes_plural, subscriptionInfo.price)

        // With a trial, the condition line shows the free days and the second line shows the price
        // per period that applies afterwards. Without one, the condition line shows the price per
        // period and the second line shows the user's vote balance.
        if (hasTrial()) {
            condition.text = requireContext().getQuantityString(
                R.plurals.vk_subscription_free_days, subscriptionInfo.trialDuration
            )
            balance.text = getString(R.string.vk_subscription_after, votesCount, daysText)
        } else {
            condition.text = getString(R.string.vk_subscription_condition, votesCount, daysText)
            val votesBalance = requireContext()
                .getQuantityString(R.plurals.vk_votes_plural, subscriptionInfo.balance)
            val balanceText = getString(R.string.vk_confirm_payment_your_balance, votesBalance)
            balance.text = balanceText
        }
        val imageWidth = Screen.dp(72)
        val photoUrl = subscriptionInfo.icon?.getImageByWidth(imageWidth)?.url
        // Without an icon URL the placeholder is hidden. Otherwise it is swapped for the
        // controller's view, which loads the image with a 14f corner parameter.
        if (photoUrl.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.replaceWith(simpleImageController.view)
            simpleImageController.load(
                photoUrl,
                VKImageController.ImageParams(14f)
            )
        }
        val textLink = getString(R.string.vk_in_paiment_settings)
        val text = if (hasTrial()) {
            requireContext().getString(
                R.string.vk_next_bill_will_payment_settings,
                WebTimeUtils.monthAndDataForceWithYear(
                    requireContext(),
                    subscriptionInfo.expireTime.toInt(),
                    false,
                    false
                ),
                textLink
            )
        } else {
            requireContext().getString(
                R.string.vk_you_can_cancel_subscription_always,
                textLink
            )
        }

        // The span ends one character before the last character, so it covers exactly the link
        // text only when one character follows it. For example, a 30-character text with a
        // 10-character link gives lastIndex 29, start 19 and end 29.
        val start = text.lastIndex - textLink.length
        val end = text.lastIndex

        val spannableString = SpannableString(text)
        // The span paints in the accent color without an underline. A click sets actionTaken
        // before dismissing, so the payment-settings path never also reports a dismissal.
        spannableString.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().resolveColor(PaletteR.attr.vk_ui_text_accent)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                onPaymentSettings.invoke()
                actionTaken = true
                dismiss()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        paymentSetting.apply {
            linksClickable = true
            // LinkMovementMethod is needed for the TextView to deliver touches to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString)
        }

        applyOrientation(resources.configuration.orientation)
        return view
    }

    /**
     * Confirm and payment settings set this flag. Cancel and the negative button read it to decide
     * whether to call onDismiss, then reset it to false.
     */
    private var actionTaken: Boolean = false
    /**
     * Called on back press or an outside tap. It reports a dismissal unless an action was already
     * taken.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!actionTaken) {
            onDismiss.invoke()
        }
        actionTaken = false
        dismiss()
    }

    /**
     * In portrait, text and buttons are stacked, the text fills the width, the scrim is hidden and
     * the separator is shown. In landscape, they sit side by side with a 300dp text column on its
     * own background. The button layout depends on both orientation and trial.
     */
    private fun applyOrientation(orientation: Int) {
        setMaxBottomSheetWidth(Screen.dp(580))
        val buttonLayoutRes = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullContentContainer.orientation = LinearLayout.VERTICAL
            textContentContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textContentContainer.background = null
            scrimView.visibility = View.GONE
            separator.visibility = View.VISIBLE
            if (hasTrial()) {
                R.layout.vk_subscription_button_vertical_trial
            } else {
                R.layout.vk_subscription_button_horizontal
            }
        } else {
            if (hasTrial()) {
                setMaxBottomSheetWidth(Screen.dp(700))
            }
            fullContentContainer.orientation = LinearLayout.HORIZONTAL
            textContentContainer.layoutParams = LinearLayout.LayoutParams(
                Screen.dp(300),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textContentContainer.setBackgroundResource(R.drawable.vk_bg_subscription_horizontal)
            separator.visibility = View.GONE

            // Show the scrim only when the text content is taller than its scroll container.
            textContentContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The last child of the scroll view is measured against the container. For
                    // example, a 400px child on a 3x screen gives 400 - 48 = 352, which is greater
                    // than a 300px container, so the scrim is shown. The listener removes itself
                    // after the first layout pass, so it runs once for each applyOrientation call.
                    val childIndex = textContentContainer.run { getChildAt(childCount - 1) }
                    scrimView.visibility = if ((childIndex.measuredHeight - Screen.dp(16)) > textContentContainer.measuredHeight) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    textContentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            R.layout.vk_subscription_button_vertical
        }
        // Called on every orientation change, so buttons are rebuilt with fresh text and listeners
        // each time.
        inflateButtons(buttonLayoutRes, orientation)
    }

    private fun inflateButtons(@LayoutRes buttonLayoutRes: Int, orientation: Int) {
        // Compact mode applies only to landscape sheets with a trial when the display is narrower
        // than 580dp in pixels. It shrinks padding and button text to 13sp.
        val isSmallScreen = orientation != Configuration.ORIENTATION_PORTRAIT && hasTrial() && (requireContext().resources.displayMetrics.widthPixels < Screen.dp(580))
        val buttonView = LayoutInflater.from(requireContext()).run {
            // Clearing the container first keeps repeated rotations from stacking several button
            // rows.
            buttonContainer.removeAllViews()
            inflate(buttonLayoutRes, null)
        }
        buttonContainer.addView(buttonView)
        if (isSmallScreen) {
            buttonView.setHorizontalPaddings(Screen.dp(4), Screen.dp(4))
        }
        val positiveButton = buttonContainer.findViewById<TextView>(R.id.positive_button)
        if (isSmallScreen) {
            positiveButton.textSize = 13f
            positiveButton.letterSpacing = 0.02f
        }

        val positiveText = if (hasTrial()) {
            getString(R.string.vk_subscription_try_free)
        } else {
            getString(R.string.vk_create_subscription_confirm)
        }
        positiveButton.text = positiveText
        positiveButton.setOnClickListenerWithLock {
            // The flag is set before the callback and dismiss, so cancel handling later sees the
            // action as taken.
            actionTaken = true
            onConfirm.invoke()
            dismiss()
        }
        val negativeButton = buttonContainer.findViewById<TextView>(R.id.negative_button)
        if (isSmallScreen) {
            negativeButton.textSize = 13f
            negativeButton.letterSpacing = 0.02f
        }
        negativeButton.text = getString(CoreR.string.vk_bottomsheet_confirmation_cancel)
        negativeButton.setTextColor(VkThemeHelperBase.resolveColor(negativeButton.context, PaletteR.attr.vk_ui_text_accent_themed))
        negativeButton.setOnClickListenerWithLock {
            // Reports a dismissal unless an action already happened, then resets the flag.
            if (!actionTaken) {
                onDismiss.invoke()
            }
            actionTaken = false
            dismiss()
        }
    }

    private fun hasTrial(): Boolean {
        // Only a positive trial duration counts as a trial; zero or a negative value uses the
        // paid-from-start texts and layouts.
        return subscriptionInfo.trialDuration > 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reuses the views captured in customView, re-registers the scrim check and re-inflates
        // the buttons for the new orientation.
        applyOrientation(newConfig.orientation)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        VkSdkDialogFragmentDelegate(this)
        // The content is built here, so create must already have set the data fields. Scrolling
        // inside the content comes from the layout's own NestedScrollView.
        setCustomView(
            customView = customView(),
            handleScroll = false
        )
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        /**
         * Builds the sheet and assigns the app, subscription data and callbacks that customView
         * and the click handlers read.
         */
        fun create(
            webApp: WebApiApplication,
            subscriptionInfo: WebSubscriptionInfo,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            onPaymentSettings: () -> Unit
        ): VkRedesignSubscriptionSheetDialog {
            return VkRedesignSubscriptionSheetDialog().apply {
                this.webApp = webApp
                this.subscriptionInfo = subscriptionInfo
                this.onConfirm = onConfirm
                this.onDismiss = onDismiss
                this.onPaymentSettings = onPaymentSettings
            }
        }
    }
}
