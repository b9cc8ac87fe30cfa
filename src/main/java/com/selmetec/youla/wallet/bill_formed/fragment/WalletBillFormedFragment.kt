/*
 * Shows the screen for a formed bill. It reads a WalletBillFormedBundle from the arguments, fills
 * the texts and colours the email and bill number inside the message. A tap on the message copies
 * the bill number to the clipboard, and back and download taps become UI events passed to the view
 * model. In onViewCreated, the view model's service events go to serviceEventDelegate and its
 * route events go to router, while the fragment's uiEvents flow into viewModel.accept. All three
 * subscriptions are added to disposables.
 */
package com.selmetec.youla.wallet.bill_formed.fragment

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
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.bill_formed.model.WalletBillFormedBundle
import com.selmetec.youla.wallet.bill_formed.view_model.WalletBillFormedViewModel
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import javax.inject.Inject

class WalletBillFormedFragment : BaseFragment(R.layout.fragment_wallet_bill_formed),
	Injectable {
	@Inject
	lateinit var router: WalletRouter

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<WalletBillFormedViewModel>

	@Inject
	lateinit var serviceEventDelegate: WalletServiceEventDelegate

	private lateinit var viewModel: WalletBillFormedViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The activity, not this fragment, is passed to ViewModelRequest.of, so the view model is
		// requested against the host activity.
		viewModel = ViewModelRequest(viewModelFactory, WalletBillFormedViewModel::class.java)
			.of(requireActivity())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This changes the whole activity window's status bar colour, and nothing here restores
		// it.
		requireActivity().window.statusBarColor =
			requireContext().getColorCompat(com.selmetec.youla.base.design_resources.R.color.status_bar)

		// The key must match the one createWalletBillFormedFragment uses, the bundle class's
		// simple name. A missing entry makes !! throw.
		val bundle = requireArguments().run {
			// The typed getParcelable overload exists only from API 33, so older versions use the
			// deprecated untyped call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getParcelable(
					WalletBillFormedBundle::class.simpleName,
					WalletBillFormedBundle::class.java
				)!!
			} else {
				@Suppress("DEPRECATION")
				getParcelable<WalletBillFormedBundle>(WalletBillFormedBundle::class.simpleName)!!
			}
		}

		val messageTextComponent = view.findViewById<TextComponent>(R.id.message_tc)
		val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

		context?.let { context -> bindMessageText(messageTextComponent, context, bundle.email, bundle.billNumber) }

		messageTextComponent.setOnClickListener { onMessageTextClick(bundle, it) }
		toolbar.setNavigationOnClickListener { onBackClick(it) }
		view.findViewById<TextView>(R.id.title_tc).updateText(getString(R.string.wallet_bill_formed_title))
		view.findViewById<TextView>(R.id.handling_time_tc).updateText(getString(R.string.wallet_bill_formed_handling_time))
		view.findViewById<TextView>(R.id.sub_message_tc).updateText(getString(R.string.wallet_bill_formed_sub_message))
		view.findViewById<FooterButtonComponent>(R.id.download_bill_bc).let { billComponent ->
			billComponent.button.setText(R.string.wallet_bill_formed_button_download_bill)
			billComponent.button.setOnClickListener { onDownloadBillClick(bundle, it) }
		}

		toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
		view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

		disposables += viewModel.getServiceEvents().subscribe(serviceEventDelegate::handleEvent)
		disposables += viewModel.getRouteEvents().subscribe(router)
		disposables += uiEvents.subscribe(viewModel::accept)
	}

	private fun bindMessageText(
		component: TextComponent,
		context: Context,
		email: String,
		billNumber: String
	) {
		val message = context.getString(R.string.wallet_bill_formed_message, email, billNumber)
		val spannableMessage = SpannableString(message)

		val emailStartIndex = message.indexOf(email)
		val emailEndIndex = emailStartIndex + email.length
		val colorSpan = ForegroundColorSpan(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_primary))
		// TypefaceSpan(Typeface) is available only from API 28, so earlier versions fall back to
		// naming the font family.
		val boldMediumSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
			TypefaceSpan(typeface)
		} else {
			TypefaceSpan("sans-serif-medium")
		}
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
		spannableMessage.setSpan(colorSpan, emailStartIndex, emailEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableMessage.setSpan(boldMediumSpan, emailStartIndex, emailEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		val billNumberStartIndex = message.indexOf(billNumber)
		val billNumberEndIndex = billNumberStartIndex + billNumber.length
		// The bill number gets only the link colour, hinting that tapping the message copies it.
		val colorLink = ForegroundColorSpan(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_link))
		spannableMessage.setSpan(colorLink, billNumberStartIndex, billNumberEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		component.text = spannableMessage
	}

	/**
	 * A tap anywhere on the message copies just the bill number, with a null clip label, and then
	 * shows a toast.
	 */
	private fun onMessageTextClick(bundle: WalletBillFormedBundle, view: View) {
		val clipboard =
			requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		clipboard.setPrimaryClip(ClipData.newPlainText(null, bundle.billNumber))

		showToast(getString(R.string.wallet_bill_formed_number_copied_text))
	}

	private fun onBackClick(view: View) {
		viewModel.accept(BaseUiEvent.Back())
	}

	/**
	 * Only the bill URL is sent, and what happens next is left to the view model's handling of the
	 * event.
	 */
	private fun onDownloadBillClick(bundle: WalletBillFormedBundle, view: View) {
		viewModel.accept(WalletUIEvent.DownloadBillClick(bundle.billUrl))
	}
}
