/*
 * Hosts a service request screen as a thin view over ServiceRequestViewModel: user input is
 * forwarded as UI events through accept, and the view model answers on three Rx streams (route
 * events, service events and whole view states), which are observed on the main scheduler.
 * onCreate must call setContentView before any lazily found view is touched, subscribe to the
 * streams, wire the listeners, and only then send Init, so the first state has a subscriber. The
 * disposables collection is shared with BaseActivity. SaveState lets the view model write its
 * state into the same Bundle that a later Init reads back.
 */
package com.selmetec.youla.features.service_request.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.service_request.di.ServiceRequestFeature
import com.selmetec.youla.features.service_request.domain.ServiceRequestRouteEvent
import com.selmetec.youla.features.service_request.domain.ServiceRequestServiceEvent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class ServiceRequestActivity : BaseActivity(), HasAndroidInjector, ServiceRequestFeature {

	/**
	 * Assigned in onCreate before any listener or subscription that uses it can run.
	 */
	private lateinit var serviceRequestViewModel: ServiceRequestViewModel

	@Inject lateinit var imageLoader: ImageLoader
	@Inject lateinit var schedulersFactory: SchedulersFactory
	@Inject lateinit var viewModelFactory: ViewModelFactory<ServiceRequestViewModel>

	/**
	 * Each view is looked up on first access, so none of these may be read before setContentView
	 * in onCreate.
	 */
	private val messageComponent by lazyNone { findMessageComponent() }
	private val priceButtonTextComponent by lazyNone { findPriceButtonComponent() }
	private val priceFromEditTextComponent by lazyNone { findPriceFromComponent() }
	private val priceFromView by lazyNone { findPriceFromView() }
	private val priceFullComponent by lazyNone { findPriceFullComponent() }
	private val priceToEditTextComponent by lazyNone { findPriceToComponent() }
	private val priceToView by lazyNone { findPriceToView() }
	private val productImageView by lazyNone { findProductImageView() }
	private val productNameTextComponent by lazyNone { findProductNameComponent() }
	private val productPriceTextComponent by lazyNone { findProductPriceComponent() }
	private val sendButtonView by lazyNone { findSendButtonView() }
	private val toolbar by lazyNone { findToolbar() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_service_request)
		// Getting the model from viewModelStore returns the same instance across configuration
		// changes.
		serviceRequestViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ServiceRequestViewModel::class.java)
		disposables += serviceRequestViewModel.getRouteEvents().observeOn(
				schedulersFactory.main).subscribe(::handleRouteEvent)
		disposables += serviceRequestViewModel.getServiceEvents().observeOn(
				schedulersFactory.main).subscribe(::handleServiceEvent)
		disposables += serviceRequestViewModel.viewStates.observeOn(
				schedulersFactory.main).subscribe(::renderViewState)
		// INVISIBLE rather than GONE keeps the full price field's layout space while the from/to
		// range is shown.
		priceFullComponent.editTextComponent.visibility = View.INVISIBLE
		messageComponent.editTextComponent.addTextChangedListener(object : TextWatcher {

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun afterTextChanged(s: Editable?) {
				// Every text change, including text written by renderViewState, is sent back as
				// the current message.
				serviceRequestViewModel.accept(ServiceRequestUiEvent.Edit.Message(s.toString()))
			}

		})
		messageComponent.setGravity(Gravity.TOP)
		messageComponent.requestFocus()
		priceButtonTextComponent.setOnClickListener { onPriceClick() }
		sendButtonView.setOnClickListener { onSendClick() }
		toolbar.setNavigationOnClickListener { onBackClick() }
		// The sign has a leading space; the price callbacks strip this exact string before sending
		// the numeric text on.
		val priceSign = " ${getString(R.string.rub_sign)}"
		val priceHintColor = ResourcesCompat.getColor(resources, R.color.muted_hint, theme)
		PriceTextWatcher.setup(priceSign, priceFromEditTextComponent, priceHintColor) { onPriceFromEdited(priceSign, it) }
		PriceTextWatcher.setup(priceSign, priceFullComponent.editTextComponent, priceHintColor) {
			onPriceFullEdited(priceSign, it)
		}
		PriceTextWatcher.setup(priceSign, priceToEditTextComponent, priceHintColor) { onPriceToEdited(priceSign, it) }
		// The toolbar pads for the status bar, and the root pads its bottom for navigation bars,
		// cutouts and the keyboard, keeping the send button above the IME.
		toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
		val insetTypes = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
		findViewById<View>(R.id.root).applyInsets(
				WindowInsetsCompat.Type.ime() or insetTypes,
				sides = InsetsSides.BOTTOM_ONLY,
		)
		// A restored state takes precedence over the launch extras; if both are null, Init gets an
		// empty Bundle.
		val args = savedInstanceState ?: intent.extras ?: Bundle()
		serviceRequestViewModel.accept(BaseUiEvent.Init(args))
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		serviceRequestViewModel.accept(BaseUiEvent.SaveState(outState))
	}

	private fun handleRouteEvent(routeEvent: RouteEvent) {
		when (routeEvent) {
			is ServiceRequestRouteEvent.Close -> {
				// The caller sees RESULT_OK only when the request was sent; any other close
				// reports RESULT_CANCELED.
				setResult(if (routeEvent.sendOk) RESULT_OK else RESULT_CANCELED)
				finish()
			}
			is ServiceRequestRouteEvent.OpenTariffScreen -> {
				// The tariff screen is started only while the activity is still alive, so a late
				// event after finishing is dropped.
				if (isAlive()) {
					routeEvent.tariffCreateIntent.execute(this)
				}
			}
			else -> {}
		}
	}

	private fun handleServiceEvent(serviceEvent: ServiceEvent) {
		when (serviceEvent) {
			is Error -> displayLoadingError(serviceEvent.throwable)
			is HideSoftKeyboard -> hideSoftKeyboard()
			is ServiceRequestServiceEvent.ChangeFocus -> {
				// Moves input focus to whichever price mode is active: the single full price or
				// the start of the range.
				if (serviceEvent.isFullPrice) {
					priceFullComponent.requestFocus()
				} else {
					priceFromEditTextComponent.requestFocus()
				}
			}
			is ServiceRequestServiceEvent.ShowErrorDialog -> showErrorDialog(
					serviceEvent.title,
					serviceEvent.message,
					serviceEvent.needClose,
					serviceEvent.withTariffButton,
			)
		}
	}

	/**
	 * Each emission carries the full screen state, so every view is rewritten on every call rather
	 * than patched.
	 */
	private fun renderViewState(state: ServiceRequestViewState) {
		when {
			state.isLoading -> showFullScreenLoading()
			else -> hideFullScreenLoading()
		}
		productNameTextComponent.updateText(state.productName)
		productPriceTextComponent.updateText(state.productPrice)
		messageComponent.text = state.message.value ?: ""
		messageComponent.setErrorHint(state.message.error)
		messageComponent.isHasError = state.message.error != null
		priceButtonTextComponent.updateText(state.priceButtonText)
		productImageView.run {
			when {
				// The image is loaded at the view's own size. With a non-zero size before the
				// first layout, that size is used at once; otherwise the load waits for the next
				// layout, and a view already laid out loads immediately.
				!ViewCompat.isLaidOut(this) && width > 0 && height > 0 -> {
					val imageWidth = width
					val imageHeight = height
					imageLoader.load(
							state.productImage ?: "",
							ImageLoader.LoadTarget.ImageView(productImageView),
							imageLoader.makeRequest().apply {
								resize(imageWidth, imageHeight)
								resizeOriginalModel()
								cornersAll(8.dpToPx)
								placeholder(R.drawable.test_placeholder)
							},
					)
				}
				// The listener removes itself on its first callback, so one render triggers at
				// most one deferred load.
				!isLaidOut || isLayoutRequested -> addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

					override fun onLayoutChange(
						view: View,
						left: Int,
						top: Int,
						right: Int,
						bottom: Int,
						oldLeft: Int,
						oldTop: Int,
						oldRight: Int,
						oldBottom: Int
					) {
						view.removeOnLayoutChangeListener(this)
						val imageWidth = view.width
						val imageHeight = view.height
						imageLoader.load(
								state.productImage ?: "",
								ImageLoader.LoadTarget.ImageView(productImageView),
								imageLoader.makeRequest().apply {
									resize(imageWidth, imageHeight)
									resizeOriginalModel()
									cornersAll(8.dpToPx)
									placeholder(R.drawable.test_placeholder)
								},
						)
					}

				})
				else -> {
					// Already laid out with no pending layout, so width and height are final.
					val imageWidth = width
					val imageHeight = height
					imageLoader.load(
							state.productImage ?: "",
							ImageLoader.LoadTarget.ImageView(productImageView),
							imageLoader.makeRequest().apply {
								resize(imageWidth, imageHeight)
								resizeOriginalModel()
								cornersAll(8.dpToPx)
								placeholder(R.drawable.test_placeholder)
							},
					)
				}
			}
		}
		when {
			// Full mode hides the range views entirely; range mode keeps the full field invisible
			// but still taking space, matching onCreate.
			state.isFullPrice -> {
				priceFullComponent.text = state.price.valueFull ?: ""
				priceFullComponent.editTextComponent.visibility = View.VISIBLE
				priceFromView.visibility = View.GONE
				priceToView.visibility = View.GONE
			}
			else -> {
				priceFromEditTextComponent.updateText(state.price.valueFrom)
				priceToEditTextComponent.updateText(state.price.valueTo)
				priceFullComponent.editTextComponent.visibility = View.INVISIBLE
				priceFromView.visibility = View.VISIBLE
				priceToView.visibility = View.VISIBLE
			}
		}
		// The price error is always shown on the full price component, in either mode.
		priceFullComponent.setErrorHint(state.price.error)
		priceFullComponent.isHasError = state.price.error != null
	}

	private fun onPriceClick() = serviceRequestViewModel.accept(ServiceRequestUiEvent.Click.Price())

	private fun onSendClick() = serviceRequestViewModel.accept(ServiceRequestUiEvent.Click.Send())

	private fun onBackClick() = serviceRequestViewModel.accept(BaseUiEvent.Back())

	/**
	 * For example, with a sign of " S", the text "500 S" is sent as "500".
	 */
	private fun onPriceFromEdited(
		sign: String,
		priceFrom: String,
	) = serviceRequestViewModel.accept(ServiceRequestUiEvent.Edit.Price.From(priceFrom.replace(sign, "")))

	private fun onPriceFullEdited(
		sign: String,
		priceFull: String,
	) = serviceRequestViewModel.accept(ServiceRequestUiEvent.Edit.Price.Full(priceFull.replace(sign, "")))

	private fun onPriceToEdited(
		sign: String,
		priceTo: String,
	) = serviceRequestViewModel.accept(ServiceRequestUiEvent.Edit.Price.To(priceTo.replace(sign, "")))

	private fun onTariffClick(needClose: Boolean) {
		serviceRequestViewModel.accept(ServiceRequestUiEvent.Click.Tariff(needClose))
	}

	private fun onCloseDialogClick(needClose: Boolean) {
		serviceRequestViewModel.accept(ServiceRequestUiEvent.Click.CloseDialog(needClose))
	}

	/**
	 * Dismissing the dialog by cancel sends the same CloseDialog event as the leave button, so
	 * both exits behave alike.
	 */
	private fun onDialogCancel(needClose: Boolean) {
		serviceRequestViewModel.accept(ServiceRequestUiEvent.Click.CloseDialog(needClose))
	}

	/**
	 * Builds a popup whose primary tariff button appears only when withTariffButton is true; the
	 * leave button is always present. needClose is passed unchanged to whichever handler fires, so
	 * the view model decides whether the screen closes.
	 */
	private fun showErrorDialog(
		title: String,
		message: String,
		needClose: Boolean,
		withTariffButton: Boolean,
	) {
		PopupComponent
			.Builder(this)
			.setTexts(PopupComponent.Texts(title = title, description = message))
			.apply {
				if (withTariffButton) {
					addButton(
						PopupComponent.Button(
						text = getString(com.selmetec.youla.features.tariff.R.string.tariff_onboarding_create_tariff),
						type = PopupComponent.Button.Type.PRIMARY,
					) { onTariffClick(needClose) }
					)
				}
			}
			.addButton(
				PopupComponent.Button(
				text = getString(R.string.leave),
			) { onCloseDialogClick(needClose) }
			)
			.build().apply {
				setOnCancelListener { onDialogCancel(needClose) }
				show()
			}
	}

	/**
	 * These lookups read ids from activity_service_request and are only called through the lazy
	 * fields above.
	 */
	private fun findMessageComponent() = findViewById<LabelEditTextComponent>(R.id.message_etc)

	private fun findPriceButtonComponent() = findViewById<TextComponent>(R.id.price_button_tc)

	private fun findPriceFromComponent() = findViewById<EditTextComponent>(R.id.price_from_etc)

	private fun findPriceFromView() = findViewById<View>(R.id.price_from_v)

	private fun findPriceFullComponent() =
			findViewById<LabelEditTextComponent>(R.id.price_full_etc)

	private fun findPriceToComponent() = findViewById<EditTextComponent>(R.id.price_to_etc)

	private fun findPriceToView() = findViewById<View>(R.id.price_to_v)

	private fun findProductImageView() = findViewById<ImageView>(R.id.product_iv)

	private fun findProductNameComponent() = findViewById<TextComponent>(R.id.product_name_tc)

	private fun findProductPriceComponent() = findViewById<TextComponent>(R.id.product_price_tc)

	private fun findSendButtonView() = findViewById<View>(R.id.send_bc)

	private fun findToolbar() = findViewById<Toolbar>(R.id.toolbar_v)

}
