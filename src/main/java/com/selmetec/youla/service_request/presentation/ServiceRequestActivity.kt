/*
 * Screen for writing a service request about a product, with a message and a price given either as
 * one full value or as a from/to range. Each click and text edit becomes a UI event passed to
 * ServiceRequestViewModel.accept. The view model answers on three Rx streams: view states, route
 * events and service events. All three are observed on the main scheduler and kept in the
 * activity's disposables. The order in onCreate matters: subscriptions and watchers are set up
 * first, and Init is sent last, so the handlers are already attached when the view model starts.
 */
package com.selmetec.youla.service_request.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.service_request.di.ServiceRequestFeature
import com.selmetec.youla.service_request.domain.ServiceRequestRouteEvent
import com.selmetec.youla.service_request.domain.ServiceRequestServiceEvent
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ServiceRequestActivity : BaseActivity(), HasAndroidInjector,
    ServiceRequestFeature {

    /**
     * Its main scheduler delivers all three view model streams to the UI handlers.
     */
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ServiceRequestViewModel>
    @Inject
    lateinit var imageLoader: ImageLoaderProvider

    /**
     * Each view is looked up the first time it is used, so none may be touched before
     * setContentView in onCreate, or the lookup finds nothing.
     */
    private val toolbar: Toolbar by lazyNone { findViewById<Toolbar>(R.id.toolbar_v) }
    private val productName: TextComponent by lazyNone { findViewById<TextComponent>(R.id.product_name_tc) }
    private val productPrice: TextComponent by lazyNone { findViewById<TextComponent>(R.id.product_price_tc) }
    private val productImage: ImageView by lazyNone { findViewById<ImageView>(R.id.product_iv) }
    private val priceButton: TextComponent by lazyNone { findViewById<TextComponent>(R.id.price_button_tc) }
    private val priceFullComponent: LabelEditTextComponent by lazyNone { findViewById<LabelEditTextComponent>(R.id.price_full_etc) }
    private val priceFromView: View by lazyNone { findViewById<View>(R.id.price_from_v) }
    private val priceFromComponent: EditTextComponent by lazyNone { findViewById<EditTextComponent>(R.id.price_from_etc) }
    private val priceToView: View by lazyNone { findViewById<View>(R.id.price_to_v) }
    private val priceToComponent: EditTextComponent by lazyNone { findViewById<EditTextComponent>(R.id.price_to_etc) }
    private val messageComponent: LabelEditTextComponent by lazyNone { findViewById<LabelEditTextComponent>(R.id.message_etc) }
    private val sendButton: View by lazyNone { findViewById<View>(R.id.send_bc) }

    /**
     * Set in onCreate; onSaveInstanceState and every click handler depend on it being set first.
     */
    private lateinit var viewModel: ServiceRequestViewModel

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_service_request)

        // Going through viewModelStore returns the same view model after a configuration change,
        // so its state outlives the activity instance.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[ServiceRequestViewModel::class.java]

        // Subscriptions are added to disposables, so they end with the activity rather than
        // leaking it.
        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(this::onRouteEvent)

        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(this::onServiceEvent)

        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(this::onViewState)

        // INVISIBLE rather than GONE keeps the field's space in the layout; onViewState switches
        // it once the price mode is known.
        priceFullComponent.editTextComponent.visibility = View.INVISIBLE

        messageComponent.editTextComponent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every change sends the whole current message text, not just the changed part.
                viewModel.accept(ServiceRequestUiEvent.Edit.Message(editable.toString()))
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        messageComponent.setGravity(Gravity.TOP)
        messageComponent.requestFocus()

        priceButton.setOnClickListener(this::priceClick)
        sendButton.setOnClickListener(this::sendClick)
        toolbar.setNavigationOnClickListener(this::backClick)

        // The leading space separates the number from the currency text that the price watchers
        // show.
        val prefix = " ${getString(R.string.currency)}"

        // The watcher hands back the displayed text with the prefix in it; replace strips every
        // copy, so a displayed "100" followed by the prefix reaches the view model as "100". All
        // three price fields use the same prefix and colour.
        PriceTextWatcher.setup(prefix, priceFromComponent, ResourcesCompat.getColor(resources, com.selmetec.youla.base.colors_night.R.color.text_primary, theme)) { value ->
            viewModel.accept(ServiceRequestUiEvent.Edit.Price.From(value.replace(prefix, "")))
        }

        PriceTextWatcher.setup(prefix, priceFullComponent.editTextComponent, ResourcesCompat.getColor(resources, com.selmetec.youla.base.colors_night.R.color.text_primary, theme)) { value ->
            viewModel.accept(ServiceRequestUiEvent.Edit.Price.Full(value.replace(prefix, "")))
        }

        PriceTextWatcher.setup(prefix, priceToComponent, ResourcesCompat.getColor(resources, com.selmetec.youla.base.colors_night.R.color.text_primary, theme)) { value ->
            viewModel.accept(ServiceRequestUiEvent.Edit.Price.To(value.replace(prefix, "")))
        }

        // On a restore this uses the saved bundle, on a first launch the intent extras, and
        // otherwise an empty Bundle, so Init never gets null.
        viewModel.accept(
            BaseUiEvent.Init(
                savedInstanceState
                    ?: intent.extras
                    ?: Bundle()
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into outState, which comes back here through Init
        // after a restore.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    private fun backClick(view: View) {
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun sendClick(view: View) {
        viewModel.accept(ServiceRequestUiEvent.Click.Send())
    }

    private fun priceClick(view: View) {
        viewModel.accept(ServiceRequestUiEvent.Click.Price())
    }

    private fun onRouteEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is ServiceRequestRouteEvent.Close -> {
                // The caller sees RESULT_OK only when the view model reports that sending
                // succeeded; any other close is RESULT_CANCELED.
                setResult(if (routeEvent.sendOk) RESULT_OK else RESULT_CANCELED)
                finish()
            }
            is ServiceRequestRouteEvent.OpenTariffScreen -> {
                // The tariff screen is opened only while this activity is still alive, because the
                // event can arrive after it has started finishing.
                if (isAlive()) routeEvent.tariffCreateIntent.execute(this)
            }
        }
    }

    private fun onServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Error -> displayLoadingError(serviceEvent.throwable)
            is HideSoftKeyboard -> hideSoftKeyboard()
            is ServiceRequestServiceEvent.ChangeFocus -> {
                // Focus goes to the field for the current price mode: the single full-price field,
                // or the start of the range.
                if (serviceEvent.isFullPrice)
                    priceFullComponent.requestFocus()
                else
                    priceFromComponent.requestFocus()
            }
            is ServiceRequestServiceEvent.ShowErrorDialog -> showErrorDialog(
                serviceEvent.title,
                serviceEvent.message,
                serviceEvent.needClose,
                serviceEvent.withTariffButton
            )
        }
    }

    /**
     * Builds a popup with an optional primary tariff button, then a close button. needClose is not
     * acted on here; it is handed back in the click events so the view model decides whether the
     * screen closes.
     */
    private fun showErrorDialog(
        title: String,
        message: String,
        needClose: Boolean,
        withTariffButton: Boolean
    ) {
        val builder = PopupComponent.Builder(this)
            .setTexts(PopupComponent.Texts(title, message))

        if (withTariffButton)
            builder.addButton(PopupComponent.Button(getString(com.selmetec.youla.features.tariff.R.string.tariff_onboarding_create_tariff), PopupComponent.Button.Type.PRIMARY, listener = {
                viewModel.accept(ServiceRequestUiEvent.Click.Tariff(needClose))
            }))

        builder
            .addButton(PopupComponent.Button(getString(com.vk.search.R.string.close), listener = {
                viewModel.accept(ServiceRequestUiEvent.Click.CloseDialog(needClose))
            }))
            .build().apply {
                // Cancelling the dialog, by back press or an outside tap, sends the same event as
                // the close button, so both paths close it the same way.
                setOnCancelListener { viewModel.accept(ServiceRequestUiEvent.Click.CloseDialog(needClose)) }
            }.show()
    }

    /**
     * Every emission redraws the whole screen from the state, so no field keeps its own truth
     * apart from the view model.
     */
    private fun onViewState(viewState: ServiceRequestViewState) {
        if (viewState.isLoading)
            showFullScreenLoading()
        else
            hideFullScreenLoading()

        productName.updateText(viewState.productName)
        productPrice.updateText(viewState.productPrice)
        // A null message is shown as empty; the error flag is true exactly when an error text is
        // present.
        messageComponent.text = viewState.message.value ?: ""
        messageComponent.setErrorHint(viewState.message.error)
        messageComponent.isHasError = viewState.message.error != null
        priceButton.updateText(viewState.priceButtonText)
        imageLoader.loadImageAllCorners(productImage, viewState.productImage)

        // In full mode only the full-price edit field shows and both range views are GONE. In
        // range mode the full field becomes INVISIBLE and the from/to views show.
        if (viewState.isFullPrice) {
            priceFullComponent.text = viewState.price.valueFull ?: ""
            priceFullComponent.editTextComponent.visibility = View.VISIBLE
            priceFromView.visibility = View.GONE
            priceToView.visibility = View.GONE
        } else {
            priceFromComponent.updateText(viewState.price.valueFrom)
            priceToComponent.updateText(viewState.price.valueTo)
            priceFullComponent.editTextComponent.visibility = View.INVISIBLE
            priceFromView.visibility = View.VISIBLE
            priceToView.visibility = View.VISIBLE
        }

        // The price error always sits on priceFullComponent, in both modes, since that component
        // stays in the layout either way.
        priceFullComponent.setErrorHint(viewState.price.error)
        priceFullComponent.isHasError = viewState.price.error != null
    }
}
