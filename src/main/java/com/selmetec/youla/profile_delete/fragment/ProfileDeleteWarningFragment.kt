/*
 * Shows the warning before deletion and forwards its three actions (back, acknowledge and contact
 * support) as UI events to the deletion view model. It follows the same lifecycle as the reason
 * screen: the view model is fetched for the host activity in onCreate, listeners and the event
 * subscription are set in onViewCreated, and each resume posts a warning-presented event.
 */
package com.selmetec.youla.profile_delete.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import com.selmetec.youla.profile_delete.R
import com.selmetec.youla.utils.view_model.ViewModelRequest
import javax.inject.Inject

class ProfileDeleteWarningFragment : BaseFragment(R.layout.fragment_profile_delete_warning), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ProfileDeleteViewModel>

    @Inject
    internal lateinit var viewModel: ProfileDeleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, ProfileDeleteViewModel::class.java).of(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        postEvent(ProfileDeleteUiEvent.WarningPresented())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup is null-safe, so a layout missing a control simply leaves that action
        // unbound.
        view.findViewById<Toolbar>(R.id.toolbar)
                ?.setNavigationOnClickListener(::onBackClicked)

        view.findViewById<View>(R.id.confirm_button)
                ?.setOnClickListener(::onWarningAcknowledgedClicked)

        view.findViewById<View>(R.id.contact_support)
                ?.setOnClickListener(::onContactSupportClicked)

        getDisposables() += uiEvents.subscribe(viewModel)
    }

    private fun onBackClicked(view: View) {
        postEvent(BaseUiEvent.Back())
    }

    private fun onWarningAcknowledgedClicked(view: View) {
        postEvent(ProfileDeleteUiEvent.WarningAcknowledgedClicked())
    }

    /**
     * Only posts an event; opening support is left to the handler of WarningContactSupportClicked.
     */
    private fun onContactSupportClicked(view: View) {
        postEvent(ProfileDeleteUiEvent.WarningContactSupportClicked())
    }
}
