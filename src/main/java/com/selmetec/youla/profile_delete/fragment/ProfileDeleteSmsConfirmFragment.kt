/*
 * Shows the SMS code step of profile deletion by reusing the generic ConfirmSmsFragment in its
 * Delete phone-auth mode. A factory function packs the raw and formatted phone numbers into the
 * fragment arguments. At initialization the fragment reads them back, posts an Init event with the
 * formatted number and then submits the raw number to the inherited auth view model. Events flow
 * both ways between that auth view model and a profile-delete view model requested for the hosting
 * activity, which also receives presentation and confirm-click events.
 */
package com.selmetec.youla.profile_delete.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selmetec.youla.auth.data.analytics.toAuthAction
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthInitData
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import com.selmetec.youla.profile_delete.R
import javax.inject.Inject

/**
 * Argument keys written by the factory at the bottom; FN and RAW_NUMBER are read back in
 * postInitializationEvents.
 */
private const val FN = "fn"
private const val RAW_NUMBER = "raw_number"
private const val TEXTS = "texts"

class ProfileDeleteSmsConfirmFragment : ConfirmSmsFragment() {

    @Inject
    lateinit var bundleFactory: BundleFactory

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<ProfileDeleteViewModel>

    // True unless the fragment is restored from a saved state
    private var isFirstCreation: Boolean = true

    @Inject
    internal lateinit var viewModel: ProfileDeleteViewModel

    /**
     * Reports the confirm click to the profile-delete view model before the base class runs its
     * own confirm handling.
     */
    override fun confirm() {
        viewModel.accept(ProfileDeleteUiEvent.SmsConfirmClicked())
        super.confirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation has no saved state; this flag later goes into the init data.
        isFirstCreation = savedInstanceState == null
        // Replaces the injected instance with one requested against the hosting activity rather
        // than this fragment.
        viewModel = ViewModelRequest(
            vmFactory,
            ProfileDeleteViewModel::class.java
        ).of(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from another screen, not only on the first
        // display.
        viewModel.accept(ProfileDeleteUiEvent.SmsConfirmPresented())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doneTextView?.setText(R.string.profile_delete_phone_confirm)
    }

    override fun postInitializationEvents() {
        // Forwards service events of the inherited auth view model into the profile-delete model
        // and feeds that model's auth UI events back into the auth view model; both subscriptions
        // are held in disposables.
        disposables += vm.serviceEvents.subscribe(viewModel::postEvent)
        disposables += viewModel.authUiEvents.subscribe(vm)
        val args = requireArguments()
        // The !! throws if the fragment was built without createProfileDeleteSmsConfirmFragment,
        // which always sets both keys.
        val formattedPhone = args.getString(FN)!!
        val rawPhone = args.getString(RAW_NUMBER)!!
        // Posted before the submit below, carrying the formatted phone, the fresh-creation flag
        // and the Delete mode.
        postEvent(
            BaseUiEvent.Init(
                bundleFactory.create(
                    PhoneAuthInitData(
                        formattedPhone,
                        isFirstCreation,
                        PhoneAuthMode.Delete,
                        IgnoreAction(),
                        null,
                        null.toAuthAction()
                    )
                )
            )
        )
        // Submits the raw number right away, so no manual phone submit is needed on this screen.
        postEvent(AuthUIEvent.SubmitPhoneClick(rawPhone))
        // The base implementation runs last, after the profile-delete events have been posted.
        super.postInitializationEvents()
    }
}

/**
 * Builds the fragment with both phone forms and the code texts in its arguments; create it through
 * this function, because the fragment requires FN and RAW_NUMBER to be set.
 */
internal fun createProfileDeleteSmsConfirmFragment(
    rawPhone: String,
    formattedPhone: String,
    enterCodeTexts: EnterCodeTexts
): Fragment = ProfileDeleteSmsConfirmFragment().apply {
    arguments = Bundle().apply {
        putString(RAW_NUMBER, rawPhone)
        putString(FN, formattedPhone)
        putParcelable(TEXTS, enterCodeTexts)
    }
}
