/*
 * Shows a rounded confirmation dialog for editing a tariff, and confirming sends an AcceptEdit
 * event to the tariff view model. The dialog is built in onCreateDialog, while the lateinit view
 * model is assigned later in onActivityCreated. The positive-button listener reads viewModel only
 * when clicked, which happens after both callbacks have run.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.TariffEvent
import com.selmetec.youla.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.views.RoundedDialog

import javax.inject.Inject

class EditTariffAlertFragment : DialogFragment(), Injectable, TariffFeature {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>

    private lateinit var viewModel: TariffViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is created.
        return RoundedDialog.Builder(context!!).apply {
            setMessage(R.string.tariff_alert_edit_message)
            setButtonsOrientation(LinearLayout.HORIZONTAL)
            gravity(Gravity.START)
            setPositiveButton(R.string.goto_next, View.OnClickListener {
                viewModel.handleEvent(TariffEvent.AcceptEdit())
            })
            setNegativeButton(R.string.cancel, View.OnClickListener {})
        }.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is requested for the host activity, not this fragment, so it is looked up
        // in the activity's scope.
        viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java)
            .of(activity!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
