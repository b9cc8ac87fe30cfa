/*
 * Shows the list of deletion reasons and turns each user action into a UI event for the deletion
 * view model. Clicks are mapped to ProfileDeleteUiEvent values in onViewCreated, which also
 * subscribes the view model to the fragment's event stream. Each resume posts a reasons-presented
 * event, so the screen's display is reported again whenever the user comes back to it.
 */
package com.selmetec.youla.profile_delete.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteReason
import com.selmetec.youla.profile_delete.ProfileDeleteReason.AccountHacked
import com.selmetec.youla.profile_delete.ProfileDeleteReason.DuplicateProfile
import com.selmetec.youla.profile_delete.ProfileDeleteReason.EncounteredScam
import com.selmetec.youla.profile_delete.ProfileDeleteReason.NotUsingApp
import com.selmetec.youla.profile_delete.ProfileDeleteReason.Other
import com.selmetec.youla.profile_delete.ProfileDeleteReason.PhoneChanged
import com.selmetec.youla.profile_delete.ProfileDeleteReason.Spam
import com.selmetec.youla.profile_delete.ProfileDeleteUiEvent
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel
import com.selmetec.youla.profile_delete.R
import com.selmetec.youla.utils.view_model.ViewModelRequest
import javax.inject.Inject

class ProfileDeleteReasonFragment : BaseFragment(R.layout.fragment_profile_delete_reason), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ProfileDeleteViewModel>

    @Inject
    internal lateinit var viewModel: ProfileDeleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the injected instance with one requested for the host activity, the same
        // request the warning fragment makes.
        viewModel = ViewModelRequest(viewModelFactory, ProfileDeleteViewModel::class.java).of(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        postEvent(ProfileDeleteUiEvent.ReasonsPresented())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(::onBackClicked)

        bindReasonClick(view, R.id.reason_phone, PhoneChanged)
        bindReasonClick(view, R.id.reason_scam, EncounteredScam)
        bindReasonClick(view, R.id.reason_hack, AccountHacked)
        bindReasonClick(view, R.id.reason_duplicate_profile, DuplicateProfile)
        bindReasonClick(view, R.id.reason_not_user, NotUsingApp)
        bindReasonClick(view, R.id.reason_spam, Spam)
        bindReasonClick(view, R.id.reason_other, Other)

        // Subscribed in onViewCreated, which runs before onResume, so the presented event posted
        // on resume is sent after this subscription exists.
        getDisposables() += uiEvents.subscribe(viewModel)
    }

    /**
     * If the layout lacks the given id, the row is skipped and that reason has no click handler.
     */
    private fun bindReasonClick(parent: View, @IdRes id: Int, reason: ProfileDeleteReason) {
        parent.findViewById<View>(id)?.let {
            it.setOnClickListener { onReasonClicked(reason, it) }
        }
    }

    private fun onReasonClicked(reason: ProfileDeleteReason, view: View) {
        postEvent(ProfileDeleteUiEvent.ReasonClicked(reason))
    }

    /**
     * Takes a View so it can serve as the toolbar's click listener through a method reference.
     */
    private fun onBackClicked(view: View) {
        postEvent(BaseUiEvent.Back())
    }


}
