/*
 * Shows a rounded popup after a group unarchive, bound from a parcelable item that is passed in
 * through getInstance. onCreateDialog inflates the layout and creates the view holder.
 * onActivityCreated then gets the activity-scoped view model, reads the item and binds it, so it
 * relies on the view holder already existing. The close button and any dismissal both send Finish
 * to the view model. onSaveInstanceState writes the item back so a recreated dialog can restore
 * it.
 */
package com.selmetec.youla.group_unarchive.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveUIEvent
import com.selmetec.youla.group_unarchive.view_holders.GroupUnarchivePopupViewHolder
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class GroupUnarchivePopupSuccessDialogFragment : DialogFragment(), Injectable {

    /**
     * getInstance writes the arguments under this key and onSaveInstanceState writes the saved
     * state under it, so getBundle can read either source.
     */
    private val EXTRA_KEY_DATA = "group_unarchive_fragment.extra_key"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GroupUnarchiveViewModel>

    lateinit var viewModel: GroupUnarchiveViewModel
    lateinit var data: YAdapterItem.GroupUnarchivePopupItem
    lateinit var viewHolder: GroupUnarchivePopupViewHolder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = context!!.layoutInflater.inflate(R.layout.group_unarchive_popup, null)
        viewHolder = GroupUnarchivePopupViewHolder(view)

        val builder = RoundedDialog.Builder(context!!).apply {
            setHeaderView(view)
            // This click listener reads viewModel only when the button is clicked, which happens
            // after onActivityCreated has assigned it.
            setPositiveButton(R.string.close, View.OnClickListener {
                viewModel.handleEvent(GroupUnarchiveUIEvent.Finish())
            })
        }

        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is set here rather than in onCreateDialog, so the dialog already exists
        // when this runs.
        dialog!!.setOnDismissListener {
            viewModel.handleEvent(GroupUnarchiveUIEvent.Finish())
        }

        // The view model is requested with the host activity rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, GroupUnarchiveViewModel::class.java).of(activity!!)

        // Saved state takes precedence over the arguments. If both lack the item, an empty bundle
        // is read and this throws.
        data = getBundle(savedInstanceState).run {
            getParcelable(EXTRA_KEY_DATA)
                    ?: throw IllegalArgumentException("BonusDialogFragment must have data")
        }

        viewHolder.bind(data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_KEY_DATA, data)
    }

    /**
     * The saved state wins. Otherwise the arguments are used, and with neither an empty Bundle is
     * returned, so the read in onActivityCreated still fails loudly.
     */
    private fun getBundle(savedInstanceState: Bundle?): Bundle =
            savedInstanceState ?: arguments ?: Bundle()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(data: YAdapterItem.GroupUnarchivePopupItem) = GroupUnarchivePopupSuccessDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_KEY_DATA, data) }
        }
    }
}
