/*
 * Shows the screen that confirms a bill was formed. It reads the email, bill number and bill URL
 * from its arguments, highlights the email and number inside the message, and copies the number to
 * the clipboard on tap. Back and download taps become events for an activity-scoped
 * WalletBillFormedViewModel. The fragment then acts on what that view model emits: permission
 * requests, the forever-denied dialog and toasts come as service events, and route events go to
 * the injected router. The view model is obtained in onCreate, so it exists before onViewCreated
 * subscribes to it.
 */
package com.selmetec.youla.wallet.ui.balance

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.ktx.openAppSettings
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletUIEvent
import javax.inject.Inject

/**
 * Stores the bundle under the class's simple name, and onViewCreated reads it back with the same
 * key. If one key is changed without the other, that read returns null and the !! throws.
 */
fun createWalletBillFormedFragment(data: WalletBillFormedBundle): WalletBillFormedFragment {
    return WalletBillFormedFragment().apply {
        arguments = Bundle().apply {
            putParcelable(WalletBillFormedBundle::class.simpleName, data)
        }
    }
}

class WalletBillFormedFragment : BaseFragment(R.layout.fragment_wallet_bill_formed),
    Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletBillFormedViewModel>
    private lateinit var viewModel: WalletBillFormedViewModel
    @Inject
    lateinit var router: WalletRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the view model and its pending download URL outlive this
        // fragment's view. Anything else in the same activity that requests this class gets the
        // same instance.
        viewModel = ViewModelRequest(viewModelFactory, WalletBillFormedViewModel::class.java)
            .of(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This changes the status bar color of the whole window, not just this fragment's area.
        requireActivity().window.statusBarColor = requireContext().getColorCompat(R.color.default_primary)

        // Arguments must have been set through createWalletBillFormedFragment; without them
        // requireArguments or the !! throws.
        val bundle = requireArguments().getParcelable<WalletBillFormedBundle>(
            WalletBillFormedBundle::class.simpleName
        )!!

        val messageTc = view.findViewById<TextComponent>(R.id.message_tc)
        context?.let { setMessageText(messageTc, it, bundle.email, bundle.billNumber) }
        // Tapping the message copies only the bill number, with a null label, not the full message
        // text.
        messageTc.setOnClickListener {
            val clipboard = requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, bundle.billNumber)
            clipboard.setPrimaryClip(clip)
            showToast(getString(R.string.wallet_bill_formed_number_copied_text))
        }

        view.findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.accept(BaseUiEvent.Back())
        }
        view.findViewById<TextView>(R.id.title_tc).updateText(
            getString(R.string.wallet_bill_formed_title)
        )
        view.findViewById<TextView>(R.id.handling_time_tc).updateText(
            getString(R.string.wallet_bill_formed_handling_time)
        )
        view.findViewById<TextView>(R.id.sub_message_tc).updateText(
            getString(R.string.wallet_bill_formed_sub_message)
        )

        view.findViewById<FooterButtonComponent>(R.id.download_bill_bc).also {
            it.button.setText(R.string.wallet_bill_formed_button_download_bill)

            it.button.setOnClickListener {
                viewModel.accept(WalletUIEvent.Balance.DownloadBill(bundle.billUrl))
            }
        }

        // Only these three service event types are handled; any other event falls through the when
        // and is ignored. A toast is shown only while the activity is still alive.
        disposables += viewModel.getServiceEvents()
            .subscribe { event ->
                when (event) {
                    is BaseServiceEvent.RequestPermissions ->
                        requestPermissions(event.permissions, event.requestCode)
                    is ShowPermissionForeverDeniedDialog ->
                        showPermissionForeverDeniedDialog(event)
                    is Toast ->
                        if (activity?.isAlive() == true) showToast(event.message)
                }
            }


        // The router itself is the subscriber, so every route event the view model emits goes
        // straight to it.
        disposables += viewModel.getRouteEvents().subscribe(router)
        // Events from the fragment's uiEvents stream reach the view model through the same accept
        // method as the back and download clicks above.
        disposables += this@WalletBillFormedFragment.uiEvents.subscribe { viewModel.accept(it) }
    }

    /**
     * The host activity must be a BaseActivity for this cast to succeed. The dialog's settings
     * action opens the app settings screen through openAppSettings.
     */
    private fun showPermissionForeverDeniedDialog(event: ShowPermissionForeverDeniedDialog) {
        activity?.let {
            (it as BaseActivity).showSendToSettingsDialog(
                event.titleId, event.messageId, event.iconRes, it::openAppSettings
            )
        }
    }

    /**
     * Formats the message with the email and bill number, then styles the first place each one
     * occurs in that text. The email gets the primary text color and medium sans-serif, and the
     * bill number gets the link color. Both strings must appear verbatim in the formatted text for
     * indexOf to find a valid start.
     */
    private fun setMessageText(
        messageTc: TextComponent,
        context: Context,
        email: String,
        billNumber: String
    ) {
        val rawMessage = context.getString(R.string.wallet_bill_formed_message, email, billNumber)
        SpannableString(rawMessage).apply {
            // For example, a 5-character email found at index 10 gives start 10 and end 15, with
            // end exclusive.
            var start = rawMessage.indexOf(email)
            var end = start + email.length
            // The TypefaceSpan constructor that takes a Typeface exists only from Android P (API
            // 28); older versions use the constructor that takes a family name.
            val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                TypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            else
                TypefaceSpan("sans-serif-medium")

            setSpan(
                ForegroundColorSpan(context.getColorCompat(R.color.text_primary)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(font, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = rawMessage.indexOf(billNumber)
            end = start + billNumber.length
            setSpan(
                ForegroundColorSpan(context.getColorCompat(R.color.text_link)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            messageTc.setText(this)
        }
    }
}
