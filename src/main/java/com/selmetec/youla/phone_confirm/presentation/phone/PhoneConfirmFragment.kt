/*
 * Shows a phone number entry screen and connects it to PhoneConfirmViewModel through three Rx
 * streams. onViewCreated binds the views, sets insets and pre-fills the number, then calls
 * subscribe. subscribe sends the view model's route events to phoneConfirmRouter, its service
 * events to handleServiceEvent, and the fragment's own uiEvents into the view model. The submit
 * button feeds that last stream, so a click goes from the fragment to the view model and the API,
 * and comes back as a route or service event.
 */
package com.selmetec.youla.phone_confirm.presentation.phone

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmRouter
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.resume.R
import javax.inject.Inject

class PhoneConfirmFragment : BaseFragment(R.layout.resume_fragment_phone_confirm), Injectable {

	private lateinit var phoneInputField: PhoneInputField

	/**
	 * Built on the first read of viewModel, which happens in subscribe, so viewModelFactory must
	 * already be injected when onViewCreated runs.
	 */
	private val viewModelLazy = lazyNone { createViewModel() }
	private val viewModel: PhoneConfirmViewModel get() = viewModelLazy.value

	@Inject
	internal lateinit var phoneConfirmRouter: PhoneConfirmRouter

	@Inject
	internal lateinit var viewModelFactory: ViewModelFactory<PhoneConfirmViewModel>

	private fun onBackClick(v: View) = requireActivity().onBackPressed()

	private fun onSubmitClick(v: View) {
		// A null result becomes an empty string, so every click posts a SubmitPhone event.
		val phone = phoneInputField.getCompletePhoneNumber().orEmpty()
		postEvent(PhoneConfirmUiEvent.SubmitPhone(phone))
	}

	private fun handleServiceEvent(event: ServiceEvent){
		when(event){
			is Error -> displayError(event.throwable)
			is Loading -> showFullScreenLoading(event.isLoading)
		}
	}

	private fun subscribe() {
		// The router itself consumes the route events.
		disposables += viewModel.getRouteEvents().subscribe(phoneConfirmRouter)
		disposables += viewModel.getServiceEvents().subscribe { handleServiceEvent(it) }
		disposables += uiEvents.subscribe(viewModel)
	}

	private fun createViewModel() : PhoneConfirmViewModel =
			ViewModelProvider(
					viewModelStore,
					viewModelFactory
			).get(PhoneConfirmViewModel::class.java)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		phoneInputField = view.findViewById(R.id.phone_input_field)
		view.findViewById<TintToolbar>(R.id.toolbar).apply {
			setNavigationOnClickListener { onBackClick(it) }
			applyInsets(
				sides = InsetsSides.TOP_ONLY
			)
		}

		view.findViewById<ButtonComponent>(R.id.submit_phone_bc).apply {
			setOnClickListener { onSubmitClick(it) }
			// The bottom margin follows the system bars, display cutout and keyboard, which keeps
			// the button above the on-screen keyboard.
			applyInsets(
				type = WindowInsetsCompat.Type.systemBars()
						or WindowInsetsCompat.Type.displayCutout()
						or WindowInsetsCompat.Type.ime(),
				applyTo = InsetsApplyType.MARGIN,
				sides = InsetsSides.BOTTOM_ONLY
			)
		}
		(savedInstanceState ?: requireArguments()).getString("ARG_PHONE")?.let {
			// Saved state, when present, replaces the arguments as the source. requireArguments
			// throws if neither exists, and a missing key leaves the field unchanged.
			phoneInputField.setNumber(it)
		}
		subscribe()
	}
}
